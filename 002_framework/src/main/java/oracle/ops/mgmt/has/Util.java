package oracle.ops.mgmt.has;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.util.Utils;

/**
 * Facts about the cluster home of the local node.
 */
public class Util
{
  private static final String CRS_HOME_KEY = "crs_home";
  private static final String ROOT_USER = "root";

  public Util()
  {
  }

  /**
   * The cluster home, named by crs_home in the local node's olr.loc.
   *
   * @throws UtilException when olr.loc cannot be read or names no home
   */
  public String getCRSHome() throws UtilException
  {
    String olrLoc = new SystemFactory().CreateSystem()
      .getOLRConfigLocation("localnode", new Version());
    String home;
    try
    {
      home = Utils.getPropertyValue(olrLoc, CRS_HOME_KEY, false);
    }
    catch (IOException e)
    {
      throw new UtilException("Cannot read " + olrLoc + ": " + e.getMessage(), e);
    }
    if (home == null || home.isEmpty())
      throw new UtilException(olrLoc + " names no " + CRS_HOME_KEY);
    return home;
  }

  /**
   * Returns when the user running the program owns the cluster home.
   *
   * @param crsHome the cluster home
   * @param allowRoot true to let root pass too
   * @throws UtilException naming the owner when the user does not own the home
   */
  public void checkOracleUser(String crsHome, boolean allowRoot) throws UtilException
  {
    String user = System.getProperty("user.name");
    String owner;
    try
    {
      owner = Files.getOwner(Paths.get(crsHome)).getName();
    }
    catch (IOException e)
    {
      throw new UtilException("Cannot find the owner of " + crsHome + ": " + e.getMessage(), e);
    }
    if (!owner.equals(user) && !(allowRoot && ROOT_USER.equals(user)))
      throw new UtilException("User " + user + " does not own the cluster home " + crsHome
                              + "; it is owned by " + owner + ".");
  }
}
