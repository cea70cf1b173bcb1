package oracle.ops.verification.framework.util;

/**
 * Thrown when the Oracle inventory pointer file or inventory cannot be read or is not valid.
 */
public class InvalidOUIInventoryDataException extends Exception
{
  public InvalidOUIInventoryDataException(String message)
  {
    super(message);
  }
}
