package oracle.cluster.verification;

/**
 * An error recorded by a verification, for a node or for the whole check.
 */
public interface VerificationError
{
  /** The text of the error as shown to the user. */
  String getErrorMessage();
}
