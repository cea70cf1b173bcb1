package oracle.ops.mgmt.trace;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Diagnostic trace of the framework. It is off unless the setting CV_TRACE is "true"; then every
 * line goes to the standard error stream with a time stamp and the calling method.
 */
public class Trace
{
  private static final boolean s_enabled = "true".equalsIgnoreCase(System.getenv("CV_TRACE"));

  public static boolean isTraceEnabled()
  {
    return s_enabled;
  }

  /** All levels are on when the trace is on. */
  public static boolean isLevelEnabled(int level)
  {
    return s_enabled;
  }

  public static void out(String msg)
  {
    if (s_enabled)
      write(msg);
  }

  public static void out(int level, String msg)
  {
    if (isLevelEnabled(level))
      write(msg);
  }

  public static void out(Throwable t)
  {
    if (s_enabled)
    {
      StringWriter sw = new StringWriter();
      t.printStackTrace(new PrintWriter(sw));
      write(sw.toString());
    }
  }

  /** Traces the stack of the calling thread. */
  public static void stackTrace()
  {
    if (s_enabled)
      out(new Throwable("stack trace"));
  }

  private static synchronized void write(String msg)
  {
    StackTraceElement[] stack = new Throwable().getStackTrace();
    String caller = stack.length > 2 ? stack[2].getClassName() + "." + stack[2].getMethodName() : "";
    System.err.println("[" + new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()) + "] ["
                       + caller + "] " + msg);
  }
}
