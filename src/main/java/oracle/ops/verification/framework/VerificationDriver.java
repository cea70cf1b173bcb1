/*
 * Parses the command line with ParamManager, builds the Task of the named check with createTask,
 * and then runs it either against its requirement or, with -refnode, against a reference node
 * through PeerCompatibleTask. Argument problems surface as IllegalArgumentException and end the
 * run before any node is contacted; an InvalidEnvironmentException from the execution environment
 * check ends it too. With -fixup, the task's fix-up data is printed after the check, whatever its
 * outcome.
 */
package oracle.ops.verification.framework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import oracle.cluster.verification.fixup.FixupData;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.verification.framework.engine.task.PeerCompatibleTask;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskIPPacketSizeCheck;
import oracle.ops.verification.framework.engine.task.TaskNameService;
import oracle.ops.verification.framework.engine.task.TaskPackage;
import oracle.ops.verification.framework.engine.task.TaskUpgradeChecksASMAndListener;
import oracle.ops.verification.framework.network.InterfaceInfo;
import oracle.ops.verification.framework.network.NetworkException;
import oracle.ops.verification.framework.network.NodeInfo;
import oracle.ops.verification.framework.network.Subnet;
import oracle.ops.verification.framework.network.VerifyNetwork;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.InvalidEnvironmentException;
import oracle.ops.verification.framework.util.RangeOfValue;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.MultiNodeException;

/**
 * The start of the cluster verification: runs one check on the nodes given, and exits with 0 when
 * it passes, else 1. A check is added by a usage line in USAGE and a branch in createTask.
 */
public class VerificationDriver
{
  /**
   * Printed line by line to standard error after the message of any IllegalArgumentException
   * raised while parsing arguments or creating the task.
   */
  private static final String[] USAGE = {
    "Usage: VerificationDriver <check> <arguments> [-n <node>[,<node>...]] [-verbose] [-fixup] [-sshonly]",
    "                          [-refnode <node>]",
    "Checks:",
    "  package <name> <min-version|range|...> [<arch>]",
    "      range: [low,high] with ( or ) for an open bound; ...: any version; arch: a pattern with * and ?",
    "  asm-listener <source-release>   ASM instance and default listener (before 11.2.0.2), else ASM parameter file",
    "  nameservice <scan-name>",
    "  votedisk",
    "  mtu <private-interface>[,...]",
    "  resolvconf                      /etc/resolv.conf consistent on the nodes, its name servers answer",
    "Options:",
    "  -n <nodes>        nodes to check (default: the local node)",
    "  -refnode <node>   compare the nodes with this reference node instead of the requirement",
    "  -verbose          verbose report",
    "  -fixup            show the fix-up data of a failed check",
    "  -sshonly          use only ssh and scp to reach other nodes",
  };

  public static void main(String[] args)
  {
    System.exit(run(args));
  }

  /**
   * Runs the check the command line names.
   * @return the exit status: 0 when the check passed, else 1
   */
  public static int run(String[] args)
  {
    ParamManager pm;
    Task task;
    String[] nodes;
    try
    {
      pm = ParamManager.init(args);
      // Without -n, the check runs on the local node alone, so createTask and setNodeList never
      // receive a null node list.
      nodes = pm.getNodeList() != null ? pm.getNodeList() : new String[] { VerificationUtil.getLocalNode() };
      task = createTask(pm.getCheckName(), pm.getCheckArgs(), nodes);
      // A null task covers both an unknown check name and a known check given the wrong number of
      // arguments.
      if (task == null)
        throw new IllegalArgumentException("unknown check or wrong arguments: " + pm.getCheckName());
      // Only tasks implementing PeerCompatibleTask can compare with a reference node; rejecting
      // others here reports it as a usage error before any work starts.
      if (pm.getRefNode() != null && !(task instanceof PeerCompatibleTask))
        throw new IllegalArgumentException(pm.getCheckName() + " cannot compare with a reference node");
    }
    catch (IllegalArgumentException e)
    {
      System.err.println(e.getMessage());
      for (String line : USAGE)
        System.err.println(line);
      return 1;
    }
    // Some tasks, such as TaskPackage and TaskNameService, get no nodes in their constructors, so
    // this call is what gives them the node list.
    task.setNodeList(nodes);
    try
    {
      // This runs only after the arguments are valid, so a usage error is reported even in a bad
      // environment; an invalid environment stops the run before the check starts.
      VerificationUtil.getExecutionEnvironment();
    }
    catch (InvalidEnvironmentException e)
    {
      ReportUtil.printError(e.getMessage());
      return 1;
    }

    boolean passed;
    if (pm.getRefNode() != null)
      passed = ((PeerCompatibleTask) task).performPeerCheck(pm.getRefNode());
    else
      passed = task.performTask();
    // Fix-up data is shown for passed and failed checks alike, but only when -fixup was given and
    // the task produced some.
    if (pm.checkArgFixup() && task.getFixupData() != null)
      showFixupData(task.getFixupData());
    return passed ? 0 : 1;
  }

  /**
   * The task of a check, or null when the check is unknown or its arguments do not fit.
   * @throws IllegalArgumentException when an argument is not valid
   */
  static Task createTask(String check, String[] args, String[] nodes)
  {
    // A second argument starting with "[" or "(" is parsed as a RangeOfValue, for example "package
    // foo [1.0,2.0)"; otherwise it is passed on as given, such as "1.0" or "...". A third argument
    // is the architecture pattern.
    if (check.equals("package") && (args.length == 2 || args.length == 3))
    {
      String arch = args.length == 3 ? args[2] : null;
      if (args[1].startsWith("[") || args[1].startsWith("("))
        return new TaskPackage(args[0], new RangeOfValue(args[1]), arch);
      return new TaskPackage(args[0], args[1], arch);
    }
    if (check.equals("asm-listener") && args.length == 1)
      return new TaskUpgradeChecksASMAndListener(new Version(args[0]), nodes);
    if (check.equals("nameservice") && args.length == 1)
      return new TaskNameService(args[0]);
    if (check.equals("votedisk") && args.length == 0)
      return new oracle.ops.verification.framework.engine.task.TaskVotingDisk(nodes);
    // The interface list is split on commas, so "eth1,eth2" gives the two private interfaces eth1
    // and eth2.
    if (check.equals("mtu") && args.length == 1)
      return createPacketSizeTask(nodes, Arrays.asList(args[0].split(",")));
    if (check.equals("resolvconf") && args.length == 0)
      return new oracle.ops.verification.framework.engine.task.sTaskResolvConfIntegrity(nodes, null,
        oracle.ops.verification.framework.engine.task.MultiTaskHandler.CONTINUE);
    return null;
  }

  /**
   * The MTU packet check on the subnets of the nodes' interfaces, the named interfaces being the
   * private ones. The interfaces are read when the check runs, once the remote shell is set.
   */
  private static Task createPacketSizeTask(String[] nodes, final List<String> privateIfs)
  {
    // The list is shared with the anonymous subclass: it is empty when the task is built and is
    // filled inside performTask before super.performTask runs.
    final List<Subnet> subnets = new ArrayList<Subnet>();
    return new TaskIPPacketSizeCheck(nodes, subnets)
    {
      @Override
      public boolean performTask()
      {
        VerifyNetwork verifyNetwork = new VerifyNetwork();
        List<NodeInfo> nodeInfoList = new ArrayList<NodeInfo>();
        try
        {
          // The interfaces are read only when the check runs; if reading fails, the error is
          // printed and the check fails without running the packet test.
          verifyNetwork.getInterfaceInfo(m_nodeList, nodeInfoList);
        }
        catch (NetworkException | MultiNodeException e)
        {
          ReportUtil.printError(e.getMessage());
          return false;
        }
        for (NodeInfo nodeInfo : nodeInfoList)
        {
          for (InterfaceInfo ifInfo : nodeInfo.getInterfaceList())
          {
            // Names must match exactly; OR-ing in PRIVATE keeps any type bits the interface
            // already had.
            if (privateIfs.contains(ifInfo.getName()))
              ifInfo.setNetType(ifInfo.getNetType() | InterfaceInfo.PRIVATE);
          }
        }
        // super.performTask then runs the packet check on the subnets collected here.
        subnets.addAll(verifyNetwork.getSubnets(nodeInfoList));
        return super.performTask();
      }
    };
  }

  private static void showFixupData(FixupData data)
  {
    ReportUtil.blankln();
    // The participating nodes are joined with commas, then each instruction is printed indented as
    // "key: value".
    ReportUtil.sureprintln("Fix-up data for nodes: " + String.join(",", data.getParticipatingNodes()));
    for (Map.Entry<String, String> e : data.getFixupInstructions().entrySet())
      ReportUtil.sureprintln("  " + e.getKey() + ": " + e.getValue());
  }
}
