package oracle.ops.verification.util;

/**
 * Thrown when an operation fails on some of the nodes it runs on; the message names them.
 */
public class MultiNodeException extends Exception
{
  public MultiNodeException(String message)
  {
    super(message);
  }
}
