package oracle.ops.verification.framework.util;

/**
 * Thrown when the ASM disk groups cannot be asked for at all.
 */
public class ASMDiskGroupsUtilException extends Exception
{
  public ASMDiskGroupsUtilException(String message)
  {
    super(message);
  }
}
