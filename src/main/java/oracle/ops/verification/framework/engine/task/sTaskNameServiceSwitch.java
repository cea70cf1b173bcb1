package oracle.ops.verification.framework.engine.task;

import java.util.Hashtable;

import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 ** Checks the hosts entry of the name service switch file on each node (Unix): the entry must be
 ** there, and the same on every node as on the first node of the list. The Result of each node
 ** that has one keeps its hosts line (comment dropped, blanks collapsed, e.g. "hosts: files dns")
 ** as the first result info.
 */
public class sTaskNameServiceSwitch extends Task
{
  /** The name service switch file of this platform. */
  static String s_nsSwitchFile = "/etc/nsswitch.conf";

  private static final String HOSTS_ENTRY = "hosts";

  public sTaskNameServiceSwitch(String[] nodeList)
  {
    super(nodeList);
  }

  /**
   * Reads the hosts line on every node. Status 1: found, and the same as on the first node; 2: the
   * file could not be read on the node; 3: no hosts entry, or one that differs from the first
   * node's.
   * @return true when every node passed
   */
  public boolean performTask()
  {
    String cmd = "cat " + NativeSystem.quote(s_nsSwitchFile);
    Hashtable outputs = new GlobalExecution().runExeWithOutput(m_nodeList, cmd, m_resultSet);
    String refNode = null;
    String refLine = null;
    for (String node : m_nodeList)
    {
      String output = (String)outputs.get(node);
      if (output == null)
        continue; // not run on the node: GlobalExecution recorded why
      String exitStat = VerificationUtil.fetchVerificationResult(output);
      String hostsLine = null;
      if ("0".equals(exitStat))
        hostsLine = getHostsLine(VerificationUtil.fetchVerificationValue(output));
      Trace.out("hosts line on " + node + ": " + hostsLine);
      if (hostsLine == null)
      {
        ErrorDescription errDesc = new ErrorDescription("4662",
                                                        new String[] { s_nsSwitchFile, node },
                                                        s_msgBundle);
        m_resultSet.addResult(node, "0".equals(exitStat) ? 3 : 2);
        m_resultSet.addErrorDescription(node, errDesc);
        ReportUtil.printError(errDesc.getErrorMessage());
        continue;
      }
      m_resultSet.getResult(node).getResultInfoSet().add(hostsLine);
      if (refLine == null)
      {
        refNode = node;
        refLine = hostsLine;
      }
      else if (!refLine.equals(hostsLine))
      {
        ErrorDescription errDesc = new ErrorDescription("4665",
                                                        new String[] { s_nsSwitchFile, hostsLine, node,
                                                                       refLine, refNode },
                                                        s_msgBundle);
        m_resultSet.addResult(node, 3);
        m_resultSet.addErrorDescription(node, errDesc);
        ReportUtil.printError(errDesc.getErrorMessage());
      }
    }
    return m_resultSet.allSuccess();
  }

  /**
   * The last hosts entry of the file's text ("#" starts a comment), with its blanks collapsed, or
   * null when it has none.
   */
  static String getHostsLine(String text)
  {
    String hostsLine = null;
    for (String line : VerificationUtil.string2strArr(text, VerificationUtil.LINE_SEPARATOR))
    {
      int comment = line.indexOf('#');
      if (comment >= 0)
        line = line.substring(0, comment);
      line = line.trim().replaceAll("\\s+", " ");
      if (line.startsWith(HOSTS_ENTRY) && line.substring(HOSTS_ENTRY.length()).trim().startsWith(":"))
        hostsLine = line;
    }
    return hostsLine;
  }

  public String getDefaultElementName()
  {
    return s_msgBundle.getMessage("4656", false);
  }

  public String getDefaultDescription()
  {
    return s_msgBundle.getMessage("4666", false, new String[] { s_nsSwitchFile });
  }
}
