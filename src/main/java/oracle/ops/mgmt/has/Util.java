package oracle.ops.mgmt.has;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import oracle.ops.verification.framework.util.HAHomeNotFoundException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Facts about the cluster home of the local node.
 */
public class Util
{
  private static final String ROOT_USER = "root";

  /**
   * The cluster home, named by crs_home in the local node's olr.loc.
   *
   * @throws UtilException when olr.loc cannot be read or names no home
   */
  public String getCRSHome() throws UtilException
  {
    String home;
    try
    {
      home = VerificationUtil.getHAHomeWithException();
    }
    catch (HAHomeNotFoundException e)
    {
      throw new UtilException(e.getMessage(), e);
    }
    if (home == null || home.isEmpty())
      throw new UtilException("olr.loc names no crs_home");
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
