package oracle.ops.verification.framework.engine;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import oracle.cluster.verification.ResultValuesUnavailableException;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationResult;

/**
 * The result of a check on one node: its status, the data collected (result info), the expected
 * and actual values, errors and trace notes. A new result has no status (0) until one is set.
 */
public class Result implements VerificationResult
{
  private String m_node;
  private int m_status = 0;
  private Vector<Object> m_resultInfoSet = new Vector<Object>();
  private List<VerificationError> m_errors = new ArrayList<VerificationError>();
  private List<String> m_traceInfo = new ArrayList<String>();
  private boolean m_hasResultValues = false;
  private String m_expectedValue;
  private String m_actualValue;
  private boolean m_fixupAvailable = false;

  public Result(String node)
  {
    m_node = node;
  }

  /** A copy of another result, holding copies of its lists. */
  Result(Result other)
  {
    m_node = other.m_node;
    m_status = other.m_status;
    m_resultInfoSet.addAll(other.m_resultInfoSet);
    m_errors.addAll(other.m_errors);
    m_traceInfo.addAll(other.m_traceInfo);
    m_hasResultValues = other.m_hasResultValues;
    m_expectedValue = other.m_expectedValue;
    m_actualValue = other.m_actualValue;
    m_fixupAvailable = other.m_fixupAvailable;
  }

  public String getNode()
  {
    return m_node;
  }

  public int getStatus()
  {
    return m_status;
  }

  /** Sets the status, replacing the one before. */
  public void setStatus(int status)
  {
    m_status = status;
  }

  /** The data collected on the node; element 0 is the main value. */
  public Vector getResultInfoSet()
  {
    return m_resultInfoSet;
  }

  public void addErrorDescription(ErrorDescription errDesc)
  {
    m_errors.add(errDesc);
  }

  public List<VerificationError> getErrors()
  {
    return m_errors;
  }

  public void setHasResultValues(boolean hasValues)
  {
    m_hasResultValues = hasValues;
  }

  public void setExpectedValue(String value)
  {
    m_expectedValue = value;
  }

  public void setActualValue(String value)
  {
    m_actualValue = value;
  }

  public String getActualValue() throws ResultValuesUnavailableException
  {
    if (m_actualValue == null)
      throw new ResultValuesUnavailableException("No actual value for node " + m_node);
    return m_actualValue;
  }

  /** Attaches a diagnostic or warning text. */
  public void addTraceInfo(String info)
  {
    m_traceInfo.add(info);
  }

  public void setFixupAvailable(boolean available)
  {
    m_fixupAvailable = available;
  }

  public String getExpectedValue() throws ResultValuesUnavailableException
  {
    if (m_expectedValue == null)
      throw new ResultValuesUnavailableException("No expected value for node " + m_node);
    return m_expectedValue;
  }

  public boolean isFixupAvailable()
  {
    return m_fixupAvailable;
  }
}
