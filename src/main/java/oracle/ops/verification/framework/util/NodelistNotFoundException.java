package oracle.ops.verification.framework.util;

/**
 * Thrown when the name of a node (such as the local one) cannot be found.
 */
public class NodelistNotFoundException extends Exception
{
  public NodelistNotFoundException(String message)
  {
    super(message);
  }
}
