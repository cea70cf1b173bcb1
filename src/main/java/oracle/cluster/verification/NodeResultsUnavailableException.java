package oracle.cluster.verification;

/**
 * Thrown when a result set holds no per-node results.
 */
public class NodeResultsUnavailableException extends Exception
{
  public NodeResultsUnavailableException(String message)
  {
    super(message);
  }
}
