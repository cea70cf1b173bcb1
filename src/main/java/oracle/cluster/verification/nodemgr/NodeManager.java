package oracle.cluster.verification.nodemgr;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * The cluster's mode and node roles, read on this node with the control tool (bin/crsctl) of the
 * cluster home. In a cluster with hub and leaf nodes ("flex" mode) a node's configured role is
 * hub, leaf or auto (either), and its active role hub or leaf (RIM).
 */
public class NodeManager
{
  public NodeManager()
  {
  }

  /** True when the cluster runs with hub and leaf nodes; false also when the mode cannot be read. */
  public boolean isBigCluster()
  {
    String[] out = crsctl("get", "cluster", "mode", "status");
    return out != null && out.length > 0 && out[0].contains("\"flex\"");
  }

  /**
   * The nodes among the given ones whose configured role lets them be hub nodes (hub or auto).
   * @throws NodeManagerException when the role of a node cannot be read
   */
  public String[] getHubCapableNodes(String[] nodes) throws NodeManagerException
  {
    List<String> hubs = new ArrayList<String>();
    for (String node : nodes)
    {
      String role = role("config", node);
      if (role == null)
        throw new NodeManagerException("Cannot read the configured role of node \"" + node + "\".");
      if (role.equals("hub") || role.equals("auto"))
        hubs.add(node);
    }
    return hubs.toArray(new String[hubs.size()]);
  }

  /** True when the node's active role is leaf (RIM); false also when it cannot be read. */
  public boolean isActiveRimNode(String node)
  {
    return "leaf".equals(role("status", node));
  }

  /** The role in "Node 'n' ... role is 'r'" of "crsctl get node role status|config", or null. */
  private String role(String kind, String node)
  {
    String[] out = crsctl("get", "node", "role", kind, "-node", node);
    if (out == null || out.length == 0 || !out[0].trim().endsWith("'"))
      return null;
    String line = out[0].trim();
    return line.substring(line.lastIndexOf('\'', line.length() - 2) + 1, line.length() - 1).toLowerCase();
  }

  /** The output lines of crsctl, or null when there is no cluster home or crsctl fails. */
  private String[] crsctl(String... args)
  {
    String home = VerificationUtil.getCRSHome();
    if (home == null)
      return null;
    String[] cmd = new String[args.length + 1];
    cmd[0] = home + File.separator + "bin" + File.separator + "crsctl";
    System.arraycopy(args, 0, cmd, 1, args.length);
    RuntimeExec exec = new RuntimeExec(cmd, null, null);
    exec.runCommand();
    Trace.out(String.join(" ", cmd) + " exit " + exec.getExitValue());
    return exec.getExitValue() == 0 ? exec.getOutput() : null;
  }
}
