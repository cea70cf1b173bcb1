package oracle.ops.verification.framework.config;

/**
 * A named part of the verification configuration.
 */
public class DataSegment
{
  private String m_name;

  protected DataSegment(String name)
  {
    m_name = name;
  }
}
