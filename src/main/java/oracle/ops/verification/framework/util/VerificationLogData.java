/*
 * Appends a line, with an optional level prefix, to the log file in the work area. All four public
 * methods go through one synchronized writer, which opens the file in append mode on each call, so
 * lines from threads of this process do not interleave. A failed write is traced instead of
 * thrown.
 */
package oracle.ops.verification.framework.util;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.ops.mgmt.trace.Trace;

/**
 * The verification log: the file cvu.log in the work area (VerificationUtil.getDestLoc()), to
 * which each run appends time-stamped lines.
 */
public class VerificationLogData
{
  static final String LOG_FILE_NAME = "cvu.log";

  public static void log(String msg)
  {
    write("", msg);
  }

  public static void logInfo(String msg)
  {
    write("INFO: ", msg);
  }

  public static void logError(String msg)
  {
    write("ERROR: ", msg);
  }

  public static void logFine(String msg)
  {
    write("FINE: ", msg);
  }

  private static synchronized void write(String level, String msg)
  {
    // getDestLoc ends with a separator and creates the folder when it is missing, so plain
    // concatenation gives the log's full path.
    String path = VerificationUtil.getDestLoc() + LOG_FILE_NAME;
    try (PrintWriter out = new PrintWriter(new FileWriter(path, true)))
    {
      out.println("[" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "] "
                  + level + msg);
    }
    catch (IOException e)
    {
      // Only traced, so a failure to log never stops the caller.
      Trace.out("Cannot write the log " + path + ": " + e.getMessage());
    }
  }
}
