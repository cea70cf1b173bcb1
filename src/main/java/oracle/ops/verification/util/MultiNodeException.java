package oracle.ops.verification.util;

/**
 * Thrown when an operation run on several nodes failed on some of them; the message names each
 * failed node with its error.
 */
public class MultiNodeException extends Exception
{
  public MultiNodeException(String message)
  {
    super(message);
  }
}
