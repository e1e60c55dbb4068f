/*
 * Two compile-time constants: DEBUG is false and TEST is true.
 */
package oracle.repapi.joint;

//------------------------------------------------------------------------------
public interface RepAPIConditionals
{
  public static final boolean DEBUG = false;
  public static final boolean TEST  = true;
}
