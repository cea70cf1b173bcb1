package oracle.cluster.verification.nodemgr;

/**
 * Thrown when the node manager cannot find the roles of the cluster's nodes.
 */
public class NodeManagerException extends Exception
{
  public NodeManagerException(String message)
  {
    super(message);
  }
}
