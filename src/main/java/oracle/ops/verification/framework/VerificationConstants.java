package oracle.ops.verification.framework;

import java.io.File;

/**
 * Constants shared by the verification framework.
 */
public interface VerificationConstants
{
  /** Separator of path components ("/" on Unix). */
  public static final String FILE_SEPARATOR = File.separator;

  /** Line separator of the platform. */
  public static final String LINE_SEPARATOR = System.getProperty("line.separator");

  /** Line separator of the platform (short name). */
  public static final String LSEP = LINE_SEPARATOR;
}
