/*
 * Runs one shell command line on a node through the NativeSystem from SystemFactory, and stores
 * its joined output lines, exit value and error text as the command's CommandResult.
 */
package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;

/**
 * A shell command line (pipes allowed) run on one node.
 */
public class RunGenericCommand extends Command
{
  private String m_commandLine;

  public RunGenericCommand(String node, String commandLine)
  {
    super(node);
    m_commandLine = commandLine;
  }

  public boolean execute()
  {
    NativeResult result = new NativeResult();
    new SystemFactory().CreateSystem().runCommandOnNode(m_node, m_commandLine, result);
    String output = String.join("\n", result.getResultString());
    String error = result.getErrorString();
    // When the command did not run and no error text came back, message PRVF-0037, formatted with
    // the command line, gives the result a reason.
    if (!result.isExecuted() && error.length() == 0)
      error = MessageBundle.getMessageBundle("Prvf").getMessage("0037", true, new String[] { m_commandLine });
    m_commandResult = new CommandResult(output, result.getExitValue(), error);
    // Reports whether the command ran, not whether its exit value was zero.
    return result.isExecuted();
  }
}
