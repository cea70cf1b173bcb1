package oracle.ops.mgmt.cluster;

import oracle.ops.verification.framework.VerificationVersion;

/**
 * A release of the cluster software, such as 12.1.0.2.0.
 */
public class Version
{
  private String m_version;

  /**
   * The release of the running software.
   */
  public Version()
  {
    m_version = VerificationVersion.FRAMEWORK_VERSION;
  }

  public String toString()
  {
    return m_version;
  }
}
