package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;

/**
 * A command of the verification agent run on one node. The first argument is the agent's mode,
 * "-rungencmd" (run a generic command): the other arguments are a program and its arguments, run
 * as they are on the node.
 */
public class VerificationCommand extends Command
{
  private String[] m_args;
  private String[] m_env;

  /**
   * @param args the mode (-rungencmd), then the program and its arguments
   * @param env NAME=value settings for the program, or null
   */
  public VerificationCommand(String node, String[] args, String[] env)
  {
    super(node);
    m_args = args;
    m_env = env;
  }

  public boolean execute()
  {
    StringBuilder cmdLine = new StringBuilder();
    if (m_env != null && m_env.length > 0)
    {
      cmdLine.append("env");
      for (String setting : m_env)
        cmdLine.append(' ').append(NativeSystem.quote(setting));
    }
    for (int i = 1; i < m_args.length; i++)
      cmdLine.append(cmdLine.length() > 0 ? " " : "").append(NativeSystem.quote(m_args[i]));
    NativeResult result = new NativeResult();
    new SystemFactory().CreateSystem().runCommandOnNode(m_node, cmdLine.toString(), result);
    String error = result.getErrorString();
    if (!result.isExecuted() && error.length() == 0)
      error = MessageBundle.getMessageBundle("Prvf").getMessage("0037", true, new String[] { cmdLine.toString() });
    m_commandResult = new CommandResult(String.join("\n", result.getResultString()), result.getExitValue(), error);
    return result.isExecuted();
  }
}
