package oracle.ops.verification.framework;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.Supplier;

/**
 * Base of the tests that run a check and read what it printed.
 */
public abstract class OutputCapture
{
  /** What the last call printed on standard output and error. */
  protected String m_out;

  /** Makes the call with standard output and error captured in m_out. */
  protected <T> T capture(Supplier<T> call)
  {
    PrintStream savedOut = System.out;
    PrintStream savedErr = System.err;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true));
    System.setErr(System.out);
    try
    {
      return call.get();
    }
    finally
    {
      System.setOut(savedOut);
      System.setErr(savedErr);
      m_out = buf.toString();
    }
  }

  /** Runs the verification start on the arguments; returns its exit status. */
  protected int run(String... args)
  {
    return capture(() -> VerificationDriver.run(args));
  }
}
