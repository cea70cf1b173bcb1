package oracle.ops.verification.framework.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.storage.ASMDiskGroup;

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

  private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");

  /**
   * Collects the disk groups the ASM instance of each node has mounted, with "asmcmd lsdg" of the
   * cluster home run on the node, into diskGroups (node to its groups). Per node in rs: 1 when
   * listed; 2, with the error for the node and for the set, when asmcmd could not run or failed.
   * @throws ASMDiskGroupsUtilException when the cluster home cannot be found
   */
  public void getDiskGroups(String[] nodes, ResultSet rs, Hashtable<String, List<ASMDiskGroup>> diskGroups)
    throws ASMDiskGroupsUtilException
  {
    String crsHome = VerificationUtil.getCRSHome();
    if (crsHome == null)
      throw new ASMDiskGroupsUtilException(s_msgBundle.getMessage("5301", true));
    String cmd = "ORACLE_HOME=" + NativeSystem.quote(crsHome) + " " + NativeSystem.quote(crsHome + "/bin/asmcmd") + " lsdg";
    NativeSystem nativeSystem = new SystemFactory().CreateSystem();
    for (String node : nodes)
    {
      NativeResult nr = new NativeResult();
      nativeSystem.runCommandOnNode(node, cmd, nr);
      Trace.out(cmd + " on " + node + " exit " + nr.getExitValue());
      if (!nr.getStatus())
      {
        ErrorDescription err = new ErrorDescription(s_msgBundle.getMessage("5454", true,
                                                    new String[] { node, nr.getErrorString() }));
        rs.addResult(node, 2);
        rs.addErrorDescription(node, err);
        rs.addErrorDescription(err);
        continue;
      }
      // lsdg: a header, then one line per disk group whose last column is its name and "/"
      List<ASMDiskGroup> groups = new ArrayList<ASMDiskGroup>();
      for (String line : nr.getResultString())
      {
        String[] f = line.trim().split("\\s+");
        if (f.length > 1 && f[f.length - 1].endsWith("/"))
          groups.add(new ASMDiskGroup(f[f.length - 1].substring(0, f[f.length - 1].length() - 1), f[0]));
      }
      diskGroups.put(node, groups);
      rs.addResult(node, 1);
    }
  }
}
