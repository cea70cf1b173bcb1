package oracle.ops.mgmt.nativesystem;

/**
 * Creates the platform object of the machine the program runs on.
 */
public class SystemFactory
{
  public SystemFactory()
  {
  }

  /**
   * Returns the platform object; never null, so that it may be called while classes load.
   */
  public NativeSystem CreateSystem()
  {
    return new NativeSystem();
  }
}
