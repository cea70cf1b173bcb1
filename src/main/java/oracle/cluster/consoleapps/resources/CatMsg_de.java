/*
 * Supplies the German message table for the console tools; ResourceBundle.getBundle picks it for
 * the base name CatMsg when asked for a German locale. Each row pairs an ID from CatMsgID with a
 * three-element String array. Only the first element, the message text, is translated; the
 * "*Cause:" and "*Action:" lines stay in English except in the DUMMY row. A key absent from this
 * table is resolved through the parent bundle CatMsg, so a German lookup of such an ID still
 * returns the English text.
 */
package oracle.cluster.consoleapps.resources;

import java.util.ListResourceBundle;

/**
 * Implementing CatMsgID gives unqualified access to the same key constants CatMsg uses, so both
 * tables are keyed by identical strings. A row here overrides the parent only when its key string
 * matches exactly.
 */
public class CatMsg_de extends ListResourceBundle implements CatMsgID
{
  /**
   * Rows keep the same {key, String[]} shape as CatMsg, so a caller can take element 0 as the text
   * and elements 1 and 2 as cause and action for either locale. Placeholders keep the same index
   * as in the English text, so an argument lands in the same place. For example, "Benutzer {0}
   * erfolgreich hinzugefügt." formatted with "admin" gives "Benutzer admin erfolgreich
   * hinzugefügt.".
   */
  private static final Object[][] contents =
    new Object[][]
    {
      /* Common Messages */
      {
        COMMON_INVALID_OPTION,
        new String[] { "Ungültige Befehlszeilenoption {0}", "*Cause: The command line option supplied was invalid.", "*Action: Review the command usage and use a valid option." }
      },
      {
        COMMON_INVALID_NUMBER_ARGS,
        new String[] { "Falsche Anzahl Argumente für die Befehlszeilenoption {0}", "*Cause: The number of arguments supplied was invalid for the specified command line option.", "*Action: Review the command usage and use the correct syntax." }
      },
      {
        COMMON_INVALID_INPUT_ARGS,
        new String[] { "Ungültige Eingabeargumente für die Befehlszeilenoption {0}", "*Cause: The arguments supplied were invalid for the specified command line option.", "*Action: Review the command usage and use the correct input arguments." }
      },
      {
        COMMON_UNEXPECTED_ERROR,
        new String[] { "Unerwarteter Fehler: {0}", "*Cause: Command execution failed due to an unexpected error.", "*Action: If the error persists, contact Oracle Support Services." }
      },
      {
        COMMON_CRSD_OFFLINE,
        new String[] { "Cluster Ready Services wird auf dem lokalen Knoten nicht ausgeführt", "*Cause: Command execution failed due to Cluster Ready Services was not running on the local node.", "*Action: Start Cluster Ready Services on the local node and retry the command." }
      },
      {
        QOSCTL_INVALID_USER,
        new String[] { "Ungültiger Benutzer {0}", "*Cause: The authentication failed because the QoS Management user name does not exist.", "*Action: Specify an existing QoS Management user name." }
      },
      {
        QOSCTL_AUTH_FAILED,
        new String[] { "Ungültige Authentifizierung für Benutzer {0}", "*Cause: The authentication failed for the specified user.", "*Action: Enter the valid password for the specified user." }
      },
      {
        QOSCTL_USER_EXISTS,
        new String[] { "Benutzer {0} ist bereits vorhanden.", "*Cause: The request to add a new QoS Management user failed because the user name already exists.", "*Action: Specify a new QoS Management user name." }
      },
      {
        QOSCTL_USER_NOT_EXISTS,
        new String[] { "Benutzer {0} ist nicht vorhanden.", "*Cause: The request to modify or delete the QoS Management user failed because the user name does not exist.", "*Action: Specify an existing QoS Management user name." }
      },
      {
        QOSCTL_REQUIRED_USER,
        new String[] { "Vorgang nicht zulässig; {0} ist ein erforderlicher Benutzer.", "*Cause: The request to delete the user failed because required users cannot be deleted.", "*Action: Specify a previously added user name." }
      },
      {
        QOSCTL_PASSWORD_UNMATCHED,
        new String[] { "Die Kennwörter stimmen nicht überein.", "*Cause: The passwords supplied did not match each other.", "*Action: Enter matching passwords." }
      },
      {
        QOSCTL_COMMAND_USAGE,
        new String[] { "Verwendung: qosctl [<qos_admin_user> <command>] | -help\n\n  Allgemein\n    <qos_admin_user> - QoS-authentifizierter Benutzer. Der Benutzer wird zur Eingabe des Kennworts aufgefordert.\n\n  Befehle lauten:\n    -adduser <username> |\n    -listusers |\n    -remuser <username> |\n    -setpasswd <username> |\n    -help", "*Cause: Output message.", "*Action: None." }
      },
      {
        QOSCTL_ADMIN_PROMPT,
        new String[] {"QoS-Administratorkennwort: ", "*Cause: Output message.", "*Action: None." }
      },
      {
        QOSCTL_NEW_PASSWD_PROMPT,
        new String[] {"Neues Kennwort:", "*Cause: Output message.", "*Action: None." }
      },
      {
        QOSCTL_CONFIRM_PASSWD_PROMPT,
        new String[] {"Neues Kennwort bestätigen:", "*Cause: Output message.", "*Action: None." }
      },
      {
        QOSCTL_USER_PASSWD_PROMPT,
        new String[] {"Kennwort eingeben:", "*Cause: Output message.", "*Action: None." }
      },
      {
        QOSCTL_USER_ADDED,
        new String[] {"Benutzer {0} erfolgreich hinzugefügt.", "*Cause: Output message.", "*Action: None."}
      },
      {
        QOSCTL_USER_MODIFIED,
        new String[] {"Benutzer {0} erfolgreich geändert.", "*Cause: Output message.", "*Action: None."}
      },
      {
        QOSCTL_USER_REMOVED,
        new String[] {"Benutzer {0} erfolgreich entfernt.", "*Cause: Output message.", "*Action: None."}
      },
      {
        QOSCTL_CREDENTIALS_NOT_FOUND,
        new String[] { "Die Zugangsdaten für Benutzer {0} sind nicht vorhanden.", "*Cause: The credentials for the specified user were not found in the shipped system-jazn-data.xml file.", "*Action: Contact Oracle Support Services." }
      },
      {
        QOSCTL_OP_DENIED_OC4J_RUNNING,
        new String[] { "Vorgang kann nicht ausgeführt werden, weil die OC4J-Ressource ausgeführt wird", "*Cause: The operation could not be performed because the OC4J resource was running.", "*Action: Stop the OC4J resource and then retry the operation." }
      },
      {
        SWITCHPOLICY_USAGE,
        new String[] { "Verwendung:\n    activatepolicy.sh -user <user_name> -policy <policy_name>\nParameter:\n    -user      <user_name>   Name des Benutzers.\n    -policy    <policy_name> Name der zu aktivierenden Policy.\n                             Policy-Namen, die Leerzeichen enthalten, müssen in Anführungszeichen gesetzt werden. \nWeitere Optionen:\n    -h, -help  Druckt die Informationen zur Verwendung von activatepolicy\n", "*Cause: Output message.", "*Action: None." }
      },
      {
        SWITCHPOLICY_INCORRECT_NUM_ARGS,
        new String[] { "falsche Anzahl von Argumenten", "*Cause: An incorrect number of command line arguments was specified.", "*Action: Review the command usage and use the correct input arguments."}
      },
      {
        SWITCHPOLICY_UN_EXPECTED_ARGUMENT,
        new String[] { "ungültiges Argument: {0}", "*Cause: An invalid command line argument was specified.", "*Action: Review the command usage and use the correct input arguments."}
      },
      {
        SWITCHPOLICY_USER_NOT_AUTHORIZED,
        new String[] { "Der Benutzer {0} ist nicht autorisiert, diesen Befehl auszuführen", "*Cause: The specified user did not have sufficient privileges to execute the command.", "*Action: Specify an existing user in the credential store with sufficient privileges as indicated in the accompanying messages."}
      },
      {
        SWITCHPOLICY_USER_NOT_FOUND,
        new String[] { "Benutzername {0} ist nicht vorhanden.", "*Cause: The specified user was not found in the credential store.", "*Action: Specify an existing user in the credential store."}
      },
      {
        SWITCHPOLICY_WALLET_NOT_FOUND,
        new String[] { "Der Zugangsdatenspeicher APPQOSADMIN ist nicht vorhanden.", "*Cause: The credential store type APPQOSADMIN was not found.", "*Action: Contact Oracle Support Services for assistance."}
      },
      {
        SWITCHPOLICY_POLICY_NOT_FOUND,
        new String[] { "Der Policy-Name {0} ist nicht vorhanden.", "*Cause: The specified policy name did not exist in the current policy set.", "*Action: Specify a policy name that exists within the current policy set."}
      },
      {
        SWITCHPOLICY_OC4J_NOT_RUNNING,
        new String[] { "Die OC4J-Ressource ist nicht online", "*Cause: The OC4J resource was not online.", "*Action: Start OC4J using the 'srvctl start oc4j' command."}
      },
      {
        SWITCHPOLICY_OC4J_NOT_AVAILABLE,
        new String[] { "Die OC4J-Ressource ist nicht vorhanden", "*Cause: The OC4J resource was not found.", "*Action: Create the OC4J resource using the 'srvctl add oc4j' command."}
      },
      {
        SWITCHPOLICY_INSTANCE_NOT_FOUND,
        new String[] { "Der Quality of Service Management-(QoS-)Server wird in der OC4J-Ressource nicht ausgeführt.", "*Cause: The Quality of Service Management (QoS) server was not running in the OC4J resource.", "*Action: Contact Oracle Support Services."}
      },
      {
        SWITCHPOLICY_TOO_MANY_INSTANCES,
        new String[] { "QoS Management-Server verfügt über mehrere Instanzen.", "*Cause: Multiple Quality of Service Management (QoS) servers were found.", "*Action: Contact Oracle Support Services."}
      },
      {
        DUMMY,
        new String[] {"Dummy-Meldung", "Ursache", "Maßnahme"}
      }
    };

  /**
   * ListResourceBundle calls this to build its lookup map for each bundle instance. The static
   * array is returned directly, so all instances share it, and a write into it would show in every
   * one.
   */
  public Object[][] getContents()
  {
    // As with the English table, a null key or value in any row raises NullPointerException when
    // the map is built, and a repeated key keeps only the later row.
    return contents;
  }
}
