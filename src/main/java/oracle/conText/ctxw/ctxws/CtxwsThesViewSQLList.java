/*
 * Builds the catalogue of SQL and PL/SQL texts for a thesaurus viewer, each registered under a
 * name through addSQLItem from VdbSQLList. Texts with ? use JDBC bind markers, while texts with %s
 * must have values filled in, in marker order, before they can run. The Load* blocks expand a
 * phrase through ctx_thes and insert the result rows into the thestemp scratch table, and the
 * GetTerms, GetTermsAndLevels and GetTranslations queries then read them back. thestemp must
 * therefore exist, via CreateTableThesTemp, before any Load* item runs. Other items page through
 * phrase lists or change a thesaurus, its phrases and relations.
 */
package oracle.conText.ctxw.ctxws;

import oracle.sysman.vdb.VdbSQLList;

  public class CtxwsThesViewSQLList extends VdbSQLList
  {
    public CtxwsThesViewSQLList(){this(0);}

    public CtxwsThesViewSQLList(int type)
    {
      // has_relation gives a PL/SQL BOOLEAN, so it is turned into 1 or 0 and passed out through
      // the ? bind as a number.
      addSQLItem("CheckForAnyRelation",
                        "declare a BINARY_INTEGER;\n"+
                        "BEGIN\n if (ctx_thes.has_relation('%s','%s','%s'))\n then a := 1;\n else a := 0;\n end if;\n ? := a;\nEND;");
      // The first %s names the ctx_thes expansion procedure; the level argument is fixed at 1. The
      // loop returns the first row whose xrel equals the last %s, and EXIT stops at that first
      // match; with no match the out bind is never assigned.
      addSQLItem("CheckForRelation",
                      "declare\n xtab ctx_thes.exp_tab;\n a BINARY_INTEGER;\nBEGIN\n"+
                      " ctx_thes.%s(xtab,'%s',1,'%s');\n"+
                      " for a in 1..xtab.count loop\n"+
                      "  IF xtab(a).xrel = '%s' THEN\n"+
                      "   ? := xtab(a).xphrase;\n"+
                      "   EXIT;\n"+
                      "  END IF;\n"+
                      " end loop;\nEND;");
      // Same search, but the expansion call takes only phrase and thesaurus, with no level
      // argument.
      addSQLItem("CheckForRelationRTSYN",
                      "declare\n xtab ctx_thes.exp_tab;\n a BINARY_INTEGER;\nBEGIN\n"+
                      " ctx_thes.%s(xtab,'%s','%s');\n"+
                      " for a in 1..xtab.count loop\n"+
                      "  IF xtab(a).xrel = '%s' THEN\n"+
                      "   ? := xtab(a).xphrase;\n"+
                      "   EXIT;\n"+
                      "  END IF;\n"+
                      " end loop;\nEND;");
      // This loop has no EXIT, so every later match overwrites the out bind, which ends holding
      // the last matching phrase.
      addSQLItem("CheckForRelationPTSYN",
                      "declare\n xtab ctx_thes.exp_tab;\n a BINARY_INTEGER;\nBEGIN\n"+
                      " ctx_thes.%s(xtab,'%s','%s');\n"+
                      " for a in 1..xtab.count loop\n"+
                      "  IF xtab(a).xrel = '%s' THEN\n"+
                      "   ? := xtab(a).xphrase;\n"+
                      "  END IF;\n"+
                      " end loop;\nEND;");
      // The language argument is fixed to 'ALL'. Any row with xlevel above 0 is taken, and the
      // last such row wins.
      addSQLItem("CheckForTranslations",
                      "declare\n xtab ctx_thes.exp_tab;\n a BINARY_INTEGER;\nBEGIN\n"+
                      " ctx_thes.%s(xtab,'%s','ALL','%s');\n"+
                      " for a in 1..xtab.count loop\n"+
                      "  IF xtab(a).xlevel > 0 THEN\n"+
                      "   ? := xtab(a).xphrase;\n"+
                      "  END IF;\n"+
                      " end loop;\nEND;");

      // Each expansion row becomes one thestemp row with columns in the order xrel, xlevel,
      // xphrase, matching the table built by CreateTableThesTemp.
      addSQLItem("LoadTopTerms",
                      "declare\n xtab ctx_thes.exp_tab;\n a BINARY_INTEGER;\nBEGIN\n"+
                      " ctx_thes.thes_tt(xtab,'%s');\n"+
                      " for a in 1..xtab.count loop\n"+
                      " insert into thestemp values (xtab(a).xrel,xtab(a).xlevel,xtab(a).xphrase);\n"+
                      " end loop;\nEND;");

      // Four %s values: the procedure name, then its three arguments, so a level can be passed as
      // text.
      addSQLItem("LoadPhrasesByLevel",
                      "declare\n xtab ctx_thes.exp_tab;\n a BINARY_INTEGER;\nBEGIN\n"+
                      " ctx_thes.%s(xtab,'%s','%s','%s');\n"+
                      " for a in 1..xtab.count loop\n"+
                      " insert into thestemp values (xtab(a).xrel,xtab(a).xlevel,xtab(a).xphrase);\n"+
                      " end loop;\nEND;");

      addSQLItem("LoadPhrases",
                      "declare\n xtab ctx_thes.exp_tab;\n a BINARY_INTEGER;\nBEGIN\n"+
                      " ctx_thes.%s(xtab,'%s','%s');\n"+
                      " for a in 1..xtab.count loop\n"+
                      " insert into thestemp values (xtab(a).xrel,xtab(a).xlevel,xtab(a).xphrase);\n"+
                      " end loop;\nEND;");

      // The scope note comes back as the function result through the ? out bind.
      addSQLItem("ScopeNote",
                      "declare\n note varchar2(2000);\n"+
				      "BEGIN\n"+
				      " ? := ctx_thes.sn('%s','%s');\n"+
  				      "END;");

      addSQLItem("LoadTranslations",
                      "declare\n xtab ctx_thes.exp_tab;\n a BINARY_INTEGER;\nBEGIN\n"+
                      " ctx_thes.%s(xtab,'%s','ALL','%s');\n"+
                      " for a in 1..xtab.count loop\n"+
                      " insert into thestemp values (xtab(a).xrel,xtab(a).xlevel,xtab(a).xphrase);\n"+
                      " end loop;\nEND;");

      addSQLItem("GetTopTerm",
                 "declare\n term varchar2(2000);\n"+
				 "BEGIN\n"+
				 " ? := ctx_thes.tt('%s','%s');\n"+
  				 "END;");

	  // DECODE treats a null qualifier as matching null, so phrase "bank" with qualifier "river"
	  // shows as "bank (river)", and with no qualifier as just "bank". The inner query sorts first
	  // and ROWNUM trims after, so the 1999 rows kept are the first 1999 in sorted order.
	  addSQLItem("GetAllTerms", "select * from (select thp_phrase||decode(thp_qualify,null,null,' ('||thp_qualify||')') from ctxsys.dr$ths_phrase where thp_thsid = (select ths_id from dr$ths where ths_name = ?) order by thp_thsid, thp_phrase, thp_qualify) where rownum < 2000");
	  addSQLItem("GetBufferTerms", "select * from (select thp_phrase||decode(thp_qualify,null,null,' ('||thp_qualify||')') from ctxsys.dr$ths_phrase where thp_thsid = (select ths_id from dr$ths where ths_name = '%s') order by thp_thsid, thp_phrase, thp_qualify) where rownum <= '%s'");
	  // Pages forward: it keeps the first N phrases at or after the given phrase, with N as the
	  // last %s.
	  addSQLItem("GetNextBufferTerms", "select * from (select thp_phrase||decode(thp_qualify,null,null,' ('||thp_qualify||')') from ctxsys.dr$ths_phrase where thp_thsid = (select ths_id from dr$ths where ths_name = '%s') and thp_phrase >= '%s' order by thp_thsid, thp_phrase, thp_qualify) where rownum <= '%s'");
	  // No row limit here; it returns every phrase between two bounds, both inclusive.
	  addSQLItem("GetPriorBufferTerms", "select thp_phrase||decode(thp_qualify,null,null,' ('||thp_qualify||')') from ctxsys.dr$ths_phrase where thp_thsid = (select ths_id from dr$ths where ths_name = '%s') and (thp_phrase >= '%s' and thp_phrase <= '%s') order by thp_thsid, thp_phrase, thp_qualify");
	  // Sorting descending before the ROWNUM cut keeps the N phrases at or before the given
	  // phrase, nearest first, so the caller receives them in reverse order.
	  addSQLItem("GetPriorBufferTermsDesc", "select * from (select thp_phrase||decode(thp_qualify,null,null,' ('||thp_qualify||')') from ctxsys.dr$ths_phrase where thp_thsid = (select ths_id from dr$ths where ths_name = '%s') and thp_phrase <= '%s'order by thp_thsid desc, thp_phrase desc, thp_qualify desc) where rownum <= '%s'");
	  // Returns two columns, the display text and the raw qualifier, and only the first match by
	  // sort order. The qualifier column lets GetNextLikeTerm resume after this exact row.
	  addSQLItem("GetLikeTerm", "select * from (select thp_phrase||decode(thp_qualify,null,null,' ('||thp_qualify||')'), thp_qualify from ctxsys.dr$ths_phrase where thp_thsid = (select ths_id from dr$ths where ths_name = '%s') and (thp_phrase like '%s' or thp_qualify like '%s') order by thp_thsid, thp_phrase, thp_qualify) where rownum = 1");
	  // Resumes after a (phrase, qualifier) pair. A later phrase, or the same phrase with a
	  // greater qualifier, counts as "after", which needs the phrase twice and then the qualifier.
	  addSQLItem("GetNextLikeTerm", "select * from (select thp_phrase||decode(thp_qualify,null,null,' ('||thp_qualify||')'), thp_qualify from ctxsys.dr$ths_phrase where thp_thsid = (select ths_id from dr$ths where ths_name = '%s') and (thp_phrase > '%s' or (thp_phrase = '%s' and thp_qualify > '%s')) and (thp_phrase like '%s') order by thp_thsid, thp_phrase, thp_qualify) where rownum = 1");
	  addSQLItem("GetCaseSensitive", "select ths_case from dr$ths where ths_name = ?");
	  // DISTINCT collapses the same phrase reached by several paths into one line.
	  addSQLItem("GetTerms", "select distinct xphrase from thestemp where xrel = ? order by xphrase");
	  // Level is appended in brackets, e.g. "animal (2)".
	  addSQLItem("GetTermsAndLevels", "select xphrase||' ('||xlevel||')' from thestemp where xrel = ? order by xphrase");
	  // Reads the rows that the translation Load items put in thestemp, with the xlevel > 0 filter
	  // applied.
	  addSQLItem("GetTranslations", "select xrel, xphrase from thestemp where xlevel > 0 order by xrel");
	  // These queries go through the ctx_thes_phrases view and its thp_qualifier column instead of
	  // the dictionary tables above.
	  addSQLItem("GetBufferPhrases", "select thp_phrase||decode(thp_qualifier,null,null,' ('||thp_qualifier||')') from ctx_thes_phrases where thp_thesaurus = ? and rownum < ?");
	  addSQLItem("GetBufferPhrases2", "select thp_phrase||decode(thp_qualifier,null,null,' ('||thp_qualifier||')') from ctx_thes_phrases where thp_thesaurus = '%s' and rownum < '%s'");
	  addSQLItem("GetNextBufferPhrases2", "select thp_phrase||decode(thp_qualifier,null,null,' ('||thp_qualifier||')') from ctx_thes_phrases where thp_thesaurus = '%s' and thp_phrase >= '%s' and rownum < '%s' ");
	  addSQLItem("GetPriorBufferPhrases2", "select thp_phrase||decode(thp_qualifier,null,null,' ('||thp_qualifier||')') from ctx_thes_phrases where thp_thesaurus = '%s' and (thp_phrase >= '%s' and thp_phrase <= '%s')");
	  addSQLItem("GetAllPhrases", "select thp_phrase||decode(thp_qualifier,null,null,' ('||thp_qualifier||')') from ctx_thes_phrases where thp_thesaurus = ?");
	  addSQLItem("GetAllPhrases2", "select thp_phrase||decode(thp_qualifier,null,null,' ('||thp_qualifier||')') from ctx_thes_phrases where thp_thesaurus = '%s'");
	  addSQLItem("GetPhraseCount", "select count(*) from ctx_thes_phrases where thp_thesaurus = ?");
	  addSQLItem("GetPhraseCount2", "select count(*) from ctx_thes_phrases where thp_thesaurus = '%s'");
	  addSQLItem("GetPhrase", "select thp_phrase||decode(thp_qualifier,null,null,' ('||thp_qualifier||')') from ctx_thes_phrases where thp_thesaurus = ? and thp_phrase >= ?");

      addSQLItem("DropTableThesTemp","drop table thestemp");
      // Column widths bound what the Load inserts can store.
      addSQLItem("CreateTableThesTemp","create table thestemp (xrel varchar(12),xlevel number, xphrase varchar(256))");
      // The second %s is not quoted, so it is inserted as a PL/SQL expression such as TRUE rather
      // than as a string.
      addSQLItem("CreateThesaurus","BEGIN ctx_thes.create_thesaurus('%s',%s); END;");
      addSQLItem("CreatePhrase","BEGIN ctx_thes.create_phrase('%s','%s'); END;");
      addSQLItem("CreateRelation","BEGIN ctx_thes.create_relation('%s','%s','%s','%s'); END;");
      addSQLItem("DropRelation","BEGIN ctx_thes.drop_relation('%s','%s','%s','%s'); END;");
      // Same text as CreateRelation; only the key differs, so both keys produce identical SQL, and
      // the same holds for DropTranslation and DropRelation.
      addSQLItem("CreateTranslation","BEGIN ctx_thes.create_relation('%s','%s','%s','%s'); END;");
      addSQLItem("DropTranslation","BEGIN ctx_thes.drop_relation('%s','%s','%s','%s'); END;");
      addSQLItem("UpdateTranslation","BEGIN ctx_thes.update_translation('%s','%s','%s','%s','%s'); END;");
      addSQLItem("DropPhrase","BEGIN ctx_thes.drop_phrase('%s','%s'); END;");
      // Three-argument drop_relation, with no related-phrase argument.
      addSQLItem("DropSYNOrPT","BEGIN ctx_thes.drop_relation('%s','%s','%s'); END;");
      addSQLItem("DropThesaurus","BEGIN ctx_thes.drop_thesaurus('%s'); END;");
      addSQLItem("AlterPhrase","BEGIN ctx_thes.alter_phrase('%s','%s','%s','%s'); END;");
      // Three-argument form of alter_phrase, without the fourth operand that AlterPhrase passes.
      addSQLItem("AlterPhraseMakePT","BEGIN ctx_thes.alter_phrase('%s','%s','%s'); END;");
      addSQLItem("AlterThesaurus","BEGIN ctx_thes.alter_thesaurus('%s','%s','%s'); END;");
      // Two-argument alter_thesaurus, without the third value that AlterThesaurus passes.
      addSQLItem("AlterThesaurusTruncate","BEGIN ctx_thes.alter_thesaurus('%s','%s'); END;");

    }
}
