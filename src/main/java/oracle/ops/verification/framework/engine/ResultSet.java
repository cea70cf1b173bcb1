package oracle.ops.verification.framework.engine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;

import oracle.cluster.verification.NodeResultsUnavailableException;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * The results of a check: one Result per node, errors of the whole check, collected elements, an
 * overall status and a summary.
 *
 * Statuses combine by "worst status wins": a status never replaces a worse one. From best to
 * worst: 1 passed, 6 not applicable, 5 unknown, 4 warning, 2 operation failed, 3 verification
 * failed. No status (0) is better than all of them. Result.setStatus and setStatus(int) set a
 * status outright.
 */
public class ResultSet
{
  /** Statuses from best to worst. */
  private static final int[] SEVERITY_ORDER = {0, 1, 6, 5, 4, 2, 3};

  private Hashtable<String, Result> m_resultTable = new Hashtable<String, Result>();
  private List<VerificationError> m_errors = new ArrayList<VerificationError>();
  private Hashtable<String, List<CollectionElement>> m_nodeElements =
    new Hashtable<String, List<CollectionElement>>();
  private List<CollectionElement> m_globalElements = new ArrayList<CollectionElement>();
  private int m_status = 0;
  private String m_resultSummary;

  public ResultSet()
  {
  }

  /** A set whose overall status starts as the given one. */
  public ResultSet(int status)
  {
    m_status = status;
  }

  /** The worse of two statuses (see the class comment). */
  public static int worseStatus(int status1, int status2)
  {
    return severity(status1) >= severity(status2) ? status1 : status2;
  }

  private static int severity(int status)
  {
    for (int i = 0; i < SEVERITY_ORDER.length; i++)
    {
      if (SEVERITY_ORDER[i] == status)
        return i;
    }
    return 3; // any other code counts as unknown (5)
  }

  /** Records a status for a node, keeping the node's status if it is worse. */
  public void addResult(String node, int status)
  {
    Result result = m_resultTable.get(node);
    if (result == null)
    {
      result = new Result(node);
      m_resultTable.put(node, result);
    }
    result.setStatus(worseStatus(result.getStatus(), status));
    m_status = worseStatus(m_status, status);
  }

  public void addResult(String[] nodes, int status)
  {
    for (String node : nodes)
      addResult(node, status);
  }

  public void addResult(Collection<String> nodes, int status)
  {
    for (String node : nodes)
      addResult(node, status);
  }

  /** Stores the result for its node, replacing any earlier one. */
  public void addResult(String node, Result result)
  {
    m_resultTable.put(node, result);
    m_status = worseStatus(m_status, result.getStatus());
  }

  /**
   * Merges another set into this one: copies of its node results (a node already here keeps the
   * worse status and gains the other's errors), its errors, collected elements and status.
   */
  public void uploadResultSet(ResultSet other)
  {
    for (Result otherResult : other.m_resultTable.values())
    {
      Result result = m_resultTable.get(otherResult.getNode());
      if (result == null)
      {
        m_resultTable.put(otherResult.getNode(), new Result(otherResult));
      }
      else
      {
        result.setStatus(worseStatus(result.getStatus(), otherResult.getStatus()));
        result.getErrors().addAll(otherResult.getErrors());
      }
    }
    m_errors.addAll(other.m_errors);
    for (String node : other.m_nodeElements.keySet())
    {
      for (CollectionElement element : other.m_nodeElements.get(node))
        addCollectionElement(node, element);
    }
    m_globalElements.addAll(other.m_globalElements);
    m_status = worseStatus(m_status, other.m_status);
  }

  /** Node name to Result. */
  public Hashtable getResultTable()
  {
    return m_resultTable;
  }

  public Result getResult(String node)
  {
    return m_resultTable.get(node);
  }

  public boolean hasNodeResults()
  {
    return !m_resultTable.isEmpty();
  }

  public List<VerificationResult> getNodeResults() throws NodeResultsUnavailableException
  {
    if (m_resultTable.isEmpty())
      throw new NodeResultsUnavailableException("No node results in the result set");
    return new ArrayList<VerificationResult>(m_resultTable.values());
  }

  /** The overall status; 5 (unknown) while nothing has been recorded. */
  public int getStatus()
  {
    return m_status == 0 ? 5 : m_status;
  }

  /** Sets the overall status outright. */
  public void setStatus(int status)
  {
    m_status = status;
  }

  /** Recomputes the overall status as the worst status of the node results. */
  public void setStatus()
  {
    int status = 0;
    for (Result result : m_resultTable.values())
      status = worseStatus(status, result.getStatus());
    m_status = status;
  }

  /**
   * True when every node result has passed (status 1); without node results, when the overall
   * status is 1.
   */
  public boolean allSuccess()
  {
    if (m_resultTable.isEmpty())
      return m_status == 1;
    for (Result result : m_resultTable.values())
    {
      if (result.getStatus() != 1)
        return false;
    }
    return true;
  }

  /** True when some node failed (status 2 or 3). */
  public boolean anyFailure()
  {
    return getFailureNodes().length > 0;
  }

  /** Nodes whose status is not 1. */
  public List<String> getFailedNodes()
  {
    List<String> nodes = new ArrayList<String>();
    for (Result result : m_resultTable.values())
    {
      if (result.getStatus() != 1)
        nodes.add(result.getNode());
    }
    return nodes;
  }

  /** Nodes that failed (status 2 or 3). */
  public String[] getFailureNodes()
  {
    List<String> nodes = new ArrayList<String>();
    for (Result result : m_resultTable.values())
    {
      if (result.getStatus() == 2 || result.getStatus() == 3)
        nodes.add(result.getNode());
    }
    return nodes.toArray(new String[nodes.size()]);
  }

  /** Nodes that passed (status 1). */
  public String[] getSuccNodes()
  {
    List<String> nodes = new ArrayList<String>();
    for (Result result : m_resultTable.values())
    {
      if (result.getStatus() == 1)
        nodes.add(result.getNode());
    }
    return nodes.toArray(new String[nodes.size()]);
  }

  public void setResultSummary(String summary)
  {
    m_resultSummary = summary;
  }

  /** An error of the whole check. */
  public void addErrorDescription(ErrorDescription errDesc)
  {
    m_errors.add(errDesc);
  }

  /** An error of one node (a node not yet in the set is added without a status). */
  public void addErrorDescription(String node, ErrorDescription errDesc)
  {
    Result result = m_resultTable.get(node);
    if (result == null)
    {
      result = new Result(node);
      m_resultTable.put(node, result);
    }
    result.addErrorDescription(errDesc);
  }

  public void addErrorDescription(String[] nodes, ErrorDescription errDesc)
  {
    for (String node : nodes)
      addErrorDescription(node, errDesc);
  }

  /** A copy of the errors of the whole check. */
  public List<VerificationError> getErrors()
  {
    return new ArrayList<VerificationError>(m_errors);
  }

  public void addCollectionElement(String node, CollectionElement element)
  {
    List<CollectionElement> elements = m_nodeElements.get(node);
    if (elements == null)
    {
      elements = new ArrayList<CollectionElement>();
      m_nodeElements.put(node, elements);
    }
    elements.add(element);
  }

  public void addCollectionElement(CollectionElement element)
  {
    m_globalElements.add(element);
  }

  /** The root collection elements of a node (an empty list when it has none). */
  public List<CollectionElement> getCollectionElements(String node)
  {
    List<CollectionElement> elements = m_nodeElements.get(node);
    return elements != null ? elements : new ArrayList<CollectionElement>();
  }

  /** The collection elements of the whole check, not of one node. */
  public List<CollectionElement> getCollectionElements()
  {
    return m_globalElements;
  }

  /** Removes all results, errors, elements and the status. */
  public void clear()
  {
    m_resultTable.clear();
    m_errors.clear();
    m_nodeElements.clear();
    m_globalElements.clear();
    m_status = 0;
    m_resultSummary = null;
  }

  /** Traces the node statuses and errors under a heading. */
  public void traceResultSet(String header)
  {
    if (!Trace.isTraceEnabled())
      return;
    Trace.out(header + ": overall status " + getStatus());
    for (Result result : m_resultTable.values())
      Trace.out("  " + result.getNode() + ": status " + result.getStatus() + " " + result.getErrors());
  }

  public String getResultSummary()
  {
    return m_resultSummary;
  }
}
