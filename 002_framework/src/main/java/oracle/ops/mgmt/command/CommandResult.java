package oracle.ops.mgmt.command;

/**
 * What a command gave: whether it ran, its output, exit value and error text.
 */
public class CommandResult
{
  private boolean m_status;
  private String m_output;
  private int m_exitValue;
  private String m_errorString;

  public CommandResult(boolean status, String output, int exitValue, String errorString)
  {
    m_status = status;
    m_output = output;
    m_exitValue = exitValue;
    m_errorString = errorString;
  }

  /** True when the command ran on its node. */
  public boolean getStatus()
  {
    return m_status;
  }

  public String getOutput()
  {
    return m_output;
  }

  public int getExitValue()
  {
    return m_exitValue;
  }

  public String getErrorString()
  {
    return m_errorString;
  }
}
