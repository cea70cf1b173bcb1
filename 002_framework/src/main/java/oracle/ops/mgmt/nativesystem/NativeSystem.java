package oracle.ops.mgmt.nativesystem;

import java.io.File;

import oracle.ops.mgmt.cluster.Version;

/**
 * The platform (Unix) view of a cluster node: its file locations and how commands and files are
 * reached on it.
 */
public class NativeSystem
{
  /** Setting naming the folder of the cluster's location files; default /etc/oracle. */
  private static final String LOC_DIR_SETTING = "CRS_LOC_DIR";
  private static final String DEFAULT_LOC_DIR = "/etc/oracle";

  protected NativeSystem()
  {
  }

  /**
   * Path of the OLR location file (olr.loc), which is the same on every node of the cluster.
   */
  public String getOLRConfigLocation(String node, Version version)
  {
    String dir = System.getenv(LOC_DIR_SETTING);
    if (dir == null || dir.trim().length() == 0)
      dir = DEFAULT_LOC_DIR;
    return dir + File.separator + "olr.loc";
  }
}
