package oracle.cluster.verification;

/**
 * Thrown when a verification cannot be carried out.
 */
public class VerificationException extends Exception
{
  public VerificationException(String message)
  {
    super(message);
  }
}
