package oracle.ops.verification.framework.util;

/**
 * Paths of the programs the checks run on the nodes; the same on every node.
 */
public class CommandsUtil extends sCommandsUtil
{
  private static final String IP = "/sbin/ip";
  private static final String GREP = "/bin/grep";
  private static final String PING = "/bin/ping";

  public CommandsUtil()
  {
  }

  public String getIp()
  {
    return IP;
  }

  public String getGrep()
  {
    return GREP;
  }

  public String getPing()
  {
    return PING;
  }
}
