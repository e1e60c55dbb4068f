-- Stand-in for an Oracle 8.1.7 database with interMedia Text: the dictionary objects the ConText Manager reads,
-- as H2 tables and views (H2 in Oracle mode), with only what Oracle ships in a new database.
-- The views in PUBLIC play Oracle's public synonyms; CTXSYS holds the internal thesaurus tables.

CREATE SCHEMA IF NOT EXISTS CTXSYS;
CREATE ROLE IF NOT EXISTS CTXAPP;

-- Oracle functions the queries use that H2 lacks
CREATE ALIAS ROWIDTOCHAR FOR 'org.h2.util.StringUtils.cache';
-- Oracle's DUAL with its one row and column (H2's own DUAL has no column DUMMY)
CREATE TABLE dual (dummy VARCHAR2(1));
INSERT INTO dual VALUES ('X');

-- the version view
CREATE TABLE v$instance (instance_name VARCHAR2(16), version VARCHAR2(17));
INSERT INTO v$instance VALUES ('ORCL', '8.1.7.0.0');

-- data dictionary
CREATE VIEW all_users AS
  SELECT schema_name AS username FROM INFORMATION_SCHEMA.SCHEMATA
  WHERE schema_name NOT IN ('INFORMATION_SCHEMA', 'PUBLIC');
CREATE VIEW all_tables AS
  SELECT table_schema AS owner, table_name FROM INFORMATION_SCHEMA.TABLES
  WHERE table_type = 'BASE TABLE' AND table_schema <> 'INFORMATION_SCHEMA';
CREATE VIEW all_tab_columns AS
  SELECT table_schema AS owner, table_name, column_name,
         CASE data_type WHEN 'CHARACTER VARYING' THEN 'VARCHAR2' WHEN 'CHARACTER' THEN 'CHAR'
                        WHEN 'CHARACTER LARGE OBJECT' THEN 'CLOB' WHEN 'BINARY LARGE OBJECT' THEN 'BLOB'
                        WHEN 'BINARY VARYING' THEN 'RAW' WHEN 'DATE' THEN 'DATE' WHEN 'TIMESTAMP' THEN 'DATE'
                        ELSE 'NUMBER' END AS data_type
  FROM INFORMATION_SCHEMA.COLUMNS WHERE table_schema <> 'INFORMATION_SCHEMA';
CREATE VIEW session_roles AS
  SELECT grantedrole AS role FROM INFORMATION_SCHEMA.RIGHTS WHERE grantee = USER AND grantedrole IS NOT NULL;
CREATE VIEW user_role_privs AS
  SELECT grantee AS username, grantedrole AS granted_role FROM INFORMATION_SCHEMA.RIGHTS
  WHERE grantee = USER AND grantedrole IS NOT NULL;

-- interMedia Text dictionary
CREATE TABLE ctx_classes (cla_name VARCHAR2(30), cla_description VARCHAR2(80));
CREATE TABLE ctx_objects (obj_class VARCHAR2(30), obj_name VARCHAR2(30), obj_description VARCHAR2(80));
CREATE TABLE ctx_object_attributes (oat_class VARCHAR2(30), oat_object VARCHAR2(30), oat_attribute VARCHAR2(64),
  oat_description VARCHAR2(80), oat_datatype VARCHAR2(64), oat_default VARCHAR2(64));
CREATE TABLE ctx_parameters (par_name VARCHAR2(30), par_value VARCHAR2(500));
CREATE TABLE ctx_preferences (pre_owner VARCHAR2(30), pre_name VARCHAR2(30), pre_class VARCHAR2(30),
  pre_object VARCHAR2(30));
CREATE TABLE ctx_preference_values (prv_owner VARCHAR2(30), prv_preference VARCHAR2(30), prv_attribute VARCHAR2(64),
  prv_value VARCHAR2(500));
CREATE TABLE ctx_section_groups (sgp_owner VARCHAR2(30), sgp_name VARCHAR2(30), sgp_type VARCHAR2(30));
CREATE TABLE ctx_sections (sec_owner VARCHAR2(30), sec_section_group VARCHAR2(30), sec_type VARCHAR2(30),
  sec_id NUMBER, sec_name VARCHAR2(64), sec_tag VARCHAR2(64), sec_visible VARCHAR2(1));
CREATE TABLE ctx_stoplists (spl_owner VARCHAR2(30), spl_name VARCHAR2(30), spl_count NUMBER, spl_type VARCHAR2(30));
CREATE TABLE ctx_stopwords (spw_owner VARCHAR2(30), spw_stoplist VARCHAR2(30), spw_type VARCHAR2(10),
  spw_word VARCHAR2(80), spw_language VARCHAR2(30));
CREATE TABLE ctx_sub_lexers (slx_owner VARCHAR2(30), slx_name VARCHAR2(30), slx_language VARCHAR2(30),
  slx_alt_value VARCHAR2(30), slx_sub_owner VARCHAR2(30), slx_sub_name VARCHAR2(30));
CREATE TABLE ctx_indexes (idx_id NUMBER, idx_owner VARCHAR2(30), idx_name VARCHAR2(30), idx_table_owner VARCHAR2(30),
  idx_table VARCHAR2(30), idx_key_name VARCHAR2(256), idx_text_name VARCHAR2(30), idx_docid_count NUMBER,
  idx_status VARCHAR2(12), idx_language_column VARCHAR2(256), idx_format_column VARCHAR2(256),
  idx_charset_column VARCHAR2(256));
CREATE TABLE ctx_index_objects (ixo_index_owner VARCHAR2(30), ixo_index_name VARCHAR2(30), ixo_class VARCHAR2(30),
  ixo_object VARCHAR2(30));
CREATE TABLE ctx_index_values (ixv_index_owner VARCHAR2(30), ixv_index_name VARCHAR2(30), ixv_class VARCHAR2(30),
  ixv_object VARCHAR2(30), ixv_attribute VARCHAR2(30), ixv_value VARCHAR2(500));
CREATE TABLE ctx_index_errors (err_index_owner VARCHAR2(30), err_index_name VARCHAR2(30), err_timestamp DATE,
  err_textkey VARCHAR2(18), err_text VARCHAR2(4000));
CREATE TABLE ctx_pending (pnd_index_owner VARCHAR2(30), pnd_index_name VARCHAR2(30), pnd_rowid VARCHAR2(18),
  pnd_timestamp DATE);
CREATE TABLE ctx_sqes (sqe_owner VARCHAR2(30), sqe_name VARCHAR2(30), sqe_query VARCHAR2(2000));
CREATE TABLE ctx_servers (ser_name VARCHAR2(60), ser_status VARCHAR2(8), ser_person_mask VARCHAR2(30),
  ser_started_at DATE, ser_idle_time NUMBER, ser_machine VARCHAR2(64), ser_db_instance VARCHAR2(64),
  ser_admmbx VARCHAR2(60), ser_oobmbx VARCHAR2(60), ser_audsid NUMBER, ser_dbid NUMBER, ser_process VARCHAR2(10));
CREATE TABLE CTXSYS.dr$ths (ths_id NUMBER, ths_name VARCHAR2(30), ths_owner VARCHAR2(30), ths_case VARCHAR2(1));
CREATE TABLE CTXSYS.dr$ths_phrase (thp_id NUMBER, thp_thsid NUMBER, thp_phrase VARCHAR2(256),
  thp_qualify VARCHAR2(256), thp_sn VARCHAR2(2000));
-- a relation as ctx_thes.create_relation takes it: thr_related is the thr_rel (BT, NT, BTG...NTI, RT, SYN, PT,
-- or a language followed by ':' for a translation) of thr_phrase; ctx_thes reads BT as NT the other way, RT and SYN both ways
CREATE TABLE CTXSYS.dr$ths_relation (thr_thsid NUMBER, thr_phrase VARCHAR2(256), thr_rel VARCHAR2(12),
  thr_related VARCHAR2(256));
CREATE VIEW ctx_thesauri AS SELECT ths_owner, ths_name FROM CTXSYS.dr$ths;
CREATE VIEW ctx_thes_phrases AS
  SELECT t.ths_name AS thp_thesaurus, p.thp_phrase, p.thp_qualify AS thp_qualifier, p.thp_sn AS thp_scope_note
  FROM CTXSYS.dr$ths t JOIN CTXSYS.dr$ths_phrase p ON p.thp_thsid = t.ths_id;

-- the same, for the objects of the connected user
CREATE VIEW ctx_user_indexes AS SELECT * FROM ctx_indexes WHERE idx_owner = USER;
CREATE VIEW ctx_user_index_objects AS SELECT * FROM ctx_index_objects WHERE ixo_index_owner = USER;
CREATE VIEW ctx_user_index_values AS SELECT * FROM ctx_index_values WHERE ixv_index_owner = USER;
CREATE VIEW ctx_user_index_errors AS SELECT * FROM ctx_index_errors WHERE err_index_owner = USER;
CREATE VIEW ctx_user_pending AS SELECT * FROM ctx_pending WHERE pnd_index_owner = USER;
CREATE VIEW ctx_user_preferences AS SELECT * FROM ctx_preferences WHERE pre_owner = USER;
CREATE VIEW ctx_user_preference_values AS SELECT * FROM ctx_preference_values WHERE prv_owner = USER;
CREATE VIEW ctx_user_section_groups AS SELECT * FROM ctx_section_groups WHERE sgp_owner = USER;
CREATE VIEW ctx_user_sections AS SELECT * FROM ctx_sections WHERE sec_owner = USER;
CREATE VIEW ctx_user_stoplists AS SELECT * FROM ctx_stoplists WHERE spl_owner = USER;
CREATE VIEW ctx_user_stopwords AS SELECT * FROM ctx_stopwords WHERE spw_owner = USER;
CREATE VIEW ctx_user_sub_lexers AS SELECT * FROM ctx_sub_lexers WHERE slx_owner = USER;
CREATE VIEW ctx_user_sqes AS SELECT * FROM ctx_sqes WHERE sqe_owner = USER;
CREATE VIEW ctx_user_thesauri AS SELECT * FROM ctx_thesauri WHERE ths_owner = USER;

-- what Oracle ships: classes, objects, their attributes
INSERT INTO ctx_classes VALUES ('DATASTORE', 'Document storage'), ('FILTER', 'Document filtering'),
  ('LEXER', 'Lexer'), ('WORDLIST', 'Word list'), ('STOPLIST', 'Stop list'), ('STORAGE', 'Storage'),
  ('SECTION_GROUP', 'Section group'), ('INDEX_SET', 'Index set');
INSERT INTO ctx_objects VALUES
  ('DATASTORE', 'DIRECT_DATASTORE', 'Documents are stored in the column'),
  ('DATASTORE', 'DETAIL_DATASTORE', 'Documents are stored in a detail table'),
  ('DATASTORE', 'FILE_DATASTORE', 'Documents are stored in files, the column holds the file name'),
  ('DATASTORE', 'URL_DATASTORE', 'Documents are web pages, the column holds the URL'),
  ('DATASTORE', 'USER_DATASTORE', 'Documents are built by a stored procedure'),
  ('DATASTORE', 'MULTI_COLUMN_DATASTORE', 'Documents are stored in several columns'),
  ('FILTER', 'NULL_FILTER', 'No filtering'),
  ('FILTER', 'CHARSET_FILTER', 'Character set conversion'),
  ('FILTER', 'INSO_FILTER', 'Filters binary documents with the Inso filters'),
  ('FILTER', 'USER_FILTER', 'Filters with a user program'),
  ('LEXER', 'BASIC_LEXER', 'Lexer for English and most western European languages'),
  ('LEXER', 'JAPANESE_VGRAM_LEXER', 'Japanese lexer'),
  ('LEXER', 'CHINESE_VGRAM_LEXER', 'Chinese lexer'),
  ('LEXER', 'KOREAN_LEXER', 'Korean lexer'),
  ('LEXER', 'MULTI_LEXER', 'Lexer for multilingual tables'),
  ('WORDLIST', 'BASIC_WORDLIST', 'Stemming and fuzzy matching'),
  ('STOPLIST', 'BASIC_STOPLIST', 'Stop list'),
  ('STOPLIST', 'MULTI_STOPLIST', 'Multi-language stop list'),
  ('STORAGE', 'BASIC_STORAGE', 'Storage of the index tables'),
  ('SECTION_GROUP', 'NULL_SECTION_GROUP', 'No sections'),
  ('SECTION_GROUP', 'BASIC_SECTION_GROUP', 'Sections marked by basic tags'),
  ('SECTION_GROUP', 'HTML_SECTION_GROUP', 'HTML sections'),
  ('SECTION_GROUP', 'XML_SECTION_GROUP', 'XML sections'),
  ('SECTION_GROUP', 'NEWS_SECTION_GROUP', 'Newsgroup sections'),
  ('SECTION_GROUP', 'AUTO_SECTION_GROUP', 'XML sections found automatically'),
  ('INDEX_SET', 'BASIC_INDEX_SET', 'Index set');
INSERT INTO ctx_object_attributes (oat_class, oat_object, oat_attribute, oat_datatype) VALUES
  ('DATASTORE', 'DETAIL_DATASTORE', 'BINARY', 'B'), ('DATASTORE', 'DETAIL_DATASTORE', 'DETAIL_TABLE', 'S'),
  ('DATASTORE', 'DETAIL_DATASTORE', 'DETAIL_KEY', 'S'), ('DATASTORE', 'DETAIL_DATASTORE', 'DETAIL_LINENO', 'S'),
  ('DATASTORE', 'DETAIL_DATASTORE', 'DETAIL_TEXT', 'S'),
  ('DATASTORE', 'FILE_DATASTORE', 'PATH', 'S'),
  ('DATASTORE', 'URL_DATASTORE', 'TIMEOUT', 'I'), ('DATASTORE', 'URL_DATASTORE', 'MAXTHREADS', 'I'),
  ('DATASTORE', 'URL_DATASTORE', 'URLSIZE', 'I'), ('DATASTORE', 'URL_DATASTORE', 'MAXURLS', 'I'),
  ('DATASTORE', 'URL_DATASTORE', 'MAXDOCSIZE', 'I'), ('DATASTORE', 'URL_DATASTORE', 'HTTP_PROXY', 'S'),
  ('DATASTORE', 'URL_DATASTORE', 'FTP_PROXY', 'S'), ('DATASTORE', 'URL_DATASTORE', 'NO_PROXY', 'S'),
  ('DATASTORE', 'USER_DATASTORE', 'PROCEDURE', 'S'), ('DATASTORE', 'USER_DATASTORE', 'OUTPUT_TYPE', 'S'),
  ('DATASTORE', 'MULTI_COLUMN_DATASTORE', 'COLUMNS', 'S'),
  ('FILTER', 'CHARSET_FILTER', 'CHARSET', 'S'), ('FILTER', 'USER_FILTER', 'COMMAND', 'S'),
  ('LEXER', 'BASIC_LEXER', 'CONTINUATION', 'S'), ('LEXER', 'BASIC_LEXER', 'NUMGROUP', 'S'),
  ('LEXER', 'BASIC_LEXER', 'NUMJOIN', 'S'), ('LEXER', 'BASIC_LEXER', 'PRINTJOINS', 'S'),
  ('LEXER', 'BASIC_LEXER', 'PUNCTUATIONS', 'S'), ('LEXER', 'BASIC_LEXER', 'SKIPJOINS', 'S'),
  ('LEXER', 'BASIC_LEXER', 'STARTJOINS', 'S'), ('LEXER', 'BASIC_LEXER', 'ENDJOINS', 'S'),
  ('LEXER', 'BASIC_LEXER', 'WHITESPACE', 'S'), ('LEXER', 'BASIC_LEXER', 'NEWLINE', 'S'),
  ('LEXER', 'BASIC_LEXER', 'BASE_LETTER', 'B'), ('LEXER', 'BASIC_LEXER', 'MIXED_CASE', 'B'),
  ('LEXER', 'BASIC_LEXER', 'ALTERNATE_SPELLING', 'S'), ('LEXER', 'BASIC_LEXER', 'COMPOSITE', 'S'),
  ('LEXER', 'BASIC_LEXER', 'INDEX_THEMES', 'B'), ('LEXER', 'BASIC_LEXER', 'INDEX_TEXT', 'B'),
  ('LEXER', 'BASIC_LEXER', 'THEME_LANGUAGE', 'S'),
  ('WORDLIST', 'BASIC_WORDLIST', 'STEMMER', 'S'), ('WORDLIST', 'BASIC_WORDLIST', 'FUZZY_MATCH', 'S'),
  ('WORDLIST', 'BASIC_WORDLIST', 'FUZZY_SCORE', 'I'), ('WORDLIST', 'BASIC_WORDLIST', 'FUZZY_NUMRESULTS', 'I'),
  ('WORDLIST', 'BASIC_WORDLIST', 'SUBSTRING_INDEX', 'B'), ('WORDLIST', 'BASIC_WORDLIST', 'PREFIX_INDEX', 'B'),
  ('WORDLIST', 'BASIC_WORDLIST', 'PREFIX_MIN_LENGTH', 'I'), ('WORDLIST', 'BASIC_WORDLIST', 'PREFIX_MAX_LENGTH', 'I'),
  ('WORDLIST', 'BASIC_WORDLIST', 'WILDCARD_MAXTERMS', 'I'),
  ('STORAGE', 'BASIC_STORAGE', 'I_TABLE_CLAUSE', 'S'), ('STORAGE', 'BASIC_STORAGE', 'K_TABLE_CLAUSE', 'S'),
  ('STORAGE', 'BASIC_STORAGE', 'R_TABLE_CLAUSE', 'S'), ('STORAGE', 'BASIC_STORAGE', 'N_TABLE_CLAUSE', 'S'),
  ('STORAGE', 'BASIC_STORAGE', 'I_INDEX_CLAUSE', 'S');

-- the default preferences, section groups and stop lists of CTXSYS, and the system parameters
INSERT INTO ctx_preferences VALUES ('CTXSYS', 'DEFAULT_DATASTORE', 'DATASTORE', 'DIRECT_DATASTORE'),
  ('CTXSYS', 'FILE_DATASTORE', 'DATASTORE', 'FILE_DATASTORE'), ('CTXSYS', 'URL_DATASTORE', 'DATASTORE', 'URL_DATASTORE'),
  ('CTXSYS', 'NULL_FILTER', 'FILTER', 'NULL_FILTER'), ('CTXSYS', 'INSO_FILTER', 'FILTER', 'INSO_FILTER'),
  ('CTXSYS', 'DEFAULT_LEXER', 'LEXER', 'BASIC_LEXER'), ('CTXSYS', 'DEFAULT_WORDLIST', 'WORDLIST', 'BASIC_WORDLIST'),
  ('CTXSYS', 'DEFAULT_STORAGE', 'STORAGE', 'BASIC_STORAGE');
INSERT INTO ctx_preference_values VALUES ('CTXSYS', 'DEFAULT_WORDLIST', 'STEMMER', 'ENGLISH'),
  ('CTXSYS', 'DEFAULT_WORDLIST', 'FUZZY_MATCH', 'GENERIC');
INSERT INTO ctx_section_groups VALUES ('CTXSYS', 'NULL_SECTION_GROUP', 'NULL_SECTION_GROUP'),
  ('CTXSYS', 'HTML_SECTION_GROUP', 'HTML_SECTION_GROUP'), ('CTXSYS', 'AUTO_SECTION_GROUP', 'AUTO_SECTION_GROUP');
INSERT INTO ctx_stoplists VALUES ('CTXSYS', 'DEFAULT_STOPLIST', 0, 'BASIC_STOPLIST'),
  ('CTXSYS', 'EMPTY_STOPLIST', 0, 'BASIC_STOPLIST');
INSERT INTO ctx_stopwords (spw_owner, spw_stoplist, spw_type, spw_word)
  SELECT 'CTXSYS', 'DEFAULT_STOPLIST', 'STOP_WORD', x FROM TABLE(x VARCHAR2(80) = (
    'a', 'about', 'after', 'all', 'also', 'an', 'and', 'any', 'are', 'as', 'at', 'be', 'because', 'been', 'but',
    'by', 'can', 'co', 'corp', 'could', 'for', 'from', 'had', 'has', 'have', 'he', 'her', 'his', 'if', 'in', 'inc',
    'into', 'is', 'it', 'its', 'last', 'more', 'most', 'mr', 'mrs', 'ms', 'mz', 'no', 'not', 'of', 'on', 'one',
    'only', 'or', 'other', 'out', 'over', 's', 'says', 'she', 'so', 'some', 'such', 'than', 'that', 'the', 'their',
    'there', 'they', 'this', 'to', 'up', 'was', 'we', 'were', 'when', 'which', 'who', 'will', 'with', 'would'));
UPDATE ctx_stoplists SET spl_count = (SELECT COUNT(*) FROM ctx_stopwords WHERE spw_stoplist = spl_name);
INSERT INTO ctx_parameters VALUES ('DEFAULT_DATASTORE', 'CTXSYS.DEFAULT_DATASTORE'),
  ('DEFAULT_FILTER_FILE', 'CTXSYS.INSO_FILTER'), ('DEFAULT_FILTER_BINARY', 'CTXSYS.INSO_FILTER'),
  ('DEFAULT_FILTER_TEXT', 'CTXSYS.NULL_FILTER'), ('DEFAULT_SECTION_HTML', 'CTXSYS.HTML_SECTION_GROUP'),
  ('DEFAULT_SECTION_TEXT', 'CTXSYS.NULL_SECTION_GROUP'), ('DEFAULT_LEXER', 'CTXSYS.DEFAULT_LEXER'),
  ('DEFAULT_WORDLIST', 'CTXSYS.DEFAULT_WORDLIST'), ('DEFAULT_STOPLIST', 'CTXSYS.DEFAULT_STOPLIST'),
  ('DEFAULT_STORAGE', 'CTXSYS.DEFAULT_STORAGE'), ('DEFAULT_INDEX_MEMORY', '12582912'),
  ('MAX_INDEX_MEMORY', '1073741824');
