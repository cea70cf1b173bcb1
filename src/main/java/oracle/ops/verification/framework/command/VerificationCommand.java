package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.nativesystem.NativeSystem;

/**
 * A command of the verification agent run on one node. The first argument is the agent's mode,
 * "-rungencmd" (run a generic command): the other arguments are a program and its arguments, run
 * as they are on the node.
 */
public class VerificationCommand extends RunGenericCommand
{
  /**
   * @param args the mode (-rungencmd), then the program and its arguments
   * @param env NAME=value settings for the program, or null
   */
  public VerificationCommand(String node, String[] args, String[] env)
  {
    super(node, commandLine(args, env));
  }

  /** The shell command line of the program and its arguments (quoted), run under env when given. */
  private static String commandLine(String[] args, String[] env)
  {
    StringBuilder cmdLine = new StringBuilder();
    if (env != null && env.length > 0)
    {
      cmdLine.append("env");
      for (String setting : env)
        cmdLine.append(' ').append(NativeSystem.quote(setting));
    }
    for (int i = 1; i < args.length; i++)
      cmdLine.append(cmdLine.length() > 0 ? " " : "").append(NativeSystem.quote(args[i]));
    return cmdLine.toString();
  }
}
