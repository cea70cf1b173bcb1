package oracle.ops.mgmt.nativesystem;

/**
 * What running a command through NativeSystem gave: whether it could be run at all, its exit
 * value and its output and error lines.
 */
public class NativeResult
{
  private boolean m_executed = false;
  private int m_exitValue = -1;
  private String[] m_output = new String[0];
  private String[] m_error = new String[0];

  public NativeResult()
  {
  }

  void set(boolean executed, RuntimeExec exec)
  {
    m_executed = executed;
    m_exitValue = exec.getExitValue();
    m_output = exec.getOutput();
    m_error = exec.getError();
  }

  /** True when the command ran and exited with 0. */
  public boolean getStatus()
  {
    return m_executed && m_exitValue == 0;
  }

  /** True when the command ran on its node, whatever its exit value. */
  public boolean isExecuted()
  {
    return m_executed;
  }

  public int getExitValue()
  {
    return m_exitValue;
  }

  /** The output lines. */
  public String[] getResultString()
  {
    return m_output;
  }

  /** The error lines, one per line. */
  public String getErrorString()
  {
    return String.join("\n", m_error);
  }
}
