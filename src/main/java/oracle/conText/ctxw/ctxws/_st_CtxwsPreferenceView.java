package oracle.conText.ctxw.ctxws;

import oracle.sysman.emSDK.adminObj.server._st_ServerObject;

/**
 * Client stub of a CtxwsPreferenceView in another process. The back-end objects run in the
 * console's process, where CtxwsPreferenceViewHelper.narrow returns the tie itself, so no call reaches it.
 */
public class _st_CtxwsPreferenceView extends _st_ServerObject
{
}
