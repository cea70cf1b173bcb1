/*
 * Declares the message IDs shared by the console-tool resource bundles. Each constant is a numeric
 * string used as a bundle key, and CatMsg and CatMsg_de implement this interface so their tables
 * can name the keys directly. The IDs are grouped by range: 1000s for common errors, 1100s for
 * qosctl and 1200s for activatepolicy. Every value is distinct, which keeps each bundle row
 * reachable.
 */
package oracle.cluster.consoleapps.resources;

/**
 * Defines the message IDs used by the oracle.cluster.consoleapps package.
 */
public interface CatMsgID
{
  /**
   * Unlike the other constants, this value is not a message ID, and it appears as a key in none of
   * the bundle tables.
   */
  public final static String facility = "Cat";

  /**
   * Bundle lookup compares these values as strings, so "1000" and "01000" would be different keys.
   * A new ID needs a row in CatMsg, because a key absent from every bundle in the chain makes
   * ResourceBundle throw MissingResourceException.
   */
  public final static String COMMON_INVALID_OPTION        = "1000";
  public final static String COMMON_INVALID_NUMBER_ARGS   = "1001";
  public final static String COMMON_INVALID_INPUT_ARGS    = "1002";
  public final static String COMMON_UNEXPECTED_ERROR      = "1003";
  public final static String COMMON_CRSD_OFFLINE          = "1004";

  public final static String QOSCTL_INVALID_USER          = "1100";
  public final static String QOSCTL_AUTH_FAILED           = "1101";
  public final static String QOSCTL_USER_EXISTS           = "1102";
  public final static String QOSCTL_USER_NOT_EXISTS       = "1103";
  public final static String QOSCTL_REQUIRED_USER         = "1104";
  public final static String QOSCTL_PASSWORD_UNMATCHED    = "1105";
  public final static String QOSCTL_COMMAND_USAGE         = "1106";
  public final static String QOSCTL_ADMIN_PROMPT          = "1107";
  public final static String QOSCTL_NEW_PASSWD_PROMPT     = "1108";
  public final static String QOSCTL_CONFIRM_PASSWD_PROMPT = "1109";
  public final static String QOSCTL_USER_PASSWD_PROMPT    = "1110";
  public final static String QOSCTL_USER_ADDED            = "1111";
  public final static String QOSCTL_USER_MODIFIED         = "1112";
  public final static String QOSCTL_USER_REMOVED          = "1113";
  public final static String QOSCTL_CREDENTIALS_NOT_FOUND = "1114";
  public final static String QOSCTL_OP_DENIED_OC4J_RUNNING = "1115";

  public final static String SWITCHPOLICY_USAGE                   = "1200";
  public final static String SWITCHPOLICY_INCORRECT_NUM_ARGS      = "1201";
  public final static String SWITCHPOLICY_UN_EXPECTED_ARGUMENT    = "1202";
  public final static String SWITCHPOLICY_USER_NOT_AUTHORIZED     = "1203";
  public final static String SWITCHPOLICY_USER_NOT_FOUND          = "1204";
  public final static String SWITCHPOLICY_WALLET_NOT_FOUND        = "1205";
  public final static String SWITCHPOLICY_POLICY_NOT_FOUND        = "1206";
  public final static String SWITCHPOLICY_OC4J_NOT_RUNNING        = "1207";
  public final static String SWITCHPOLICY_OC4J_NOT_AVAILABLE      = "1208";
  public final static String SWITCHPOLICY_INSTANCE_NOT_FOUND      = "1209";
  public final static String SWITCHPOLICY_TOO_MANY_INSTANCES      = "1210";
  public final static String SWITCHPOLICY_LOG_LEVEL               = "1211";

  /**
   * 99999 lies outside every numbered range above, so it cannot collide with IDs added to those
   * groups.
   */
  public final static String DUMMY                        = "99999";
}
