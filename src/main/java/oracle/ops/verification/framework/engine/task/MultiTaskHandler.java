package oracle.ops.verification.framework.engine.task;

/**
 * Groups several tasks run on the same nodes; a task built with a handler takes its nodes.
 */
public class MultiTaskHandler
{
  /** Action on completion: go on with the next task whatever this one gave. */
  public static final int CONTINUE = 1;

  private String[] m_nodeList;

  public MultiTaskHandler(String[] nodeList)
  {
    m_nodeList = nodeList;
  }

  public String[] getNodeList()
  {
    return m_nodeList;
  }
}
