package oracle.cluster.verification.common;

/**
 * Thrown when a cluster verification utility cannot find what it was asked for.
 */
public class CVUException extends Exception
{
  public CVUException(String message)
  {
    super(message);
  }
}
