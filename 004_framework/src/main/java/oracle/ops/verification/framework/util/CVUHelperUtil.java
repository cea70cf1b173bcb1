package oracle.ops.verification.framework.util;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.common.NodeRole;
import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.trace.Trace;

/**
 * Helpers that query the cluster's resources and nodes through its tools.
 */
public class CVUHelperUtil
{
  /**
   * The cluster's nodes whose active role is the given one, from "olsnodes -a" of the cluster home
   * (a node and its role, Hub or Leaf, per line); null when the home cannot be found or olsnodes
   * fails.
   */
  public static String[] getNodeNames(NodeRole role)
  {
    String crsHome = VerificationUtil.getCRSHome();
    if (crsHome == null)
      return null;
    RuntimeExec exec = new RuntimeExec(new String[] { crsHome + "/bin/olsnodes", "-a" }, null, null);
    exec.runCommand();
    Trace.out(crsHome + "/bin/olsnodes -a exit " + exec.getExitValue());
    if (exec.getExitValue() != 0)
      return null;
    String wanted = role == NodeRole.HUB ? "Hub" : "Leaf";
    List<String> nodes = new ArrayList<String>();
    for (String line : exec.getOutput())
    {
      String[] f = line.trim().split("\\s+");
      if (f.length == 2 && f[1].equalsIgnoreCase(wanted))
        nodes.add(f[0]);
    }
    return nodes.toArray(new String[nodes.size()]);
  }
}
