package oracle.conText.ctxw.ctxws;

import oracle.sysman.emSDK.adminObj.server._st_ServerObject;

/**
 * Client stub of a CtxwsThesView in another process. The back-end objects run in the
 * console's process, where CtxwsThesViewHelper.narrow returns the tie itself, so no call reaches it.
 */
public class _st_CtxwsThesView extends _st_ServerObject
{
}
