package oracle.ops.mgmt.cluster;

/**
 * Thrown when a path on a node cannot be checked, because the node cannot be reached.
 */
public class RemoteDirException extends Exception
{
  public RemoteDirException(String message)
  {
    super(message);
  }
}
