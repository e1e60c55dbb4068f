// Stand-in for EM's ProgressListener: told each time one task of a longer piece of work is done.
package oracle.sysman.emSDK.util;

public interface ProgressListener
{
    void completedTask();
}
