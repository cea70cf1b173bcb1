package oracle.cluster.verification;

/**
 * Thrown when a result holds no expected or actual value.
 */
public class ResultValuesUnavailableException extends Exception
{
  public ResultValuesUnavailableException(String message)
  {
    super(message);
  }
}
