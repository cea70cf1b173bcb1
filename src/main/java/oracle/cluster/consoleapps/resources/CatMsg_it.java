/*
 * Provides the Italian texts for the numbered console-message catalogue. ResourceBundle selects
 * this class for Italian locales from its _it suffix. The only state is a static table:
 * getContents passes it to ListResourceBundle, which loads it once into a key-to-value map and
 * answers later lookups from there. Each value is a three-string array with the Italian message
 * first, then a cause line and an action line kept in English. Callers therefore use getObject or
 * getStringArray to read entries, since getString casts to String and throws ClassCastException on
 * an array value.
 */
package oracle.cluster.consoleapps.resources;

import java.util.ListResourceBundle;

/**
 * Nothing is overridden besides getContents, so key lookup, key listing and parent-bundle fallback
 * behave exactly as ListResourceBundle defines them. A key absent here falls through to any parent
 * bundle ResourceBundle has attached. The rows follow the same numbering as the other
 * translations: 1000 to 1004 for command-line and cluster errors, 1100 to 1115 for qosctl user
 * administration, 1200 to 1210 for activatepolicy.sh, and 99999 as a placeholder entry. That is 33
 * entries in total.
 */
public class CatMsg_it extends ListResourceBundle implements CatMsgID
{
  /**
   * ListResourceBundle invokes this lazily the first time the bundle's map is needed, for a lookup
   * or for listing keys. Each row returned must pair a non-null String key with a non-null value,
   * because a null in either position makes ListResourceBundle throw NullPointerException while
   * loading. To add a message, insert a row into the table using the same numeric-string key
   * format.
   */
  public Object [][] getContents() 
  {
      // Returns the one static array itself, not a copy, so each call gives the same object.
      // ListResourceBundle consults it only while building its lookup map, and serves later
      // requests from that map without calling back here.
      return contents;
  }

  /**
   * In Italian rows that take a {0} argument, apostrophes are doubled, as in "L''utente {0} esiste
   * già.", because java.text.MessageFormat treats a lone ' as an opening quote. With the argument
   * "admin" that row formats to "L'utente admin esiste già.". Rows with no argument, such as 1115
   * and 1205, and the usage texts 1106 and 1200, keep single apostrophes. Row 1200 is assembled
   * from literals joined with + into one constant string with \n breaks. Row 99999 lacks the
   * *Cause: and *Action: prefixes used elsewhere. The final trailing comma is allowed by Java and
   * adds no row.
   */
  private static final Object [][] contents = {
	{ "1000", new String[]
		{
		"Opzione della riga di comando non valida {0}",
		"*Cause: The command line option supplied was invalid.",
		"*Action: Review the command usage and use a valid option." 
		}
	},
	{ "1001", new String[]
		{
		"Numero errato di argomenti per l''opzione della riga di comando {0}",
		"*Cause: The number of arguments supplied was invalid for the specified command line option.",
		"*Action: Review the command usage and use the correct syntax." 
		}
	},
	
	{ "1002", new String[]
		{
		"Argomenti di input non validi per l''opzione della riga di comando {0}",
		"*Cause: The arguments supplied were invalid for the specified command line option.",
		"*Action: Review the command usage and use the correct input arguments." 
		}
	},
	{ "1003", new String[]
		{
		"Errore non previsto: {0}",
		"*Cause: Command execution failed due to an unexpected error.",
		"*Action: If the error persists, contact Oracle Support Services." 
		}
	},
	{ "1004", new String[]
                {
                "Cluster Ready Services non è in esecuzione sul nodo locale.",
                "*Cause: Command execution failed due to Cluster Ready Services was not running on the local node.",
                "*Action: Start Cluster Ready Services on the local node and retry the command."
                }
        },
	{ "1100", new String[]
                {
                "Utente non valido {0}",
                "*Cause: The authentication failed because the QoS Management user name does not exist.",
                "*Action: Specify an existing QoS Management user name."
                }
        },
	{ "1101", new String[]
                {
                "Autenticazione non valida per l''utente {0}",
                "*Cause: The authentication failed for the specified user.",
                "*Action: Enter the valid password for the specified user."
                }
        },
	{ "1102", new String[]
                {
                "L''utente {0} esiste già.",
                "*Cause: The request to add a new QoS Management user failed because the user name already exists.",
                "*Action: Specify a new QoS Management user name."
                }
        },
	{ "1103", new String[]
                {
                "L''utente {0} non esiste.",
                "*Cause: The request to modify or delete the QoS Management user failed because the user name does not exist.",
                "*Action: Specify an existing QoS Management user name."
                }
        },
	{ "1104", new String[]
                {
                "Operazione non consentita: {0} è un utente necessario.",
                "*Cause: The request to delete the user failed because required users cannot be deleted.",
                "*Action: Specify a previously added user name."
                }
        },

	{ "1105", new String[]
                {
                "Le password non corrispondono.",
                "*Cause: The passwords supplied did not match each other.",
                "*Action: Enter matching passwords."
                }
        },
	{ "1106", new String[]
                {
                "Uso: qosctl [<utente_amministratore_qos> <comando>] | -help\n\n  Generale\n    <utente_amministratore_qos> - Utente autenticato QoS. La password dell'utente che verrà richiesto di immettere.\n\n  I comandi sono i seguenti:\n    -adduser <nomeutente> |\n    -listusers |\n    -remuser <nomeutente> |\n    -setpasswd <nomeutente> |\n    -help",
                "*Cause: Output message.",
                "*Action: None."
                }
        },
	{ "1107", new String[]
                {
                "Password amministratore QoS: ",
                "*Cause: Output message.",
                "*Action: None."
                }
        },
	{ "1108", new String[]
                {
                "Nuova password: ",
                "*Cause: Output message.",
                "*Action: None."
                }
        },
	{ "1109", new String[]
                {
                "Confermare la nuova password: ",
                "*Cause: Output message.",
                "*Action: None."
                }
        },
	{ "1110", new String[]
                {
                "Immettere la password: ",
                "*Cause: Output message.",
                "*Action: None."
                }
        },
	{ "1111", new String[]
                {
                "Aggiunta dell''utente {0} riuscita.",
                "*Cause: Output message.",
                "*Action: None."
                }
        },

	{ "1112", new String[]
                {
                "Modifica utente {0} riuscita.",
                "*Cause: Output message.",
                "*Action: None."
                }
        },
	{ "1113", new String[]
                {
                "Rimozione utente {0} riuscita.",
                "*Cause: Output message.",
                "*Action: None."
                }
        },
	{ "1114", new String[]
                {
                "Le credenziali per l''utente {0} non esistono.",
                "*Cause: The credentials for the specified user were not found in the shipped system-jazn-data.xml file.",
                "*Action: Contact Oracle Support Services."
                }
        },
        { "1115", new String[]
                {
                "Impossibile eseguire l'operazione perché la risorsa OC4J è in esecuzione",
                "*Cause: The operation could not be performed because the OC4J resource was running.",
                "*Action: Stop the OC4J resource and then retry the operation."
                }
        },
	/*
	 * Activate policy command messages.
	 */
	{ "1200", new String[]
		{
		"Uso:\n    activatepolicy.sh -user <nome_utente> -policy <nome_criterio>\n" +
		"Parametri:\n    -user      <nome_utente>   Il nome dell'utente.\n" +
		"    -policy    <nome criterio> Il nome del criterio da attivare.\n" +
		"                             I nomi criterio che contengono spazi devono essere racchiusi tra apici. \n" +
		"Altre opzioni:\n    -h, -help  Visualizza le informazioni relative all'uso di activatepolicy.\n",
		"*Cause: Output message.",
		"*Action: None."
		}
	},
	{ "1201", new String[]
	        {
	        "numero errato di argomenti",
	        "*Cause: An incorrect number of command line arguments was specified.",
	        "*Action: Review the command usage and use the correct input arguments." 
	        }
	},
	{ "1202", new String[]
	        {
	        "argomento non valido: {0}",
	        "*Cause: An invalid command line argument was specified.",
	        "*Action: Review the command usage and use the correct input arguments." 
	        }
	},
	/*
	 * Required privilege for execution.
	 */
	{ "1203", new String[]
		{
		"L''utente {0} non è autorizzato a eseguire questo comando.",
		"*Cause: The specified user did not have sufficient privileges to execute the command.",
		"*Action: Specify an existing user in the credential store with sufficient privileges as indicated in the accompanying messages."
		}
	},
	{ "1204", new String[]
		{
		"Il nome utente {0} non esiste.",
		"*Cause: The specified user was not found in the credential store.",
		"*Action: Specify an existing user in the credential store."
		}
	},	
	{ "1205", new String[]
		{
		"L'area di memorizzazione delle credenziali APPQOSADMIN non esiste.",
		"*Cause: The credential store type APPQOSADMIN was not found.",
		"*Action: Contact Oracle Support Services for assistance."
		}
	},

	/*
	 * Activate policy command errors.
	 */
	{ "1206", new String[]
	        {
	        "Il nome criterio {0} non esiste.",
	        "*Cause: The specified policy name did not exist in the current policy set.",
	        "*Action: Specify a policy name that exists within the current policy set." 
	        }
	},
	{ "1207", new String[]
	        {
	        "La risorsa OC4J non è in linea.",
	        "*Cause: The OC4J resource was not online.",
	        "*Action: Start OC4J using the 'srvctl start oc4j' command." 
	        }
	},
	{ "1208", new String[]
	        {
	        "La risorsa OC4J non esiste.",
	        "*Cause: The OC4J resource was not found.",
	        "*Action: Create the OC4J resource using the 'srvctl add oc4j' command." 
	        }
	},
	{ "1209", new String[]
	        {
	        "Il server Gestione Quality of Service (QoS) non è in esecuzione nella risorsa OC4J.",
	        "*Cause: The Quality of Service Management (QoS) server was not running in the OC4J resource.",
	        "*Action: Contact Oracle Support Services." 
	        }
	},
	{ "1210", new String[]
	        {
	        "Il server Gestione QoS dispone di più istanze.",
	        "*Cause: Multiple Quality of Service Management (QoS) servers were found.",
	        "*Action: Contact Oracle Support Services." 
	        }
	},
	// Dummy message
	{ "99999", new String[]
        {
        "Messaggio fittizio",
        "Causa",
        "Azione"
        }
	},
  };
}
