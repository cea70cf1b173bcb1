package oracle.ops.mgmt.cluster;

/**
 * Thrown when a cluster tool fails or prints what cannot be read.
 */
public class ClusterInfoException extends Exception
{
  public ClusterInfoException(String message)
  {
    super(message);
  }
}
