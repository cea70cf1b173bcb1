package oracle.ops.verification.framework.util;

/**
 * Thrown when the cluster home of the local node cannot be found.
 */
public class HAHomeNotFoundException extends Exception
{
  public HAHomeNotFoundException(String message)
  {
    super(message);
  }
}
