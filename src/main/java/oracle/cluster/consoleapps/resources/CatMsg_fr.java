/*
 * Holds the French translations of the same numbered console-message catalogue, served through
 * java.util.ResourceBundle, which picks this class for French locales because of its _fr suffix.
 * The data lives in one static two-dimensional array. getContents passes that array to
 * ListResourceBundle, which turns it into a lookup map the first time it is needed and serves
 * every later request from that map. Each key maps to a String array of three elements: the French
 * message text, followed by cause and action lines left in English. Those values must be read with
 * getObject or getStringArray, because getString would fail with ClassCastException.
 */
package oracle.cluster.consoleapps.resources;

import java.util.ListResourceBundle;

/**
 * All bundle behaviour is inherited from ListResourceBundle: getObject, getKeys and the parent
 * chain. A key not present in this table is resolved from the parent bundle ResourceBundle links
 * above this one, if there is one. The table mirrors the other language variants key for key: 1000
 * to 1004 for command-line and cluster errors, 1100 to 1115 for qosctl user management, 1200 to
 * 1210 for activatepolicy.sh, and 99999 as a placeholder. That gives 33 rows.
 */
public class CatMsg_fr extends ListResourceBundle implements CatMsgID
{
  /**
   * This is the single hook ListResourceBundle requires. It is invoked lazily when the bundle
   * first needs its map, either for a lookup or for enumerating keys. Every row must be a pair of
   * a non-null String key and a non-null value, because ListResourceBundle throws
   * NullPointerException while loading a row with either element null. A new message is added by
   * inserting one more row into the table, never by overriding this method.
   */
  public Object [][] getContents() 
  {
          // Hands back the shared static array without copying it, so repeated calls return the
          // identical object. ListResourceBundle only reads this array while it builds its map and
          // does not ask for it again afterwards, so no per-call allocation is needed.
          return contents;
  }
  /**
   * Quoting rule for this table: every row whose text takes a {0} argument and contains an
   * apostrophe writes the apostrophe doubled. java.text.MessageFormat reads a lone ' as the start
   * of quoted text, so "L''utilisateur {0} existe déjà." formatted with "admin" gives
   * "L'utilisateur admin existe déjà.". Rows without an argument, such as 1004, 1115 and 1205,
   * keep single apostrophes. Row 1200 concatenates several literals into one constant string with
   * \n line breaks. Row 99999 uses bare "Cause" and "Action" texts without the *Cause: and
   * *Action: prefixes. The trailing comma after the last row adds no element.
   */
  private static final Object [][] contents = {

	{ "1000", new String[]
		{
		"Option de ligne de commande non valide {0}",
		"*Cause: The command line option supplied was invalid.",
		"*Action: Review the command usage and use a valid option." 
		}
	},
	{ "1001", new String[]
		{
		"Nombre d''arguments incorrect pour l''option de ligne de commande {0}",
		"*Cause: The number of arguments supplied was invalid for the specified command line option.",
		"*Action: Review the command usage and use the correct syntax." 
		}
	},
	
	{ "1002", new String[]
		{
		"Arguments d''entrée non valides pour l''option de ligne de commande {0}",
		"*Cause: The arguments supplied were invalid for the specified command line option.",
		"*Action: Review the command usage and use the correct input arguments." 
		}
	},
	{ "1003", new String[]
		{
		"Erreur inattendue : {0}",
		"*Cause: Command execution failed due to an unexpected error.",
		"*Action: If the error persists, contact Oracle Support Services." 
		}
	},
	{ "1004", new String[]
                {
                "Cluster Ready Services n'est pas en cours d'exécution sur le noeud local",
                "*Cause: Command execution failed due to Cluster Ready Services was not running on the local node.",
                "*Action: Start Cluster Ready Services on the local node and retry the command."
                }
        },
	{ "1100", new String[]
                {
                "Utilisateur non valide {0}",
                "*Cause: The authentication failed because the QoS Management user name does not exist.",
                "*Action: Specify an existing QoS Management user name."
                }
        },
	{ "1101", new String[]
                {
                "Authentification non valide pour l''utilisateur {0}",
                "*Cause: The authentication failed for the specified user.",
                "*Action: Enter the valid password for the specified user."
                }
        },
	{ "1102", new String[]
                {
                "L''utilisateur {0} existe déjà.",
                "*Cause: The request to add a new QoS Management user failed because the user name already exists.",
                "*Action: Specify a new QoS Management user name."
                }
        },
	{ "1103", new String[]
                {
                "L''utilisateur {0} n''existe pas.",
                "*Cause: The request to modify or delete the QoS Management user failed because the user name does not exist.",
                "*Action: Specify an existing QoS Management user name."
                }
        },
	{ "1104", new String[]
                {
                "Opération non autorisée ; {0} est un utilisateur obligatoire.",
                "*Cause: The request to delete the user failed because required users cannot be deleted.",
                "*Action: Specify a previously added user name."
                }
        },

	{ "1105", new String[]
                {
                "Les mots de passe ne concordent pas.",
                "*Cause: The passwords supplied did not match each other.",
                "*Action: Enter matching passwords."
                }
        },
	{ "1106", new String[]
                {
                "Syntaxe : qosctl [<qos_admin_user> <command>] | -help\n\n  Général\n    <qos_admin_user> - Utilisateur de la qualité de service authentifié. Vous serez invité à saisir le mot de passe de l'utilisateur.\n\n  Les commandes sont les suivantes :\n    -adduser <username> |\n    -listusers |\n    -remuser <username> |\n    -setpasswd <username> |\n    -help",
                "*Cause: Output message.",
                "*Action: None."
                }
        },
	{ "1107", new String[]
                {
                "Mot de passe de l'administrateur de la qualité de service : ",
                "*Cause: Output message.",
                "*Action: None."
                }
        },
	{ "1108", new String[]
                {
                "Nouveau mot de passe : ",
                "*Cause: Output message.",
                "*Action: None."
                }
        },
	{ "1109", new String[]
                {
                "Confirmer le nouveau mot de passe : ",
                "*Cause: Output message.",
                "*Action: None."
                }
        },
	{ "1110", new String[]
                {
                "Saisir le mot de passe : ",
                "*Cause: Output message.",
                "*Action: None."
                }
        },
	{ "1111", new String[]
                {
                "Utilisateur {0} ajouté.",
                "*Cause: Output message.",
                "*Action: None."
                }
        },

	{ "1112", new String[]
                {
                "Utilisateur {0} modifié.",
                "*Cause: Output message.",
                "*Action: None."
                }
        },
	{ "1113", new String[]
                {
                "Utilisateur {0} enlevé.",
                "*Cause: Output message.",
                "*Action: None."
                }
        },
	{ "1114", new String[]
                {
                "Les informations d''identification de l''utilisateur {0} n''existent pas.",
                "*Cause: The credentials for the specified user were not found in the shipped system-jazn-data.xml file.",
                "*Action: Contact Oracle Support Services."
                }
        },
        { "1115", new String[]
                {
                "impossible d'effectuer l'opération car la ressource OC4J est en cours d'exécution",
                "*Cause: The operation could not be performed because the OC4J resource was running.",
                "*Action: Stop the OC4J resource and then retry the operation."
                }
        },
	/*
	 * Activate policy command messages.
	 */
	{ "1200", new String[]
		{
		"Syntaxe :\n    activatepolicy.sh -user <user_name> -policy <policy_name>\n" +
		"Paramètres :\n    -user      <user_name>   Nom de l'utilisateur.\n" +
		"    -policy    <policy_name> Nom de la stratégie à activer.\n" +
		"                             Les noms de stratégie contenant des espaces doivent être indiqués entre guillemets. \n" +
		"Autres options :\n    -h, -help  Affiche les informations de la syntaxe activatepolicy\n",
		"*Cause: Output message.",
		"*Action: None."
		}
	},
	{ "1201", new String[]
	        {
	        "nombre incorrect d'arguments",
	        "*Cause: An incorrect number of command line arguments was specified.",
	        "*Action: Review the command usage and use the correct input arguments." 
	        }
	},
	{ "1202", new String[]
	        {
	        "argument non valide : {0}",
	        "*Cause: An invalid command line argument was specified.",
	        "*Action: Review the command usage and use the correct input arguments." 
	        }
	},
	/*
	 * Required privilege for execution.
	 */
	{ "1203", new String[]
		{
		"L''utilisateur {0} n''est pas autorisé à exécuter cette commande.",
		"*Cause: The specified user did not have sufficient privileges to execute the command.",
		"*Action: Specify an existing user in the credential store with sufficient privileges as indicated in the accompanying messages."
		}
	},
	{ "1204", new String[]
		{
		"Le nom utilisateur {0} n''existe pas.",
		"*Cause: The specified user was not found in the credential store.",
		"*Action: Specify an existing user in the credential store."
		}
	},	
	{ "1205", new String[]
		{
		"La banque d'informations d'identification APPQOSADMIN n'existe pas.",
		"*Cause: The credential store type APPQOSADMIN was not found.",
		"*Action: Contact Oracle Support Services for assistance."
		}
	},

	/*
	 * Activate policy command errors.
	 */
	{ "1206", new String[]
	        {
	        "Le nom de stratégie {0} n''existe pas.",
	        "*Cause: The specified policy name did not exist in the current policy set.",
	        "*Action: Specify a policy name that exists within the current policy set." 
	        }
	},
	{ "1207", new String[]
	        {
	        "La ressource OC4J n'est pas en ligne.",
	        "*Cause: The OC4J resource was not online.",
	        "*Action: Start OC4J using the 'srvctl start oc4j' command." 
	        }
	},
	{ "1208", new String[]
	        {
	        "La ressource OC4J n'existe pas.",
	        "*Cause: The OC4J resource was not found.",
	        "*Action: Create the OC4J resource using the 'srvctl add oc4j' command." 
	        }
	},
	{ "1209", new String[]
	        {
	        "Le serveur de gestion de la qualité de service (QoS) n'est pas en cours d'exécution dans la ressource OC4J.",
	        "*Cause: The Quality of Service Management (QoS) server was not running in the OC4J resource.",
	        "*Action: Contact Oracle Support Services." 
	        }
	},
	{ "1210", new String[]
	        {
	        "Le serveur de gestion de la qualité de service (QoS) présente plusieurs instances.",
	        "*Cause: Multiple Quality of Service Management (QoS) servers were found.",
	        "*Action: Contact Oracle Support Services." 
	        }
	},

	// Dummy message
	{ "99999", new String[]
        {
        "Message dummy",
        "Cause",
        "Action"
        }
	},
  };
}
