package oracle.ops.verification.framework.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * One element of the values a check collected for its report: a name, the actual and expected
 * value, a status, errors and nested elements.
 */
public class CollectionElement
{
  private String m_name;
  private String m_node;
  private String m_value;
  private String m_expectedValue;
  private String m_description;
  private int m_status;
  private List<ErrorDescription> m_errors = new ArrayList<ErrorDescription>();
  private List<CollectionElement> m_children = new ArrayList<CollectionElement>();

  public CollectionElement(String name, String value, String expectedValue,
                           List<ErrorDescription> errors, String description, int status)
  {
    m_name = name;
    m_value = value;
    m_expectedValue = expectedValue;
    if (errors != null)
      m_errors.addAll(errors);
    m_description = description;
    m_status = status;
  }

  /**
   * An element read back from a report, whose status is the report's status text (such as
   * VERIFICATION_FAILED).
   */
  public CollectionElement(String name, String node, String value, String expectedValue,
                           List<ErrorDescription> errors, String description, String status)
  {
    this(name, value, expectedValue, errors, description, statusOf(status));
    m_node = node;
  }

  /** Status code of a report's status text; unknown text gives 5. */
  static int statusOf(String status)
  {
    if (status == null)
      return 5;
    if (status.contains("SUCCESSFUL"))
      return 1;
    if (status.contains("OPERATION_FAILED"))
      return 2;
    if (status.contains("VERIFICATION_FAILED"))
      return 3;
    if (status.contains("WARNING"))
      return 4;
    if (status.contains("NOT_APPLICABLE"))
      return 6;
    return 5;
  }

  public void setValue(String value)
  {
    m_value = value;
  }

  public void setExpectedValue(String value)
  {
    m_expectedValue = value;
  }

  public void setStatus(int status)
  {
    m_status = status;
  }

  public void addErrorDescription(ErrorDescription errDesc)
  {
    m_errors.add(errDesc);
  }

  public void addChild(CollectionElement child)
  {
    m_children.add(child);
  }

  public String getName()
  {
    return m_name;
  }

  public String getValue()
  {
    return m_value;
  }

  public int getStatus()
  {
    return m_status;
  }

  public List<ErrorDescription> getErrors()
  {
    return m_errors;
  }

  public List<CollectionElement> getChildren()
  {
    return m_children;
  }
}
