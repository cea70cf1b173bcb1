package oracle.ops.verification.framework.engine.task;

import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;

/**
 * Runs one nslookup command on a node. run() does the whole lookup in the calling thread, so a
 * caller may call it directly and time it.
 */
public class NslookupThread extends Thread
{
  /** Exit values of the shell when the program is not executable or not found. */
  private static final int NOT_EXECUTABLE = 126;
  private static final int NOT_FOUND = 127;

  private VerificationCommand m_command;
  private String m_node;
  private Result m_result;

  public NslookupThread(VerificationCommand cmd, String node)
  {
    m_command = cmd;
    m_node = node;
  }

  /**
   * Runs the command. Status 2 when it could not run (node not reached, program missing), else 1
   * whatever the lookup found.
   */
  public void run()
  {
    Result result = new Result(m_node);
    boolean ran = m_command.execute();
    CommandResult cr = m_command.getCommandResult();
    if (ran && cr.getExitValue() != NOT_EXECUTABLE && cr.getExitValue() != NOT_FOUND)
      result.setStatus(1);
    else
    {
      result.setStatus(2);
      result.addErrorDescription(new ErrorDescription(cr.getErrorString()));
    }
    Trace.out("nslookup on " + m_node + ": exit " + cr.getExitValue() + ", status " + result.getStatus());
    m_result = result;
  }

  /** The result of run(), or null before it. */
  public Result getResult()
  {
    return m_result;
  }
}
