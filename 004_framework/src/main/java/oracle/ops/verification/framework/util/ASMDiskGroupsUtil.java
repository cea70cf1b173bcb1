package oracle.ops.verification.framework.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;

/**
 * Queries the ASM instances and disk groups of the cluster's nodes.
 */
public class ASMDiskGroupsUtil
{
  /** The line of "srvctl status asm" naming the nodes the ASM instances run on. */
  private static final Pattern ASM_RUNNING = Pattern.compile("ASM is running on (.*)");

  /**
   * The nodes of the cluster on which an ASM instance runs, from the cluster home's
   * "srvctl status asm"; empty when ASM runs nowhere or its resource does not exist. On success
   * the set's status is 1; when the query fails, the error is added to the set and the given
   * nodes get status 2.
   */
  public List<String> getASMInstanceRunningNodes(String[] nodes, ResultSet rs)
  {
    List<String> runningNodes = new ArrayList<String>();
    String srvctl = VerificationUtil.getCRSHome() + "/bin/srvctl";
    RuntimeExec exec = new RuntimeExec(new String[] { srvctl, "status", "asm" }, null, null);
    exec.runCommand();
    String output = String.join(" ", exec.getOutput()) + " " + String.join(" ", exec.getError());
    Trace.out(srvctl + " status asm exit " + exec.getExitValue() + ": " + output);
    if (exec.getExitValue() == 0)
    {
      for (String line : exec.getOutput())
      {
        Matcher m = ASM_RUNNING.matcher(line.trim());
        if (m.matches())
          runningNodes.addAll(Arrays.asList(VerificationUtil.string2strArr(m.group(1), ", ")));
      }
    }
    else if (!output.contains("does not exist"))
    {
      rs.addErrorDescription(new ErrorDescription(srvctl + " status asm: " + output.trim()));
      rs.addResult(nodes, 2);
      return runningNodes;
    }
    rs.setStatus(1);
    return runningNodes;
  }
}
