package oracle.ops.verification.resources;

/**
 * Defines the facility of the cluster verification messages; their IDs are used directly as
 * resource bundle keys.
 */
public interface PrvfMsgID
{
  public final static String facility = "Prvf";
}
