package oracle.ops.verification.framework.util;

/**
 * A range of versions in interval notation: "[1.2,2.0)" holds 1.2 up to but not including 2.0;
 * a bound may be left out ("[1.2,)"). Versions compare as VerificationUtil.compareVersions does.
 */
public class RangeOfValue
{
  private String m_lower;
  private String m_upper;
  private boolean m_lowerInclusive;
  private boolean m_upperInclusive;

  /**
   * @param spec the range, such as "[1.2,2.0)"
   * @throws IllegalArgumentException when spec is not a range
   */
  public RangeOfValue(String spec)
  {
    String s = spec == null ? "" : spec.trim();
    int comma = s.indexOf(',');
    if (s.length() < 3 || comma < 0 || "[(".indexOf(s.charAt(0)) < 0
        || "])".indexOf(s.charAt(s.length() - 1)) < 0)
      throw new IllegalArgumentException("not a range: " + spec);
    m_lowerInclusive = s.charAt(0) == '[';
    m_upperInclusive = s.charAt(s.length() - 1) == ']';
    m_lower = s.substring(1, comma).trim();
    m_upper = s.substring(comma + 1, s.length() - 1).trim();
    if (m_lower.length() == 0 && m_upper.length() == 0)
      throw new IllegalArgumentException("a range needs a bound: " + spec);
  }

  /**
   * True when the version lies in the range.
   * @throws InvalidRangeManipulationException when the version is empty
   */
  public boolean contains(String version) throws InvalidRangeManipulationException
  {
    if (!VerificationUtil.isStringGood(version))
      throw new InvalidRangeManipulationException("No version to compare with the range " + this);
    if (m_lower.length() > 0)
    {
      int cmp = VerificationUtil.compareVersions(version, m_lower, "-");
      if (cmp < 0 || (cmp == 0 && !m_lowerInclusive))
        return false;
    }
    if (m_upper.length() > 0)
    {
      int cmp = VerificationUtil.compareVersions(version, m_upper, "-");
      if (cmp > 0 || (cmp == 0 && !m_upperInclusive))
        return false;
    }
    return true;
  }

  public String toString()
  {
    return (m_lowerInclusive ? "[" : "(") + m_lower + "," + m_upper + (m_upperInclusive ? "]" : ")");
  }
}
