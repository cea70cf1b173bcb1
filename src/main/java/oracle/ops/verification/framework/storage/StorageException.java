package oracle.ops.verification.framework.storage;

/**
 * Thrown when the storage of a path cannot be found or checked.
 */
public class StorageException extends Exception
{
  public StorageException(String message)
  {
    super(message);
  }
}
