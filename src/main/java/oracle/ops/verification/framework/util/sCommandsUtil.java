package oracle.ops.verification.framework.util;

/**
 * Paths of the platform programs the checks run (Unix).
 */
public class sCommandsUtil
{
  /** Setting naming the nslookup program. */
  private static final String NSLOOKUP_SETTING = "CV_NSLOOKUP";
  private static final String NSLOOKUP = "/usr/bin/nslookup";

  public sCommandsUtil()
  {
  }

  /** The nslookup program: the setting CV_NSLOOKUP, else the system's. */
  public String getNslookup()
  {
    String path = VerificationUtil.getEnv(NSLOOKUP_SETTING);
    return VerificationUtil.isStringGood(path) ? path : NSLOOKUP;
  }
}
