package oracle.ops.mgmt.nativesystem;

/**
 * Thrown when the platform cannot answer a question about the running process.
 */
public class NativeException extends Exception
{
  public NativeException(String message)
  {
    super(message);
  }
}
