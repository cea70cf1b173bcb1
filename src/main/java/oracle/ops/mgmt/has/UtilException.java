package oracle.ops.mgmt.has;

/**
 * Failure of a cluster home check; the message tells the reason.
 */
public class UtilException extends Exception
{
  private static final long serialVersionUID = 1L;

  public UtilException(String message)
  {
    super(message);
  }

  public UtilException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
