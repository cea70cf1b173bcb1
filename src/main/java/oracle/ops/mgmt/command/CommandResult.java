package oracle.ops.mgmt.command;

/**
 * What a command gave: its output, exit value and error text.
 */
public class CommandResult
{
  private String m_output;
  private int m_exitValue;
  private String m_errorString;

  public CommandResult(String output, int exitValue, String errorString)
  {
    m_output = output;
    m_exitValue = exitValue;
    m_errorString = errorString;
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
