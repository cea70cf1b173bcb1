/*
 * Supplies the Spanish texts for a numbered catalogue of console messages through the standard
 * java.util.ResourceBundle lookup, which selects this class for Spanish locales from its _es
 * suffix. The one static table is the only state: getContents hands it to ListResourceBundle,
 * which reads it once to build a key-to-value map and then answers every getObject call from that
 * map. Each value is a three-string array holding the translated message, then a cause line and an
 * action line that stay in English. Callers must fetch entries with getObject or getStringArray,
 * because getString casts the value to String and would throw ClassCastException on these arrays.
 */
package oracle.cluster.consoleapps.resources;

import java.util.ListResourceBundle;

/**
 * The class adds no behaviour of its own. Lookup, key enumeration and fallback all come from
 * ListResourceBundle, so a key missing here is searched for in whatever parent bundle
 * ResourceBundle has chained above this one. The keys group by number: 1000 to 1004 for
 * command-line and cluster errors, 1100 to 1115 for the qosctl user administration tool, 1200 to
 * 1210 for activatepolicy.sh, and 99999 as a placeholder entry. That makes 33 rows in all.
 */
public class CatMsg_es extends ListResourceBundle implements CatMsgID
{
  /**
   * ListResourceBundle calls this, not application code, the first time a lookup or key listing
   * needs its internal map. Every row returned must be a two-element pair whose first element is a
   * non-null String key and whose second is a non-null value, since ListResourceBundle throws
   * NullPointerException while building the map if either is null. Adding a message therefore
   * means adding one more such row to the table below, with the key written as a numeric string
   * like the others.
   */
  public Object [][] getContents() 
  {
      // Returns the shared static array itself rather than a fresh copy, so every call yields the
      // same object. That costs nothing here, because once ListResourceBundle has built its lookup
      // map from this array it answers later requests from the map and does not call getContents
      // again. The array is fully built during class initialisation, so it is complete before any
      // bundle instance can ask for it.
      return contents;
  }
  /**
   * Worked example: key "1100" maps to {"Usuario no válido {0}", "*Cause: ...", "*Action: ..."},
   * and {0} is a java.text.MessageFormat argument slot, so formatting it with the argument "admin"
   * gives "Usuario no válido admin". None of the Spanish texts contain an apostrophe, which
   * MessageFormat would treat as a quote mark. Row 1200 joins several literals with + into one
   * constant string whose embedded \n breaks lay out the usage screen. The 99999 row omits the
   * *Cause: and *Action: prefixes the other rows carry. The comma after the last row is legal in
   * an array initializer and adds no empty row.
   */
  private static final Object [][] contents = {
	{ "1000", new String[]
		{
		"Opción de línea de comandos no válida {0}",
		"*Cause: The command line option supplied was invalid.",
		"*Action: Review the command usage and use a valid option." 
		}
	},
	{ "1001", new String[]
		{
		"Número de argumentos incorrecto para la opción de la línea de comandos {0}",
		"*Cause: The number of arguments supplied was invalid for the specified command line option.",
		"*Action: Review the command usage and use the correct syntax." 
		}
	},
	
	{ "1002", new String[]
		{
		"Argumentos de entrada no válidos para la opción de la línea de comandos {0}",
		"*Cause: The arguments supplied were invalid for the specified command line option.",
		"*Action: Review the command usage and use the correct input arguments." 
		}
	},
	{ "1003", new String[]
		{
		"Error inesperado: {0}",
		"*Cause: Command execution failed due to an unexpected error.",
		"*Action: If the error persists, contact Oracle Support Services." 
		}
	},
	{ "1004", new String[]
                {
                "Cluster Ready Services no se está ejecutando en el nodo local",
                "*Cause: Command execution failed due to Cluster Ready Services was not running on the local node.",
                "*Action: Start Cluster Ready Services on the local node and retry the command."
                }
        },
	{ "1100", new String[]
                {
                "Usuario no válido {0}",
                "*Cause: The authentication failed because the QoS Management user name does not exist.",
                "*Action: Specify an existing QoS Management user name."
                }
        },
	{ "1101", new String[]
                {
                "Autenticación no válida para el usuario {0}",
                "*Cause: The authentication failed for the specified user.",
                "*Action: Enter the valid password for the specified user."
                }
        },
	{ "1102", new String[]
                {
                "El usuario {0} ya existe.",
                "*Cause: The request to add a new QoS Management user failed because the user name already exists.",
                "*Action: Specify a new QoS Management user name."
                }
        },
	{ "1103", new String[]
                {
                "El usuario {0} no existe.",
                "*Cause: The request to modify or delete the QoS Management user failed because the user name does not exist.",
                "*Action: Specify an existing QoS Management user name."
                }
        },
	{ "1104", new String[]
                {
                "Operación no permitida; {0} es un usuario necesario.",
                "*Cause: The request to delete the user failed because required users cannot be deleted.",
                "*Action: Specify a previously added user name."
                }
        },
	{ "1105", new String[]
                {
                "Las contraseñas no coinciden.",
                "*Cause: The passwords supplied did not match each other.",
                "*Action: Enter matching passwords."
                }
        },
	{ "1106", new String[]
                {
                "Sintaxis: qosctl [<usuario_admin_qos> <comando>] | -help\n\n  General\n    <usuario_admin_qos> - Usuario autenticado de QoS. Se solicitará la contraseña del usuario.\n\n  Los comandos son:\n    -adduser <nombre_usuario> |\n    -listusers |\n    -remuser <nombre_usuario> |\n    -setpasswd <nombre_usuario> |\n    -help",
                "*Cause: Output message.",
                "*Action: None."
                }
        },
	{ "1107", new String[]
                {
                "Contraseña de Administrador de QoS: ",
                "*Cause: Output message.",
                "*Action: None."
                }
        },
	{ "1108", new String[]
                {
                "Contraseña Nueva: ",
                "*Cause: Output message.",
                "*Action: None."
                }
        },
	{ "1109", new String[]
                {
                "Confirmar Nueva Contraseña:",
                "*Cause: Output message.",
                "*Action: None."
                }
        },
	{ "1110", new String[]
                {
                "Introducir Contraseña: ",
                "*Cause: Output message.",
                "*Action: None."
                }
        },
	{ "1111", new String[]
                {
                "El usuario {0} se ha agregado correctamente.",
                "*Cause: Output message.",
                "*Action: None."
                }
        },
	{ "1112", new String[]
                {
                "El usuario {0} se ha modificado correctamente",
                "*Cause: Output message.",
                "*Action: None."
                }
        },
	{ "1113", new String[]
                {
                "El usuario {0} se ha eliminado correctamente.",
                "*Cause: Output message.",
                "*Action: None."
                }
        },
	{ "1114", new String[]
                {
                "Las credenciales para el usuario {0} no existen.",
                "*Cause: The credentials for the specified user were not found in the shipped system-jazn-data.xml file.",
                "*Action: Contact Oracle Support Services."
                }
        },
        { "1115", new String[]
                {
                "no se puede realizar la operación porque el recurso OC4J está en ejecución",
                "*Cause: The operation could not be performed because the OC4J resource was running.",
                "*Action: Stop the OC4J resource and then retry the operation."
                }
        },
	/*
	 * Activate policy command messages.
	 */
	{ "1200", new String[]
		{
		"Sintaxis:\n    activatepolicy.sh -user <nombre_usuario> -policy <nombre_política>\n" +
		"Parámetros:\n    -user      <nombre_usuario>   Nombre del usuario.\n" +
		"    -policy    <nombre_política> Nombre de la política para activar.\n" +
		"                             Los nombres de política que contienen espacios se deben entrecomillar. \n" +
		"Otras opciones:\n    -h, -help  Imprime la información de la sintaxis activatepolicy\n",
		"*Cause: Output message.",
		"*Action: None."
		}
	},
	{ "1201", new String[]
	        {
	        "número de argumentos incorrecto",
	        "*Cause: An incorrect number of command line arguments was specified.",
	        "*Action: Review the command usage and use the correct input arguments." 
	        }
	},
	{ "1202", new String[]
	        {
	        "argumento no válido: {0}",
	        "*Cause: An invalid command line argument was specified.",
	        "*Action: Review the command usage and use the correct input arguments." 
	        }
	},
	/*
	 * Required privilege for execution.
	 */
	{ "1203", new String[]
		{
		"El usuario {0} no está autorizado para ejecutar este comando.",
		"*Cause: The specified user did not have sufficient privileges to execute the command.",
		"*Action: Specify an existing user in the credential store with sufficient privileges as indicated in the accompanying messages."
		}
	},
	{ "1204", new String[]
		{
		"El nombre de usuario {0} no existe.",
		"*Cause: The specified user was not found in the credential store.",
		"*Action: Specify an existing user in the credential store."
		}
	},
	{ "1205", new String[]
		{
		"El almacén de credenciales APPQOSADMIN no existe.",
		"*Cause: The credential store type APPQOSADMIN was not found.",
		"*Action: Contact Oracle Support Services for assistance."
		}
	},

	/*
	 * Activate policy command errors.
	 */
	{ "1206", new String[]
	        {
	        "El nombre de política {0} no existe.",
	        "*Cause: The specified policy name did not exist in the current policy set.",
	        "*Action: Specify a policy name that exists within the current policy set." 
	        }
	},
	{ "1207", new String[]
	        {
	        "El recurso OC4J no está en línea.",
	        "*Cause: The OC4J resource was not online.",
	        "*Action: Start OC4J using the 'srvctl start oc4j' command." 
	        }
	},
	{ "1208", new String[]
	        {
	        "El recurso OC4J no existe.",
	        "*Cause: The OC4J resource was not found.",
	        "*Action: Create the OC4J resource using the 'srvctl add oc4j' command." 
	        }
	},
	{ "1209", new String[]
	        {
	        "El servidor de Gestión de Calidad de Servicio (QoS) no está en ejecución en el recurso OC4J.",
	        "*Cause: The Quality of Service Management (QoS) server was not running in the OC4J resource.",
	        "*Action: Contact Oracle Support Services." 
	        }
	},
	{ "1210", new String[]
	        {
	        "El servidor de Gestión de QoS tiene varias instancias.",
	        "*Cause: Multiple Quality of Service Management (QoS) servers were found.",
	        "*Action: Contact Oracle Support Services." 
	        }
	},
	// Dummy message
	{ "99999", new String[]
        {
        "Mensaje ficticio",
        "Causa",
        "Acción"
        }
	},
	
  };
}
