// Stand-in for EM's VxxtTRACE: trace output on stderr up to the level set by the system property ctxw.trace (default 0, off).
package oracle.sysman.vxx.vxxt;

public class VxxtTRACE
{
    private static final int LEVEL = Integer.getInteger("ctxw.trace", 0);

    public static void out(String message)
    {
        out(message, 1);
    }

    public static void out(String message, int level)
    {
        if (level <= LEVEL)
            System.err.println(message);
    }

    public static void stackTrace()
    {
        if (LEVEL > 0)
            new Throwable("trace").printStackTrace();
    }

    public static void stackTrace(Exception exception)
    {
        if (LEVEL > 0)
            exception.printStackTrace();
    }
}
