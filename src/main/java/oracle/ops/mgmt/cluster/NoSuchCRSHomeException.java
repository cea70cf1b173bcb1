package oracle.ops.mgmt.cluster;

/**
 * Thrown when the cluster home is not given or does not exist.
 */
public class NoSuchCRSHomeException extends Exception
{
  public NoSuchCRSHomeException(String message)
  {
    super(message);
  }
}
