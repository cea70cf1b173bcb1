package oracle.ops.verification.framework.engine.task;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Owners the device checks expect of the cluster's storage devices.
 */
public class TaskUSMUdevChecks
{
  /**
   * The OS user expected to own the voting disks: the owner of the cluster home (the cluster
   * software owner), or null when the home cannot be found.
   */
  public static String getVDiskOwner()
  {
    String crsHome = VerificationUtil.getCRSHome();
    if (crsHome == null)
      return null;
    try
    {
      return Files.getOwner(Paths.get(crsHome)).getName();
    }
    catch (IOException e)
    {
      Trace.out("Cannot find the owner of " + crsHome + ": " + e.getMessage());
      return null;
    }
  }
}
