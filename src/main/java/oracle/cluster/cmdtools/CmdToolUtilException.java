package oracle.cluster.cmdtools;

/**
 * Thrown when a cluster command-line tool cannot be run or its output not read.
 */
public class CmdToolUtilException extends Exception
{
  public CmdToolUtilException(String message)
  {
    super(message);
  }
}
