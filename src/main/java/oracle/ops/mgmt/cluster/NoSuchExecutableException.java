package oracle.ops.mgmt.cluster;

/**
 * Thrown when a tool of the cluster home is missing or cannot be run.
 */
public class NoSuchExecutableException extends Exception
{
  public NoSuchExecutableException(String message)
  {
    super(message);
  }
}
