package oracle.ops.verification.framework.util;

/**
 * Thrown when a value cannot be compared with the bounds of a range.
 */
public class InvalidRangeManipulationException extends Exception
{
  public InvalidRangeManipulationException(String message)
  {
    super(message);
  }
}
