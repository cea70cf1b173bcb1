package oracle.ops.verification.framework.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.common.NodeRole;
import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;

/**
 * Helpers that query the cluster's resources and nodes through its tools.
 */
public class CVUHelperUtil
{
  /** The line of "srvctl status listener" naming the nodes the listener runs on. */
  private static final Pattern LISTENER_RUNNING =
    Pattern.compile("Listener (\\S+) is running on node\\(s\\): (.*)");

  /**
   * Checks the default listener with the cluster home's "srvctl status listener" and sets the
   * result's status: 1 when it runs on the result's node; 4 when it runs on other nodes only,
   * which become the actual value; 3 when it does not exist; else 2, with the tool's output as
   * the error.
   */
  public static void checkDefaultListener(Result r)
  {
    String srvctl = VerificationUtil.getCRSHome() + "/bin/srvctl";
    RuntimeExec exec = new RuntimeExec(new String[] { srvctl, "status", "listener" }, null, null);
    exec.runCommand();
    String output = String.join(" ", exec.getOutput()) + " " + String.join(" ", exec.getError());
    Trace.out(srvctl + " status listener exit " + exec.getExitValue() + ": " + output);
    if (exec.getExitValue() == 0)
    {
      for (String line : exec.getOutput())
      {
        Matcher m = LISTENER_RUNNING.matcher(line.trim());
        if (m.matches())
        {
          List<String> nodes = Arrays.asList(VerificationUtil.string2strArr(m.group(2), ", "));
          if (VerificationUtil.inListIgnoreCase(nodes, r.getNode()))
          {
            r.setStatus(1);
          }
          else
          {
            r.setStatus(4);
            r.setActualValue(VerificationUtil.strCollection2String(nodes));
          }
          return;
        }
      }
    }
    else if (output.contains("does not exist"))
    {
      r.setStatus(3);
      return;
    }
    r.setStatus(2);
    r.addErrorDescription(new ErrorDescription(srvctl + " status listener: " + output.trim()));
  }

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
