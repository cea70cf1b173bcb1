package oracle.ops.verification.framework.util;

/**
 * Thrown when the environment of the verification (remote shell or copy, group) is not usable.
 */
public class InvalidEnvironmentException extends Exception
{
  public InvalidEnvironmentException(String message)
  {
    super(message);
  }
}
