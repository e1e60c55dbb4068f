package oracle.conText.ctxw.help;

public interface CtxwHelpID
{
    public static final String CtxwBook = "ctxw";
    
    public static final String CtxwIntroduction = "ctxwIntroduction";

    public static final String CtxwCopyright = "ctxwCopyright";
    
    public static final String CtxwViewPolicy = "ctxwPolicy";
    public static final String CtxwViewPolicyGenPage = "ctxwPolicyGenPage";
    public static final String CtxwViewPolicySyncGenPage = "ctxwPolicySyncGenPage";
    public static final String CtxwViewPolicyOptGenPage = "ctxwPolicyOptGenPage";
    public static final String CtxwViewPolicyResumeGenPage = "ctxwPolicyResumeGenPage";
    public static final String CtxwViewPolicyOptionsPage = "ctxwPolicyOptionsPage";
    public static final String CtxwViewPolicyPrefColumnsPage = "ctxwPolicyPrefColumnsPage";
    
    public static final String CtxwViewPreference = "ctxwPreference";
    public static final String CtxwViewPreferenceGenPage = "ctxwPreferenceGenPage";
    public static final String CtxwViewPreferenceOptionsPage = "ctxwPreferenceOptionsPage";
    
    public static final String CtxwViewServer = "ctxwServer";
    public static final String CtxwViewServerGenPage = "ctxwServerGenPage";
    public static final String CtxwViewServerOptionsPage = "ctxwServerOptionsPage";
    
    public static final String CtxwViewSqe = "ctxwSqe";
    public static final String CtxwViewSqeGenPage = "ctxwSqeGenPage";
    
    public static final String CtxwViewThesGenPage = "ctxwThesaurusGenPage";
    public static final String CtxwViewThesFindDialog = "ctxwFindPhraseDialog";
    public static final String CtxwViewThesPhraseDialog = "ctxwCreatePhraseDialog";
    public static final String CtxwViewImportExportThesaurusDialog = "ctxwImportExportThesaurusDialog";
    public static final String CtxwViewExtendRevertKBDialog = "ctxwExtendRevertKnowledgeBaseDialog";
    public static final String CtxwViewThesProgressDialog = "ctxwProgressDialog";
    
    public static final String CtxwCreateObjListDialog = "ctxwCreateObjListDialog";

    public static final String CtxwDependenciesPage = "ctxwsDependenciesPage";
    public static final String CtxwsDependentsPage = "ctxwsDependentsPage";
    
    public static final String CtxwStoreGenPage = "ctxwStoreGenPage";
    public static final String CtxwStoreOptionsPage = "ctxwStoreOptionsPage";
    
    public static final String CtxwFilterGenPage = "ctxwFilterGenPage";
    public static final String CtxwFilterOptionsPage = "ctxwFilterOptionsPage";
 
    public static final String CtxwLexerGenPage = "ctxwLexerGenPage";
    public static final String CtxwLexerOptionsPage = "ctxwLexerOptionsPage";

    public static final String CtxwStopListGenPage = "ctxwStopListGenPage";
    public static final String CtxwStopListOptionsPage = "ctxwStopListOptionsPage";
    
    public static final String CtxwWordListGenPage = "ctxwWordListGenPage";
    public static final String CtxwWordListOptionsPage = "ctxwWordListOptionsPage";

    public static final String CtxwEngineGenPage = "ctxwEngineGenPage";
    public static final String CtxwEngineOptionsPage = "ctxwEngineOptionsPage";

    public static final String CtxwSectionGenPage = "ctxwSectionGenPage";
    public static final String CtxwSectionOptionsPage = "ctxwSectionOptionsPage";
    public static final String CtxwSectionStartServerPage = "ctxwSectionStartServerPage";
}
