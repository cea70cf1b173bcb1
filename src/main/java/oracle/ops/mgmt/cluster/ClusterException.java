package oracle.ops.mgmt.cluster;

/**
 * Thrown when a cluster command cannot be carried out on a node, e.g. because the node cannot be
 * reached.
 */
public class ClusterException extends Exception
{
  public ClusterException(String message)
  {
    super(message);
  }
}
