package oracle.ops.verification.framework.engine.task;

import oracle.ops.mgmt.nativesystem.NativeSystem;

/**
 * Unix part of the free space check: the command that describes the file system holding a path,
 * and the fields of what it prints.
 */
public class sTaskFreeSpace
{
  /** What getData gives for a field the output does not hold. */
  private static final String UNKNOWN = "UNKNOWN";

  public sTaskFreeSpace()
  {
  }

  /**
   * A shell command printing the df line (file system, size, used, available, use%, mount point)
   * of the file system holding the path, or of its nearest existing ancestor when the path does
   * not exist.
   */
  public String getCommand(String path)
  {
    return "p=" + NativeSystem.quote(path) + "; while [ ! -e \"$p\" ] && [ \"$p\" != / ]; do "
           + "p=$(dirname \"$p\"); done; df -P -- \"$p\" | tail -n 1";
  }

  /**
   * Field index (0: the file system) of the last line of the command's output, or "UNKNOWN".
   */
  public String getData(String cmdOut, int index)
  {
    String[] lines = cmdOut.trim().split("\n");
    String[] fields = lines[lines.length - 1].trim().split("\\s+");
    return lines[0].length() > 0 && index < fields.length ? fields[index] : UNKNOWN;
  }
}
