package oracle.cluster.verification;

/**
 * The result of a verification on one node.
 */
public interface VerificationResult
{
  /** Name of the node the result belongs to. */
  String getNode();

  /** Status code: 1 passed, 2 operation failed, 3 verification failed, 4 warning, 5 unknown, 6 not applicable. */
  int getStatus();
}
