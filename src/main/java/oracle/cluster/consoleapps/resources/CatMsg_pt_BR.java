/*
 * Brazilian Portuguese message table for the console tools, supplied through ListResourceBundle:
 * getContents returns the static contents array, and the standard ResourceBundle lookup builds its
 * key map from it on first use. Every row maps a numeric string key to a three-element String
 * array holding the Portuguese message, then English Cause and Action lines. The keys form three
 * groups: general command-line errors (1000–1004), qosctl user-management prompts and results
 * (1100–1115), and activatepolicy usage and errors (1200–1210). Texts containing {0} need one
 * argument, substituted by the caller at formatting time.
 */
package oracle.cluster.consoleapps.resources;

import java.util.ListResourceBundle;

/**
 *
 * CatMsg_pt_BR is the Brazilian Portuguese resource bundle for the console application messages.
 */

public class CatMsg_pt_BR extends ListResourceBundle implements CatMsgID
{

  /**
   * 
   * getContents returns the content of the resource bundle in the array
   * 
   * @return resource bundle
   */
  public Object[][] getContents()
  {
    // Hands out the shared static array itself, not a fresh copy per call. ListResourceBundle
    // consults it when it first needs entries, and a null key or value in any row makes that load
    // throw NullPointerException.
    return contents;
  }

  /**
   * Because each value is a String array, callers must fetch entries with getObject or
   * getStringArray and pick an index; getString on, say, "1107" would throw ClassCastException.
   * Position 0 holds the Portuguese text, position 1 the "*Cause:" line and position 2 the
   * "*Action:" line, both in English. For example, formatting position 0 of "1111" with argument
   * "admin" gives "Usuário admin adicionado com sucesso.". The key set should mirror the other
   * locale bundles; a key absent from this table is resolved from the parent bundle, when there is
   * one. The help texts under "1106" and "1200" use embedded \n and runs of spaces to align
   * multi-line usage output, so changes must preserve that layout. The prompts "1107" to "1110"
   * end with ": " so the typed password follows on the same line. Unlike the other rows, the final
   * entry "99999" has Portuguese words in its cause and action positions and no "*Cause:" or
   * "*Action:" prefixes.
   */
  private static final Object[][] contents =
  {
    { "1000", new String[] { "Opção {0} de linha de comandos inválida","*Cause: The command line option supplied was invalid.","*Action: Review the command usage and use a valid option." } },
    { "1001", new String[] { "Número de argumentos incorreto para a opção {0} de linha de comandos","*Cause: The number of arguments supplied was invalid for the specified command line option.","*Action: Review the command usage and use the correct syntax." } },
    { "1002", new String[] { "Argumentos de entrada inválidos para a opção {0} de linha de comandos","*Cause: The arguments supplied were invalid for the specified command line option.","*Action: Review the command usage and use the correct input arguments." } },
    { "1003", new String[] { "Erro inesperado: {0}","*Cause: Command execution failed due to an unexpected error.","*Action: If the error persists, contact Oracle Support Services." } },
    { "1004", new String[] { "O Cluster Ready Services não está em execução no nó local","*Cause: Command execution failed due to Cluster Ready Services was not running on the local node.","*Action: Start Cluster Ready Services on the local node and retry the command." } },
    { "1100", new String[] { "Usuário {0} inválido","*Cause: The authentication failed because the QoS Management user name does not exist.","*Action: Specify an existing QoS Management user name." } },
    { "1101", new String[] { "Autenticação inválida para o usuário {0}","*Cause: The authentication failed for the specified user.","*Action: Enter the valid password for the specified user." } },
    { "1102", new String[] { "O usuário {0} já existe.","*Cause: The request to add a new QoS Management user failed because the user name already exists.","*Action: Specify a new QoS Management user name." } },
    { "1103", new String[] { "O usuário{0} não existe.","*Cause: The request to modify or delete the QoS Management user failed because the user name does not exist.","*Action: Specify an existing QoS Management user name." } },
    { "1104", new String[] { "Operação não permitida; {0} é um usuário obrigatório.","*Cause: The request to delete the user failed because required users cannot be deleted.","*Action: Specify a previously added user name." } },
    { "1105", new String[] { "As senhas não coincidem.","*Cause: The passwords supplied did not match each other.","*Action: Enter matching passwords." } },
    { "1106", new String[] { "Uso: qosctl [<qos_admin_user> <command>] | -help\n\n  Geral\n    <qos_admin_user> - Usuário autenticado do QoS. A senha de usuário será solicitada.\n\n  Os comandos são:\n    -adduser <username> |\n    -listusers |\n    -remuser <username> |\n    -setpasswd <username> |\n    -help","*Cause: Output message.","*Action: None." } },
    { "1107", new String[] { "Senha de administrador do QoS: ","*Cause: Output message.","*Action: None." } },
    { "1108", new String[] { "Nova senha: ","*Cause: Output message.","*Action: None." } },
    { "1109", new String[] { "Confirme a nova senha: ","*Cause: Output message.","*Action: None." } },
    { "1110", new String[] { "Informe a senha: ","*Cause: Output message.","*Action: None." } },
    { "1111", new String[] { "Usuário {0} adicionado com sucesso.","*Cause: Output message.","*Action: None." } },
    { "1112", new String[] { "O usuário {0} foi modificado com sucesso.","*Cause: Output message.","*Action: None." } },
    { "1113", new String[] { "O usuário {0} foi removido com sucesso.","*Cause: Output message.","*Action: None." } },
    { "1114", new String[] { "As credenciais do usuário {0} não existem.","*Cause: The credentials for the specified user were not found in the shipped system-jazn-data.xml file.","*Action: Contact Oracle Support Services." } },
    { "1115", new String[] { "não é possível executar a operação porque o recurso OC4J está em execução","*Cause: The operation could not be performed because the OC4J resource was running.","*Action: Stop the OC4J resource and then retry the operation." } },
   
    { "1200", new String[] { "Uso:\n    activatepolicy.sh -user <user_name> -policy <policy_name>\nParâmetros:\n    -user      <user_name>   Nome do usuário.\n    -policy    <policy_name> Nome da política a ser ativada.\n                             Os nomes de política contendo espaços devem ficar entre aspas. \nOutras opções:\n    -h, -help  Imprime as informações de uso de activatepolicy\n","*Cause: Output message.","*Action: None." } },
    { "1201", new String[] { "número incorreto de argumentos","*Cause: An incorrect number of command line arguments was specified.","*Action: Review the command usage and use the correct input arguments." } },
    { "1202", new String[] { "argumento inválido: {0}","*Cause: An invalid command line argument was specified.","*Action: Review the command usage and use the correct input arguments." } },
    { "1203", new String[] { "O usuário {0} não tem autorização para executar este comando.","*Cause: The specified user did not have sufficient privileges to execute the command.","*Action: Specify an existing user in the credential store with sufficient privileges as indicated in the accompanying messages." } },
    { "1204", new String[] { "O nome de usuário {0} não existe.","*Cause: The specified user was not found in the credential store.","*Action: Specify an existing user in the credential store." } },
    { "1205", new String[] { "O armazenamento de credenciais APPQOSADMIN não existe.","*Cause: The credential store type APPQOSADMIN was not found.","*Action: Contact Oracle Support Services for assistance." } },
    { "1206", new String[] { "O nome de política {0} não existe.","*Cause: The specified policy name did not exist in the current policy set.","*Action: Specify a policy name that exists within the current policy set." } },
    { "1207", new String[] { "O recurso OC4J não está on-line.","*Cause: The OC4J resource was not online.","*Action: Start OC4J using the 'srvctl start oc4j' command." } },
    { "1208", new String[] { "O recurso OC4J não existe.","*Cause: The OC4J resource was not found.","*Action: Create the OC4J resource using the 'srvctl add oc4j' command." } },
    { "1209", new String[] { "O servidor do Quality of Service (QoS) Management não está em execução no recurso OC4J.","*Cause: The Quality of Service Management (QoS) server was not running in the OC4J resource.","*Action: Contact Oracle Support Services." } },
    { "1210", new String[] { "O servidor do QoS Management tem múltiplas instâncias.","*Cause: Multiple Quality of Service Management (QoS) servers were found.","*Action: Contact Oracle Support Services." } },

    { "99999", new String[] { "Mensagem fictícia","Causa","Ação" } },

  };
}
