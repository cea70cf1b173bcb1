package oracle.ops.verification.framework.engine.task;

import oracle.ops.verification.framework.report.ReportUtil;

/**
 ** The SCAN name service check: runs sTaskNameService on the nodes, which records its results and
 ** errors in this task's result set, and prints the result line.
 */
public class TaskNameService extends Task
{
  private String m_scanName;

  /** The check of a SCAN name; the nodes are set with setNodeList. */
  public TaskNameService(String scanName)
  {
    m_scanName = scanName;
  }

  /**
   * @return true when the name service switch check passed and DNS and the system resolver gave
   *         the same addresses for the SCAN name
   */
  public boolean performTask()
  {
    boolean passed = new sTaskNameService(m_nodeList, m_scanName, this).performTask();
    if (passed)
      ReportUtil.printResult(s_msgBundle.getMessage("1002", false,
                                                    new String[] { getElementName(), m_scanName }));
    else
      ReportUtil.printResult(s_msgBundle.getMessage("1004", false,
                                                    new String[] { getElementName(), m_scanName }));
    return passed;
  }

  public String getDefaultElementName()
  {
    return s_msgBundle.getMessage("4658", false);
  }

  public String getDefaultDescription()
  {
    return s_msgBundle.getMessage("4661", false, new String[] { m_scanName });
  }
}
