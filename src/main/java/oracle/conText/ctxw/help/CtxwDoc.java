package oracle.conText.ctxw.help;

public class CtxwDoc
{
}
