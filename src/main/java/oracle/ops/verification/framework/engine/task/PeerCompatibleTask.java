package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.verification.VerificationException;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.report.ReportUtil;

/**
 * A task that can also compare nodes with a reference node: performPeer collects one comparable
 * value per node, and each node's value is matched against the reference node's.
 */
public abstract class PeerCompatibleTask extends Task
{
  /**
   * Collects each node of m_nodeList's value: one Result per node whose first result info is the
   * value, with status 1 when the value could be collected.
   */
  public abstract ResultSet performPeer() throws VerificationException;

  /** Label of the compared value in the report. */
  public abstract String getElementDisplayName();

  /** True when a node's value is compatible with the reference node's. */
  protected abstract boolean matchesRefrenceNode(Object nodeValue, Object referenceNodeValue);

  /**
   * Compares every node of m_nodeList (but the reference node) with the reference node and
   * reports a row per node. A node matches with status 1, does not match with 3, and gets 2 when
   * its value could not be collected.
   * @return true when every node matches
   */
  public boolean performPeerCheck(String refNode)
  {
    String displayName = getElementDisplayName();
    List<String> nodes = new ArrayList<String>();
    for (String node : m_nodeList)
    {
      if (!node.equalsIgnoreCase(refNode) && !nodes.contains(node))
        nodes.add(node);
    }
    if (nodes.isEmpty())
    {
      ReportUtil.printError(s_msgBundle.getMessage("4602", true));
      m_resultSet.addResult(refNode, 2);
      return false;
    }

    String[] savedNodes = m_nodeList;
    List<String> allNodes = new ArrayList<String>(nodes);
    allNodes.add(refNode);
    m_nodeList = allNodes.toArray(new String[allNodes.size()]);
    ResultSet peerSet;
    try
    {
      peerSet = performPeer();
    }
    catch (VerificationException e)
    {
      ReportUtil.printError(e.getMessage());
      m_resultSet.addResult(nodes, 2);
      m_resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
      return false;
    }
    finally
    {
      m_nodeList = savedNodes;
    }

    ReportUtil.blankln();
    ReportUtil.println(s_msgBundle.getMessage("1009", false, new String[] { displayName, refNode }));
    Result refResult = peerSet.getResult(refNode);
    if (refResult == null || refResult.getStatus() != 1 || refResult.getResultInfoSet().isEmpty())
    {
      String msg = s_msgBundle.getMessage("4605", true, new String[] { refNode });
      ReportUtil.printError(msg);
      m_resultSet.addResult(nodes, 2);
      m_resultSet.addErrorDescription(new ErrorDescription(msg));
      return false;
    }
    Object refValue = refResult.getResultInfoSet().elementAt(0);

    ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.STATUS, ReportUtil.REF_STATUS,
                               ReportUtil.COMMENT);
    for (String node : nodes)
    {
      Result result = peerSet.getResult(node);
      if (result == null || result.getStatus() != 1 || result.getResultInfoSet().isEmpty())
      {
        m_resultSet.addResult(node, 2);
        ReportUtil.writeRecord(node, ReportUtil.UNKNOWN, String.valueOf(refValue), ReportUtil.UNKNOWN);
        continue;
      }
      Object value = result.getResultInfoSet().elementAt(0);
      boolean matched = matchesRefrenceNode(value, refValue);
      m_resultSet.addResult(node, matched ? 1 : 3);
      ReportUtil.writeRecord(node, String.valueOf(value), String.valueOf(refValue),
                             matched ? ReportUtil.MATCHED : ReportUtil.MISMATCHED);
    }
    boolean passed = m_resultSet.allSuccess();
    ReportUtil.sureprintln(s_msgBundle.getMessage(passed ? "1013" : "1014", false,
                                                  new String[] { displayName }));
    if (!passed)
      ReportUtil.printErrorNodes(m_resultSet);
    return passed;
  }
}
