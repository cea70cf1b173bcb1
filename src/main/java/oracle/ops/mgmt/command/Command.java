package oracle.ops.mgmt.command;

/**
 * A command to run on one node.
 */
public abstract class Command
{
  protected String m_node;
  protected CommandResult m_commandResult;

  protected Command(String node)
  {
    m_node = node;
  }

  public String getNode()
  {
    return m_node;
  }

  /**
   * Runs the command and keeps its result.
   * @return true when the command ran on its node
   */
  public abstract boolean execute();

  /** The result of the last execute, or null before it. */
  public CommandResult getCommandResult()
  {
    return m_commandResult;
  }
}
