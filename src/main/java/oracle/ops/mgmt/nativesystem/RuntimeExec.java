package oracle.ops.mgmt.nativesystem;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;

/**
 * Runs a program on this machine and keeps its output lines, error lines and exit value.
 */
public class RuntimeExec
{
  private String[] m_cmdArray;
  private String[] m_env;
  private File m_dir;
  private String[] m_output = new String[0];
  private String[] m_error = new String[0];
  private int m_exitValue = -1;

  /**
   * @param cmdArray the program and its arguments
   * @param env extra NAME=value settings for the program, or null
   * @param dir the working directory, or null for the current one
   */
  public RuntimeExec(String[] cmdArray, String[] env, File dir)
  {
    m_cmdArray = cmdArray;
    m_env = env;
    m_dir = dir;
  }

  /** Runs the program and waits for it; a program that cannot be started gets exit value -1. */
  public void runCommand()
  {
    ProcessBuilder pb = new ProcessBuilder(m_cmdArray);
    if (m_env != null)
    {
      for (String setting : m_env)
      {
        int eq = setting.indexOf('=');
        if (eq > 0)
          pb.environment().put(setting.substring(0, eq), setting.substring(eq + 1));
      }
    }
    if (m_dir != null)
      pb.directory(m_dir);
    try
    {
      final Process p = pb.start();
      p.getOutputStream().close();
      final List<String> errLines = new ArrayList<String>();
      Thread errReader = new Thread()
      {
        public void run()
        {
          readLines(p.getErrorStream(), errLines);
        }
      };
      errReader.start();
      List<String> outLines = new ArrayList<String>();
      readLines(p.getInputStream(), outLines);
      errReader.join();
      m_exitValue = p.waitFor();
      m_output = outLines.toArray(new String[outLines.size()]);
      m_error = errLines.toArray(new String[errLines.size()]);
    }
    catch (IOException e)
    {
      m_error = new String[] { e.getMessage() };
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
      m_error = new String[] { e.toString() };
    }
    Trace.out("ran " + String.join(" ", m_cmdArray) + " -> " + m_exitValue);
  }

  private static void readLines(InputStream in, List<String> lines)
  {
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(in)))
    {
      String line;
      while ((line = reader.readLine()) != null)
        lines.add(line);
    }
    catch (IOException e)
    {
      lines.add(e.getMessage());
    }
  }

  public String[] getOutput()
  {
    return m_output;
  }

  public String[] getError()
  {
    return m_error;
  }

  public int getExitValue()
  {
    return m_exitValue;
  }
}
