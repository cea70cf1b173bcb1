package oracle.cluster.verification;

/**
 * How much a failed check matters: a critical failure fails the verification, an ignorable one
 * does not.
 */
public enum SeverityType
{
  CRITICAL,
  IGNORABLE
}
