package oracle.ops.mgmt.cluster;

import oracle.ops.verification.framework.VerificationVersion;

/**
 * A release of the cluster software, such as 12.1.0.2.0.
 */
public class Version
{
  private String m_version;
  private int[] m_parts;

  /**
   * The release of the running software.
   */
  public Version()
  {
    this(VerificationVersion.FRAMEWORK_VERSION);
  }

  /**
   * A release given as dot-separated numbers, e.g. 11.2.0.1; missing parts count as 0.
   * @throws NumberFormatException when a part is not a number
   */
  public Version(String version)
  {
    m_version = version.trim();
    String[] parts = m_version.split("\\.");
    m_parts = new int[parts.length];
    for (int i = 0; i < parts.length; i++)
      m_parts[i] = Integer.parseInt(parts[i]);
  }

  /**
   * True when the release is older than 11.2.0.2.
   */
  public static boolean isPre11202(Version version)
  {
    return version.compareTo(new int[] { 11, 2, 0, 2 }) < 0;
  }

  /**
   * True when the release is older than 11.2.
   */
  public static boolean isPre112(Version version)
  {
    return version.compareTo(new int[] { 11, 2 }) < 0;
  }

  /**
   * The first four parts of the release, e.g. 12.1.0.2.
   */
  public String toString4()
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < 4; i++)
      sb.append(i > 0 ? "." : "").append(i < m_parts.length ? m_parts[i] : 0);
    return sb.toString();
  }

  private int compareTo(int[] other)
  {
    for (int i = 0; i < Math.max(m_parts.length, other.length); i++)
    {
      int a = i < m_parts.length ? m_parts[i] : 0;
      int b = i < other.length ? other[i] : 0;
      if (a != b)
        return a < b ? -1 : 1;
    }
    return 0;
  }

  public String toString()
  {
    return m_version;
  }
}
