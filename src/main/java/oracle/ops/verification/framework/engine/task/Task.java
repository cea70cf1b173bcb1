package oracle.ops.verification.framework.engine.task;

import java.util.List;

import oracle.cluster.verification.NodeRoleCapability;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.fixup.FixupData;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * A verification check run on a list of nodes. performTask runs it and records per-node results in
 * m_resultSet; the name and description identify it in reports.
 */
public abstract class Task
{
  public static final String LSEP = System.getProperty("line.separator");

  protected static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
  protected static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");

  protected String[] m_nodeList;
  protected ResultSet m_resultSet = new ResultSet();
  protected String m_localNode = VerificationUtil.getLocalNode();

  private String m_elementName;
  private String m_description;
  private String m_moreDetails;
  private List<String> m_references;
  private SeverityType m_severity = SeverityType.CRITICAL;
  private FixupData m_fixupData;

  /** A task whose nodes are set later (setNodeList). */
  public Task()
  {
  }

  public Task(String[] nodeList)
  {
    m_nodeList = nodeList;
  }

  /** A task of a handler; its nodes are the handler's. */
  public Task(MultiTaskHandler handler, int actionOnCompletion)
  {
    if (handler != null)
      m_nodeList = handler.getNodeList();
  }

  /** A task of a handler, on the given nodes. */
  public Task(String[] nodeList, MultiTaskHandler handler, int actionOnCompletion)
  {
    this(handler, actionOnCompletion);
    m_nodeList = nodeList;
  }

  /**
   * Runs the check on m_nodeList.
   * @return true when it passed on every node
   */
  public boolean performTask()
  {
    throw new UnsupportedOperationException(getElementName() + " cannot be run");
  }

  public abstract String getDefaultElementName();

  public abstract String getDefaultDescription();

  /** Node roles the check applies to; every node unless a check narrows it. */
  public NodeRoleCapability getApplicableNodeRoleCapability()
  {
    return NodeRoleCapability.ALL_NODES;
  }

  public void setNodeList(String[] nodeList)
  {
    m_nodeList = nodeList;
  }

  /** The name set with setElementName, else the default name. */
  public String getElementName()
  {
    return m_elementName != null ? m_elementName : getDefaultElementName();
  }

  public void setElementName(String name)
  {
    m_elementName = name;
  }

  /** The description set with setDescription, else the default description. */
  public String getDescription()
  {
    return m_description != null ? m_description : getDefaultDescription();
  }

  public void setDescription(String description)
  {
    m_description = description;
  }

  public void setMoreDetails(String moreDetails)
  {
    m_moreDetails = moreDetails;
  }

  /** Keeps the list given (not a copy). */
  public void setReferences(List<String> references)
  {
    m_references = references;
  }

  public void setSeverity(SeverityType severity)
  {
    m_severity = severity;
  }

  public ResultSet getResultSet()
  {
    return m_resultSet;
  }

  /** True when the user asked for fix-up data (-fixup). */
  protected boolean isFixupReqd()
  {
    try
    {
      return ParamManager.getInstance().checkArgFixup();
    }
    catch (UninitializedParamManagerException e)
    {
      return false;
    }
  }

  protected void setFixupData(FixupData fixupData)
  {
    m_fixupData = fixupData;
  }

  /** The fix-up data the check attached, or null. */
  public FixupData getFixupData()
  {
    return m_fixupData;
  }

  public String getMoreDetails()
  {
    return m_moreDetails;
  }

  public List<String> getReferences()
  {
    return m_references;
  }

  public SeverityType getSeverity()
  {
    return m_severity;
  }
  /** The cluster's mode and node roles. */
  protected oracle.cluster.verification.nodemgr.NodeManager m_nodeMgr =
    new oracle.cluster.verification.nodemgr.NodeManager();
}
