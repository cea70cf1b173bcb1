package oracle.ops.verification.framework.network;

/**
 * Thrown when the network configuration of a node cannot be read.
 */
public class NetworkException extends Exception
{
  public NetworkException(String message)
  {
    super(message);
  }
}
