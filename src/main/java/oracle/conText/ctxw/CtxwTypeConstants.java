/*
 * Holds three static lookup tables and converts between a row index and the values in its columns.
 * Index-to-value reads one cell and gives null for an index outside the table. Value-to-index
 * scans rows in order and returns the first row whose non-null cell matches, or -1. Display names
 * are stored as message ids, so both directions go through the shared message bundle and use the
 * text with every & removed.
 */
package oracle.conText.ctxw;

import java.awt.Image;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.vxxn.VxxnImage;

/**
 * CtxwTypeConstants
 * The table of the ConText Manager's object types, by type index: internal type name, display names
 * (message ids), VTO class, image (image id) and CTX class or object name ("tile"); the NLS languages
 * of stop words; the thesaurus relations.
 **/
public class CtxwTypeConstants
{
    // index: type name, plural and singular display name (message ids), VTO class, image id, tile name
    private static final String[][] TYPES =
    {
        /*  0 */ { "oracle_sysman_ctx_index", "4001", "4000", "CtxwPolicyView", "2000", null },
        /*  1 */ { "oracle_sysman_ctx_preference", "4101", "4100", "CtxwPreferenceView", "2001", null },
        /*  2 */ { "oracle_sysman_ctx_thesaurus", "4201", "4200", "CtxwThesView", "2002", null },
        /*  3 */ { "oracle_sysman_ctx_server", "4301", "4300", "CtxwServerView", "2003", null },
        /*  4 */ { "oracle_sysman_ctx_user", "4401", "4400", null, "2004", null },
        /*  5 */ { "oracle_sysman_ctx_sqe", "4501", "4500", "CtxwSqeView", "2005", null },
        /*  6 */ { "oracle_sysman_ctx_pending", "4600", "4600", null, "2006", null },
        /*  7 */ { "oracle_sysman_ctx_error", "4611", "4610", null, "2007", null },
        /*  8 */ { "oracle_sysman_ctx_queue", "4701", "4700", null, "2008", null },
        /*  9 */ { "oracle_sysman_ctx_datastore", "4102", "4102", null, "2100", "DATASTORE" },
        /* 10 */ { "oracle_sysman_ctx_filter", "4103", "4103", null, "2101", "FILTER" },
        /* 11 */ { "oracle_sysman_ctx_lexer", "4104", "4104", null, "2102", "LEXER" },
        /* 12 */ { "oracle_sysman_ctx_wordlist", "4105", "4105", null, "2103", "WORDLIST" },
        /* 13 */ { "oracle_sysman_ctx_stoplist", "4106", "4106", null, "2104", "STOPLIST" },
        /* 14 */ { "oracle_sysman_ctx_storage", "4107", "4107", null, "2105", "STORAGE" },
        /* 15 */ { "oracle_sysman_ctx_section_group", "4108", "4108", null, "2106", "SECTION_GROUP" },
        /* 16 */ { null, null, null, null, null, "BASIC_SECTION_GROUP" },
        /* 17 */ { null, null, null, null, null, "HTML_SECTION_GROUP" },
        /* 18 */ { null, null, null, null, null, "AUTO_SECTION_GROUP" },
        /* 19 */ { null, null, null, null, null, "NULL_SECTION_GROUP" },
        /* 20 */ { null, null, null, null, null, "XML_SECTION_GROUP" },
        /* 21 */ { null, null, null, null, null, "MULTI_LEXER" },
        /* 22 */ { null, null, null, null, null, "MULTI_STOPLIST" },
        /* 23 */ { "oracle_sysman_ctx_table", "3051", "3050", null, "1004", null },
    };
    /**
     * Column positions within a TYPES row. Rows 16 to 22 hold only a tile name, so every other
     * lookup on them gives null or never matches.
     */
    private static final int NAME = 0, DISPLAY = 1, SINGLE = 2, VTO = 3, IMAGE = 4, TILE = 5;

    // NLS languages and their abbreviations; index 0 is the default, all languages
    private static final String[][] NLS_LANGS =
    {
        { "ALL", "ALL" }, { "ALBANIAN", "SQ" }, { "AMERICAN", "US" }, { "ARABIC", "AR" }, { "BENGALI", "BN" },
        { "BRAZILIAN PORTUGUESE", "PTB" }, { "BULGARIAN", "BG" }, { "CANADIAN FRENCH", "FRC" },
        { "CATALAN", "CA" }, { "CROATIAN", "HR" }, { "CZECH", "CS" }, { "DANISH", "DK" }, { "DUTCH", "NL" },
        { "EGYPTIAN", "EG" }, { "ENGLISH", "GB" }, { "ESTONIAN", "ET" }, { "FINNISH", "SF" }, { "FRENCH", "F" },
        { "GERMAN", "D" }, { "GERMAN DIN", "DIN" }, { "GREEK", "EL" }, { "HEBREW", "IW" }, { "HUNGARIAN", "HU" },
        { "ICELANDIC", "IS" }, { "INDONESIAN", "IN" }, { "ITALIAN", "I" }, { "JAPANESE", "JA" }, { "KOREAN", "KO" },
        { "LATIN AMERICAN SPANISH", "ESA" }, { "LATVIAN", "LV" }, { "LITHUANIAN", "LT" }, { "MALAY", "MS" },
        { "MEXICAN SPANISH", "ESM" }, { "NORWEGIAN", "N" }, { "POLISH", "PL" }, { "PORTUGUESE", "PT" },
        { "ROMANIAN", "RO" }, { "RUSSIAN", "RU" }, { "SIMPLIFIED CHINESE", "ZHS" }, { "SLOVAK", "SK" },
        { "SLOVENIAN", "SL" }, { "SPANISH", "E" }, { "SWEDISH", "S" }, { "THAI", "TH" },
        { "TRADITIONAL CHINESE", "ZHT" }, { "TURKISH", "TR" }, { "UKRAINIAN", "UK" }, { "VIETNAMESE", "VN" },
    };

    // thesaurus relations: code (type name "oracle_sysman_<code>") and the message id of its container label
    private static final String[][] THES_RELATIONS =
    {
        { "bt", "6200" }, { "btg", "6201" }, { "btp", "6202" }, { "bti", "6203" },
        { "nt", "6204" }, { "ntg", "6205" }, { "ntp", "6206" }, { "nti", "6207" },
        { "rt", "6208" }, { "pt", "6209" }, { "syn", "6210" }, { "tr", "6211" }, { "trsyn", "6212" },
        { "tt", null }, { "uf", null },
    };

    /**
     * Shared by all the static methods; its package is set in the static block below before any
     * method can run.
     */
    private static MessageBundle m_msgBundle = new MessageBundle("Ctxw");

    static
    {
        m_msgBundle.setPackage("oracle.conText.ctxw.resources");
    }

    public static String typeIndexToName(int index)
    {
        // For example, typeIndexToName(2) gives oracle_sysman_ctx_thesaurus, while -1 gives null,
        // which CtxwGridProxy replaces with unknown type.
        return column(TYPES, index, NAME);
    }

    public static int typeNameToIndex(String name)
    {
        return find(TYPES, NAME, name);
    }

    public static String typeIndexToDisplayName(int index)
    {
        return message(column(TYPES, index, DISPLAY));
    }

    public static int typeDisplayNameToIndex(String displayName)
    {
        // Loads the message for every row's plural display id and compares the texts, so the
        // argument must be given without & marks to match.
        return findMessage(TYPES, DISPLAY, displayName);
    }

    public static String typeIndexToSingleDisplayName(int index)
    {
        return message(column(TYPES, index, SINGLE));
    }

    public static int typeSingleDisplayNameToIndex(String displayName)
    {
        return findMessage(TYPES, SINGLE, displayName);
    }

    public static String typeIndexToVtoClassName(int index)
    {
        // Only rows 0, 1, 2, 3 and 5 name a class. For index 0 the result is
        // oracle.conText.ctxw.CtxwPolicyView; for any other index it is null.
        String vtoClass = column(TYPES, index, VTO);
        return vtoClass == null ? null : "oracle.conText.ctxw." + vtoClass;
    }

    public static Image typeIndexToImage(ImageLoader imageLoader, int index)
    {
        // A new image wrapper is made on each call. The result is null for rows without an image
        // id and for an index out of range.
        String imageId = column(TYPES, index, IMAGE);
        if (imageId == null)
            return null;
        VxxnImage images = new VxxnImage(imageLoader, "Ctxw");
        images.setPackage("oracle.conText.ctxw.resources");
        return images.getImage(imageId);
    }

    public static String typeIndexToTileName(int index)
    {
        return column(TYPES, index, TILE);
    }

    public static int tileNameToTypeIndex(String tileName)
    {
        // Only rows 9 to 22 have tile names, so for example LEXER gives 11 and INDEX gives -1.
        return find(TYPES, TILE, tileName);
    }

    /** Indexes, preferences, thesauri and stored queries belong to a schema. */
    public static boolean isSchemaType(int index)
    {
        // These are the rows of the index, preference, thesaurus and sqe type names.
        return index == 0 || index == 1 || index == 2 || index == 5;
    }

    public static String typeIndexToNLSLang(int index)
    {
        return column(NLS_LANGS, index, 0);
    }

    /** The language of an abbreviation (or name); an unknown one is the default, 0. */
    public static int typeNLSAbbrToIndex(String abbreviation)
    {
        // Abbreviations are tried before names, so GB and ENGLISH both give 14. An unknown value
        // or null matches in neither column, and max turns the -1 into 0.
        int index = find(NLS_LANGS, 1, abbreviation);
        if (index < 0)
            index = find(NLS_LANGS, 0, abbreviation);
        return Math.max(index, 0);
    }

    /** The relation code ("bt", "nt", ...) of a relation index. */
    public static String typeIndexToThesRelation(int index)
    {
        return column(THES_RELATIONS, index, 0);
    }

    /** The index of a relation type name ("oracle_sysman_bt", ...). */
    public static int typeThesRelationNameToIndex(String relationName)
    {
        // The stored codes lack the prefix, so it is added before comparing; for example,
        // oracle_sysman_nt matches row 4.
        for (int i = 0; i < THES_RELATIONS.length; i++)
            if (("oracle_sysman_" + THES_RELATIONS[i][0]).equals(relationName))
                return i;
        return -1;
    }

    /** The index of the relation whose container (tree folder) has the given label. */
    public static int typeThesContainerNameToIndex(String containerLabel)
    {
        // Rows tt and uf have no message id and are never matched, so the result is always -1 or
        // an index from 0 to 12.
        return findMessage(THES_RELATIONS, 1, containerLabel);
    }

    private static String column(String[][] table, int index, int column)
    {
        // Only the row index is range-checked; callers pass one of the fixed column positions.
        return (index < 0 || index >= table.length) ? null : table[index][column];
    }

    private static int find(String[][] table, int column, String value)
    {
        // Null cells are skipped, so a null value never matches.
        for (int i = 0; i < table.length; i++)
            if (table[i][column] != null && table[i][column].equals(value))
                return i;
        return -1;
    }

    private static int findMessage(String[][] table, int column, String text)
    {
        for (int i = 0; i < table.length; i++)
            if (table[i][column] != null && message(table[i][column]).equals(text))
                return i;
        return -1;
    }

    // display texts without the menu mnemonic mark
    private static String message(String messageId)
    {
        // A null id stays null. For any other id, every & in the text is dropped, so a text &Index
        // becomes Index.
        return messageId == null ? null : m_msgBundle.getMessage(messageId, false).replace("&", "");
    }
}
