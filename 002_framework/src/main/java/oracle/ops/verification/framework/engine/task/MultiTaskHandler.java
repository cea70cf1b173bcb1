package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs several tasks on the same nodes, one after another. A task built with a handler joins it,
 * and its action on completion tells the handler whether to go on after it fails.
 */
public class MultiTaskHandler
{
  /** Go on with the next task whatever this one gave. */
  public static final int CONTINUE = 1;
  /** Stop after this task when it fails. */
  public static final int STOP_ON_FAILURE = 2;

  private String[] m_nodeList;
  private List<Task> m_tasks = new ArrayList<Task>();

  public MultiTaskHandler(String[] nodeList)
  {
    m_nodeList = nodeList;
  }

  public String[] getNodeList()
  {
    return m_nodeList;
  }

  void addTask(Task task)
  {
    m_tasks.add(task);
  }

  /**
   * Runs the tasks in the order they joined.
   * @return true when every task that ran passed
   */
  public boolean performTasks()
  {
    boolean passed = true;
    for (Task task : m_tasks)
    {
      boolean taskPassed = task.performTask();
      passed &= taskPassed;
      if (!taskPassed && task.getActionOnCompletion() == STOP_ON_FAILURE)
        break;
    }
    return passed;
  }
}
