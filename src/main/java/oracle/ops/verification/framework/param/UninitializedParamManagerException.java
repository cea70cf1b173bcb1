package oracle.ops.verification.framework.param;

/**
 * Thrown when the parameters are asked for before the command line has been parsed.
 */
public class UninitializedParamManagerException extends Exception
{
  public UninitializedParamManagerException(String message)
  {
    super(message);
  }
}
