/*
 * Supplies the default-locale text for the console tools' messages as a java.util.ResourceBundle
 * keyed by the numeric-string IDs declared in CatMsgID. Each value is a three-element String
 * array: the message text, a "*Cause:" line and an "*Action:" line. Callers therefore read an
 * entry with getObject or getStringArray, because getString would throw ClassCastException on an
 * array value. When ResourceBundle.getBundle resolves this base name for a locale that has its own
 * table, such as CatMsg_de, this class is the parent, and any key missing from the localized table
 * is looked up here.
 */
package oracle.cluster.consoleapps.resources;

import java.util.ListResourceBundle;

/**
 * Implementing CatMsgID lets the table below name its keys, such as COMMON_INVALID_OPTION, without
 * qualification. The interface adds only constants, so all lookup behaviour comes from
 * ListResourceBundle, which builds its key map from getContents the first time it is needed.
 */
public class CatMsg extends ListResourceBundle implements CatMsgID
{
  /**
   * Each row is a {key, value} pair in the shape ListResourceBundle expects: column 0 is an ID
   * string and column 1 is the String array. For example, getStringArray("1101") yields "Invalid
   * authentication for user {0}" followed by its cause and action lines. "{0}" is
   * java.text.MessageFormat placeholder syntax for one argument, such as a user or option name.
   * Texts without a placeholder, like the prompts, are complete as written, and the English
   * prompts end with a space so typed input starts after a gap. The usage texts embed \n, so one
   * entry prints as several lines.
   */
  private static final Object[][] contents =
    new Object[][]
    {
      /* Common Messages */
      {
        COMMON_INVALID_OPTION,
        new String[] { "Invalid command line option {0}", "*Cause: The command line option supplied was invalid.", "*Action: Review the command usage and use a valid option." }
      },
      {
        COMMON_INVALID_NUMBER_ARGS,
        new String[] { "Incorrect number of arguments for the command line option {0}", "*Cause: The number of arguments supplied was invalid for the specified command line option.", "*Action: Review the command usage and use the correct syntax." }
      },
      {
        COMMON_INVALID_INPUT_ARGS,
        new String[] { "Invalid input arguments for the command line option {0}", "*Cause: The arguments supplied were invalid for the specified command line option.", "*Action: Review the command usage and use the correct input arguments." }
      },
      {
        COMMON_UNEXPECTED_ERROR,
        new String[] { "Unexpected error: {0}", "*Cause: Command execution failed due to an unexpected error.", "*Action: If the error persists, contact Oracle Support Services." }
      },
      {
        COMMON_CRSD_OFFLINE,
        new String[] { "Cluster Ready Services is not running on the local node", "*Cause: Command execution failed due to Cluster Ready Services was not running on the local node.", "*Action: Start Cluster Ready Services on the local node and retry the command." }
      },
      {
        QOSCTL_INVALID_USER,
        new String[] { "Invalid user {0}", "*Cause: The authentication failed because the QoS Management user name does not exist.", "*Action: Specify an existing QoS Management user name." }
      },
      {
        QOSCTL_AUTH_FAILED,
        new String[] { "Invalid authentication for user {0}", "*Cause: The authentication failed for the specified user.", "*Action: Enter the valid password for the specified user." }
      },
      {
        QOSCTL_USER_EXISTS,
        new String[] { "User {0} already exists.", "*Cause: The request to add a new QoS Management user failed because the user name already exists.", "*Action: Specify a new QoS Management user name." }
      },
      {
        QOSCTL_USER_NOT_EXISTS,
        new String[] { "User {0} does not exist.", "*Cause: The request to modify or delete the QoS Management user failed because the user name does not exist.", "*Action: Specify an existing QoS Management user name." }
      },
      {
        QOSCTL_REQUIRED_USER,
        new String[] { "Operation not permitted; {0} is a required user.", "*Cause: The request to delete the user failed because required users cannot be deleted.", "*Action: Specify a previously added user name." }
      },
      {
        QOSCTL_PASSWORD_UNMATCHED,
        new String[] { "Passwords do not match.", "*Cause: The passwords supplied did not match each other.", "*Action: Enter matching passwords." }
      },
      {
        QOSCTL_COMMAND_USAGE,
        new String[] { "Usage: qosctl [<qos_admin_user> <command>] | -help\n\n  General\n    <qos_admin_user> - QoS authenticated user. The user's password will be prompted for.\n\n  Commands are:\n    -adduser <username> |\n    -listusers |\n    -remuser <username> |\n    -setpasswd <username> |\n    -activatepolicy <policyname> |\n    -help", "*Cause: Output message.", "*Action: None." }
      },
      {
        QOSCTL_ADMIN_PROMPT,
        new String[] {"QoS administrator password: ", "*Cause: Output message.", "*Action: None." }
      },
      {
        QOSCTL_NEW_PASSWD_PROMPT,
        new String[] {"New password: ", "*Cause: Output message.", "*Action: None." }
      },
      {
        QOSCTL_CONFIRM_PASSWD_PROMPT,
        new String[] {"Confirm new password: ", "*Cause: Output message.", "*Action: None." }
      },
      {
        QOSCTL_USER_PASSWD_PROMPT,
        new String[] {"Enter password: ", "*Cause: Output message.", "*Action: None." }
      },
      {
         QOSCTL_USER_ADDED,
         new String[] {"User {0} added successfully.", "*Cause: Output message.", "*Action: None."}
      },
      {
        QOSCTL_USER_MODIFIED,
        new String[] {"User {0} modified successfully.", "*Cause: Output message.", "*Action: None."}
      },
      {
        QOSCTL_USER_REMOVED,
        new String[] {"User {0} removed successfully.", "*Cause: Output message.", "*Action: None."}
      },
      {
        QOSCTL_CREDENTIALS_NOT_FOUND,
        new String[] { "The credentials for user {0} do not exist.", "*Cause: The credentials for the specified user were not found in the shipped system-jazn-data.xml file.", "*Action: Contact Oracle Support Services." }
      },
      {
        QOSCTL_OP_DENIED_OC4J_RUNNING,
        new String[] { "cannot perform the operation because the OC4J resource is running", "*Cause: The operation could not be performed because the OC4J resource was running.", "*Action: Stop the OC4J resource and then retry the operation." }
      },
      {
        SWITCHPOLICY_USAGE,
        new String[] { "Usage:\n    activatepolicy.sh -user <user_name> -policy <policy_name>\nParameters:\n    -user      <user_name>   Name of the user.\n    -policy    <policy_name> Name of the policy to activate.\n                             Policy names containing spaces need to be quoted. \nOther options:\n    -h, -help  Prints the activatepolicy usage information\n", "*Cause: Output message.", "*Action: None." }
      },
      {
        SWITCHPOLICY_INCORRECT_NUM_ARGS,
        new String[] { "incorrect number of arguments", "*Cause: An incorrect number of command line arguments was specified.", "*Action: Review the command usage and use the correct input arguments."}
      },
      {
        SWITCHPOLICY_UN_EXPECTED_ARGUMENT,
        new String[] { "invalid argument: {0}", "*Cause: An invalid command line argument was specified.", "*Action: Review the command usage and use the correct input arguments."}
      },
      {
        SWITCHPOLICY_USER_NOT_AUTHORIZED,
        new String[] { "User {0} is not authorized to execute this command.", "*Cause: The specified user did not have sufficient privileges to execute the command.", "*Action: Specify an existing user in the credential store with sufficient privileges as indicated in the accompanying messages."}
      },
      {
        SWITCHPOLICY_USER_NOT_FOUND,
        new String[] { "User name {0} does not exist.", "*Cause: The specified user was not found in the credential store.", "*Action: Specify an existing user in the credential store."}
      },
      {
        SWITCHPOLICY_WALLET_NOT_FOUND,
        new String[] { "The credential store APPQOSADMIN does not exist.", "*Cause: The credential store type APPQOSADMIN was not found.", "*Action: Contact Oracle Support Services for assistance."}
      },
      {
        SWITCHPOLICY_POLICY_NOT_FOUND,
        new String[] { "The policy name {0} does not exist.", "*Cause: The specified policy name did not exist in the current policy set.", "*Action: Specify a policy name that exists within the current policy set."}
      },
      {
        SWITCHPOLICY_OC4J_NOT_RUNNING,
        new String[] { "The OC4J resource is not online.", "*Cause: The OC4J resource was not online.", "*Action: Start OC4J using the 'srvctl start oc4j' command."}
      },
      {
        SWITCHPOLICY_OC4J_NOT_AVAILABLE,
        new String[] { "The OC4J resource does not exist.", "*Cause: The OC4J resource was not found.", "*Action: Create the OC4J resource using the 'srvctl add oc4j' command."}
      },
      {
        SWITCHPOLICY_INSTANCE_NOT_FOUND,
        new String[] { "The Quality of Service Management (QoS) server is not running in the OC4J resource.", "*Cause: The Quality of Service Management (QoS) server was not running in the OC4J resource.", "*Action: Contact Oracle Support Services."}
      },
      {
        SWITCHPOLICY_TOO_MANY_INSTANCES,
        new String[] { "QoS Management server has multiple instances.", "*Cause: Multiple Quality of Service Management (QoS) servers were found.", "*Action: Contact Oracle Support Services."}
      },
      {
        SWITCHPOLICY_LOG_LEVEL,
        new String[] { "The log level {0} is not valid.", "*Cause: An error was encountered during trace-logging because the environment variable QOS_TRACE_LEVEL was not set to a valid log level.", "*Action: Specify a valid log level in the QOS_TRACE_LEVEL environment variable. The valid values are OFF, SEVERE, WARNING, INFO, CONFIG, FINE, FINER, FINEST, and ALL. If the problem persists, contact Oracle Support Services."}
      },
      {
        DUMMY,
        new String[] {"Dummy message", "Cause", "Action"}
      }
    };

  /**
   * ListResourceBundle calls this when it first needs a lookup; message callers go through
   * getObject or getStringArray instead. It returns the static array itself rather than a copy, so
   * every instance of this bundle shares one table, and a write into the returned array would be
   * seen by all of them.
   */
  public Object[][] getContents()
  {
    // If any row held a null key or value, ListResourceBundle would throw NullPointerException
    // when it builds its map from this array. If a key were repeated, the later row would replace
    // the earlier one in that map, leaving the first unreachable.
    return contents;
  }
}
