package oracle.cluster.verification;

/**
 * Thrown when a path given for a verification is not valid.
 */
public class InvalidPathException extends Exception
{
  public InvalidPathException(String message)
  {
    super(message);
  }
}
