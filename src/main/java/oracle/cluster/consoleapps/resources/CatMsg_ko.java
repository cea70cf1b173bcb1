/*
 * Korean-locale message table for the console tools, built on ListResourceBundle: getContents
 * hands back the static contents array, and the standard bundle machinery turns it into its key
 * lookup on first access. Each row pairs a numeric string key with a three-element String array:
 * the Korean message text, then English Cause and Action text. Keys fall into three groups:
 * general command-line errors (1000–1004), qosctl user-management prompts and errors (1100–1115),
 * and activatepolicy usage and errors (1200–1210). A message containing {0} expects one argument,
 * which the caller supplies when formatting.
 */
package oracle.cluster.consoleapps.resources;

import java.util.ListResourceBundle;

/**
 *
 * CatMsg_ko is the Korean resource bundle for the console application messages.
 */

public class CatMsg_ko extends ListResourceBundle implements CatMsgID
{

  /**
   * 
   * getContents returns the content of the resource bundle in the array
   * 
   * @return resource bundle
   */
  public Object[][] getContents()
  {
    // Returns the single static array rather than building one per call. ListResourceBundle reads
    // it when it first needs a lookup and rejects a null key or value with NullPointerException,
    // so every row must keep both non-null.
    return contents;
  }

  /**
   * Values are String arrays, not Strings, so readers must use getObject or getStringArray and
   * index into the result; calling getString on a key such as "1105" throws ClassCastException.
   * Index 0 is the Korean text shown to the user, index 1 the "*Cause:" text and index 2 the
   * "*Action:" text. For example, formatting index 0 of "1000" with argument "-x" yields "명령행 옵션
   * -x이(가) 부적합합니다.". Keys must match those used by the other locale bundles for this translation
   * to be found; a key missing here is looked up in the parent bundle, if one exists. The usage
   * texts in "1106" and "1200" rely on embedded \n and leading spaces to lay out multi-line help,
   * so edits must keep them. Prompts "1107" to "1110" end in ": " so the typed password follows on
   * the same line. The last row, "99999", differs from the others: its cause and action elements
   * are Korean words without the "*Cause:" and "*Action:" prefixes.
   */
  private static final Object[][] contents =
  {
    { "1000", new String[] { "명령행 옵션 {0}이(가) 부적합합니다.","*Cause: The command line option supplied was invalid.","*Action: Review the command usage and use a valid option." } },
    { "1001", new String[] { "명령행 옵션 {0}에 대한 인수 수가 잘못되었습니다.","*Cause: The number of arguments supplied was invalid for the specified command line option.","*Action: Review the command usage and use the correct syntax." } },
    { "1002", new String[] { "명령행 옵션 {0}에 대한 입력 인수가 부적합합니다.","*Cause: The arguments supplied were invalid for the specified command line option.","*Action: Review the command usage and use the correct input arguments." } },
    { "1003", new String[] { "예기치 않은 오류: {0}","*Cause: Command execution failed due to an unexpected error.","*Action: If the error persists, contact Oracle Support Services." } },
    { "1004", new String[] { "Cluster Ready Services가 로컬 노드에서 실행 중이 아닙니다.","*Cause: Command execution failed due to Cluster Ready Services was not running on the local node.","*Action: Start Cluster Ready Services on the local node and retry the command." } },
    { "1100", new String[] { "부적합한 사용자 {0}","*Cause: The authentication failed because the QoS Management user name does not exist.","*Action: Specify an existing QoS Management user name." } },
    { "1101", new String[] { "사용자 {0}의 인증이 부적합합니다.","*Cause: The authentication failed for the specified user.","*Action: Enter the valid password for the specified user." } },
    { "1102", new String[] { "{0} 사용자는 존재합니다.","*Cause: The request to add a new QoS Management user failed because the user name already exists.","*Action: Specify a new QoS Management user name." } },
    { "1103", new String[] { "{0} 사용자가 존재하지 않습니다.","*Cause: The request to modify or delete the QoS Management user failed because the user name does not exist.","*Action: Specify an existing QoS Management user name." } },
    { "1104", new String[] { "작업이 허용되지 않았습니다. 필수 사용자는 {0}입니다.","*Cause: The request to delete the user failed because required users cannot be deleted.","*Action: Specify a previously added user name." } },
    { "1105", new String[] { "비밀번호가 일치하지 않습니다.","*Cause: The passwords supplied did not match each other.","*Action: Enter matching passwords." } },
    { "1106", new String[] { "사용법: qosctl [<qos_admin_user> <command>] | -help\n\n  일반\n    <qos_admin_user> - QoS 인증된 사용자. 사용자의 비밀번호가 프롬프트됩니다.\n\n  명령:\n    -adduser <username> |\n    -listusers |\n    -remuser <username> |\n    -setpasswd <username> |\n    -help","*Cause: Output message.","*Action: None." } },
    { "1107", new String[] { "QoS 관리자 비밀번호: ","*Cause: Output message.","*Action: None." } },
    { "1108", new String[] { "새 비밀번호: ","*Cause: Output message.","*Action: None." } },
    { "1109", new String[] { "새 비밀번호 확인: ","*Cause: Output message.","*Action: None." } },
    { "1110", new String[] { "비밀번호 입력: ","*Cause: Output message.","*Action: None." } },
    { "1111", new String[] { "사용자 {0}을(를) 성공적으로 추가했습니다.","*Cause: Output message.","*Action: None." } },
    { "1112", new String[] { "사용자 {0}을(를) 성공적으로 수정했습니다.","*Cause: Output message.","*Action: None." } },
    { "1113", new String[] { "사용자 {0}을(를) 성공적으로 제거했습니다.","*Cause: Output message.","*Action: None." } },
    { "1114", new String[] { "사용자 {0}에 대한 인증서가 존재하지 않습니다.","*Cause: The credentials for the specified user were not found in the shipped system-jazn-data.xml file.","*Action: Contact Oracle Support Services." } },
    { "1115", new String[] { "OC4J 리소스가 실행 중이므로 작업을 수행할 수 없습니다.","*Cause: The operation could not be performed because the OC4J resource was running.","*Action: Stop the OC4J resource and then retry the operation." } },
    { "1200", new String[] { "사용법:\n    activatepolicy.sh -user <user_name> -policy <policy_name>\n매개변수:\n    -user      <user_name>   사용자 이름입니다.\n    -policy    <policy_name> 활성화할 정책의 이름입니다.\n                             공백이 포함된 정책 이름은 따옴표로 묶어야 합니다. \n기타 옵션:\n    -h, -help  activatepolicy 사용법 정보를 인쇄합니다.\n","*Cause: Output message.","*Action: None." } },
    { "1201", new String[] { "인수의 수가 잘못되었습니다.","*Cause: An incorrect number of command line arguments was specified.","*Action: Review the command usage and use the correct input arguments." } },
    { "1202", new String[] { "부적합한 인수: {0}","*Cause: An invalid command line argument was specified.","*Action: Review the command usage and use the correct input arguments." } },
    { "1203", new String[] { "사용자 {0}에게 이 명령을 실행할 수 있는 권한이 없습니다.","*Cause: The specified user did not have sufficient privileges to execute the command.","*Action: Specify an existing user in the credential store with sufficient privileges as indicated in the accompanying messages." } },
    { "1204", new String[] { "사용자 이름 {0}이(가) 존재하지 않습니다.","*Cause: The specified user was not found in the credential store.","*Action: Specify an existing user in the credential store." } },
    { "1205", new String[] { "인증서 저장소 APPQOSADMIN이 존재하지 않습니다.","*Cause: The credential store type APPQOSADMIN was not found.","*Action: Contact Oracle Support Services for assistance." } },
    { "1206", new String[] { "정책 이름 {0}이(가) 존재하지 않습니다.","*Cause: The specified policy name did not exist in the current policy set.","*Action: Specify a policy name that exists within the current policy set." } },
    { "1207", new String[] { "OC4J 리소스가 온라인이 아닙니다.","*Cause: The OC4J resource was not online.","*Action: Start OC4J using the 'srvctl start oc4j' command." } },
    { "1208", new String[] { "OC4J 리소스가 존재하지 않습니다.","*Cause: The OC4J resource was not found.","*Action: Create the OC4J resource using the 'srvctl add oc4j' command." } },
    { "1209", new String[] { "OC4J 리소스에서 QoS(서비스 품질) 관리 서버가 실행 중이 아닙니다.","*Cause: The Quality of Service Management (QoS) server was not running in the OC4J resource.","*Action: Contact Oracle Support Services." } },
    { "1210", new String[] { "QoS 관리 서버에 여러 개의 인스턴스가 있습니다.","*Cause: Multiple Quality of Service Management (QoS) servers were found.","*Action: Contact Oracle Support Services." } },
    
    { "99999", new String[] { "더미 메시지","원인","조치" } },

  };
}
