package oracle.conText.ctxw.ctxws;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSession;

/** Test support: a fresh stand-in database per test class, its rows, and what it printed as not run. */
class StandInDatabase
{
    /**
     * One server object serves every test. Each connect name gets its own database.
     */
    static final VboDBServer SERVER = new VboDBServer();

    interface Job
    {
        void run() throws Exception;
    }

    /** Connects as CTXSYS to a new in-memory database, runs the given statements on it. */
    static VdbIDLSession connect(String name, String... statements) throws Exception
    {
        // H2 keeps a named in-memory database alive after its last connection closes
        // (DB_CLOSE_DELAY=-1). Reusing a name would therefore reuse its rows, and the inserts
        // would run again. MODE=Oracle lets H2 accept Oracle syntax.
        System.setProperty(VdbSession.URL_PROPERTY, "jdbc:h2:mem:" + name + ";MODE=Oracle;DB_CLOSE_DELAY=-1");
        VdbIDLSession session = VdbIDLSession.connect();
        for (String statement : statements)
            session.getAutoCommitSession().execute(statement);
        return session;
    }

    /** Runs the job and returns what it printed on standard error. */
    static String stderrOf(Job job) throws Exception
    {
        PrintStream saved = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Anything else written to System.err while the job runs is captured too.
        System.setErr(new PrintStream(printed, true));
        try
        {
            job.run();
        }
        finally
        {
            // The saved stream is restored even when the job throws.
            System.setErr(saved);
        }
        return printed.toString();
    }

    /** Applying the object is refused with message 6028 (its name is not a valid Oracle identifier). */
    static void assertNameRefused(VboObject object) throws Exception
    {
        try
        {
            object.updateDataSource(false);
            fail("an invalid name was accepted");
        }
        catch (VboValidateException e)
        {
            // Only the end of the message is checked.
            assertTrue(e.getMessage().endsWith("Please specify a valid Oracle identifier in the name field."));
        }
    }
}
