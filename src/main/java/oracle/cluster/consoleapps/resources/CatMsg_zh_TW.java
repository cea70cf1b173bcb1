/*
 * Supplies the traditional Chinese texts for the same console-tool messages, again as a
 * ListResourceBundle. A single static table maps numeric string keys to arrays of message, cause
 * and action, and getContents exposes that table so the base class can index it lazily on the
 * first lookup. The key bands match the simplified Chinese bundle: 1000 to 1004 general
 * command-line and node errors, 1100 to 1115 for qosctl, 1200 to 1210 for activatepolicy.sh and a
 * final 99999. Only index 0 of each array is translated, while cause and action remain English.
 */
package oracle.cluster.consoleapps.resources;

import java.util.ListResourceBundle;

 /**
  * The class name's zh_TW suffix is what lets getBundle choose it for a Taiwan Chinese locale;
  * lookups for keys absent here defer to a parent bundle when one is set. Values are String
  * arrays, so callers need getStringArray or getObject, and getString on any key here ends in
  * ClassCastException. Take getStringArray("1202"): element 0 holds the invalid-argument text
  * ending in a {0} slot that the caller fills with the offending argument, element 1 the English
  * cause line and element 2 the English action line.
  */
 public class CatMsg_zh_TW extends ListResourceBundle implements CatMsgID
{
   /**
    * ListResourceBundle calls this while building its lookup map on the first key request, reading
    * index 0 of each row as the key and index 1 as the value and ignoring any further elements. A
    * null in either place stops the load with NullPointerException. Rows go into a hash map in
    * table order, so a duplicated key would quietly keep only the later value; every key here is
    * distinct, and a new message needs a fresh one. Row order otherwise has no effect on lookups.
    */
   public Object[][] getContents()
   {
      // Hands back the one static array, not a copy, so all bundle instances and any direct caller
      // share the same rows; the final field stops reassignment but not changes to the inner
      // arrays. In this bundle the 1106 usage text also renders the angle-bracket placeholders in
      // Chinese, while option names such as -adduser and -listusers stay literal so users can type
      // them. The 1106 and 1200 usage blocks are compile-time joins of \n-terminated lines, and
      // 99999 is the only row whose cause and action lack the *Cause: and *Action: prefixes.
      return contents ;
   }

   /**
    * message id mapped to the message text, its cause and its action.
    */
   static final private Object[][] contents =
   {
      { "1000",
            new String[]{
                     "無效的命令行選項 {0}",
                     "*Cause: The command line option supplied was invalid.",
                     "*Action: Review the command usage and use a valid option."
                         } },

      { "1001",
            new String[]{
                     "命令行選項 {0} 的引數數目不正確",
                     "*Cause: The number of arguments supplied was invalid for the specified command line option.",
                     "*Action: Review the command usage and use the correct syntax."
                        } },

      { "1002",
            new String[]{
                     "命令行選項 {0} 的輸入引數無效",
                     "*Cause: The arguments supplied were invalid for the specified command line option.",
                     "*Action: Review the command usage and use the correct input arguments."
                        } },

      { "1003",
            new String[]{
                     "非預期的錯誤: {0}",
                     "*Cause: Command execution failed due to an unexpected error.",
                     "*Action: If the error persists, contact Oracle Support Services."
                        } },

      { "1004",
            new String[]{
                     "Cluster Ready Services 未在本機節點上執行",
                     "*Cause: Command execution failed due to Cluster Ready Services was not running on the local node.",
                     "*Action: Start Cluster Ready Services on the local node and retry the command."
                        } },

      /**
       * qosctl messages.
       */
      { "1100",
            new String[]{
                     "無效的使用者 {0}",
                     "*Cause: The authentication failed because the QoS Management user name does not exist.",
                     "*Action: Specify an existing QoS Management user name."
                         } },

      { "1101",
            new String[]{
                     "使用者 {0} 的認證無效",
                     "*Cause: The authentication failed for the specified user.",
                     "*Action: Enter the valid password for the specified user."
                        } },

      { "1102",
            new String[]{
                     "使用者 {0} 已經存在.",
                     "*Cause: The request to add a new QoS Management user failed because the user name already exists.",
                     "*Action: Specify a new QoS Management user name."
                        } },

      { "1103",
            new String[]{
                     "使用者 {0} 不存在.",
                     "*Cause: The request to modify or delete the QoS Management user failed because the user name does not exist.",
                     "*Action: Specify an existing QoS Management user name."
                        } },

      { "1104",
            new String[]{
                     "不允許執行作業; {0} 是必要的使用者.",
                     "*Cause: The request to delete the user failed because required users cannot be deleted.",
                     "*Action: Specify a previously added user name."
                         } },

      { "1105",
            new String[]{
                     "密碼不符.",
                     "*Cause: The passwords supplied did not match each other.",
                     "*Action: Enter matching passwords."
                         } },

      { "1106",
            new String[]{
                     "用法: qosctl [<qos_admin_user> <命令>] | -help\n\n" +
                     "  一般\n" +
                     "    <qos_admin_user> - QoS 認證的使用者. 將提示輸入使用者的密碼.\n\n" +
                     "  命令如下:\n" +
                     "    -adduser <使用者名稱> |\n" +
                     "    -listusers |\n" +
                     "    -remuser <使用者名稱> |\n" +
                     "    -setpasswd <使用者名稱> |\n" +
                     "    -help"
                     ,
                     "*Cause: Output message.",
                     "*Action: None."
                         } },

      { "1107",                new String[]{ "QoS 管理員密碼: ",         "*Cause: Output message.", "*Action: None." } },
      { "1108",                new String[]{ "新密碼: ",                  "*Cause: Output message.", "*Action: None." } },
      { "1109",                new String[]{ "確認新密碼: ",             "*Cause: Output message.", "*Action: None." } },
      { "1110",                new String[]{ "輸入密碼: ",               "*Cause: Output message.", "*Action: None." } },
      { "1111",                new String[]{ "已順利新增使用者 {0}.",     "*Cause: Output message.", "*Action: None." } },
      { "1112",                new String[]{ "已順利修改使用者 {0}.",     "*Cause: Output message.", "*Action: None." } },
      { "1113",                new String[]{ "已順利移除使用者 {0}.",     "*Cause: Output message.", "*Action: None." } },


      { "1114",
            new String[]{
                     "使用者 {0} 的證明資料不存在.",
                     "*Cause: The credentials for the specified user were not found in the shipped system-jazn-data.xml file.",
                     "*Action: Contact Oracle Support Services."
                        } },

      { "1115",
               new String[]{
                        "無法執行作業, 因為 OC4J 資源正在執行中",
                        "*Cause: The operation could not be performed because the OC4J resource was running.",
                        "*Action: Stop the OC4J resource and then retry the operation."
                            } },

      /**
       * activatepolicy.sh messages.
       */
      { "1200",
            new String[]{
                     "用法:\n" +
                     "    activatepolicy.sh -user <user_name> -policy <policy_name>\n" +
                     "參數:\n" +
                     "    -user      <user_name>   使用者的名稱.\n" +
                     "    -policy    <policy_name> 要啟動之原則的名稱.\n" +
                     "                             原則名稱若包含空格, 需以引號括住. \n" +
                     "其他選項:\n" +
                     "    -h, -help  列印啟用原則用法資訊\n"
                     ,
                     "*Cause: Output message.",
                     "*Action: None."
                         } },

      { "1201",
            new String[]{
                     "引數數目不正確",
                     "*Cause: An incorrect number of command line arguments was specified.",
                     "*Action: Review the command usage and use the correct input arguments."
                        } },

      /* CLI error, -h gives the right usage */
      { "1202",
            new String[]{
                     "無效的引數: {0}",
                     "*Cause: An invalid command line argument was specified.",
                     "*Action: Review the command usage and use the correct input arguments."
                        } },

      { "1203",
            new String[]{
                     "未授權使用者 {0} 執行此命令.",
                     "*Cause: The specified user did not have sufficient privileges to execute the command.",
                     "*Action: Specify an existing user in the credential store with sufficient privileges as indicated in the accompanying messages."
                               } },

      { "1204",
            new String[]{
                     "使用者名稱 {0} 不存在.",
                     "*Cause: The specified user was not found in the credential store.",
                     "*Action: Specify an existing user in the credential store."
                         } },

      { "1205",
            new String[]{
                     "證明資料存放區 APPQOSADMIN 不存在.",
                     "*Cause: The credential store type APPQOSADMIN was not found.",
                     "*Action: Contact Oracle Support Services for assistance."
                         } },

      { "1206",
            new String[]{
                     "原則名稱 {0} 不存在.",
                     "*Cause: The specified policy name did not exist in the current policy set.",
                     "*Action: Specify a policy name that exists within the current policy set."
                         } },

      { "1207",
            new String[]{
                     "OC4J 資源不在線上.",
                     "*Cause: The OC4J resource was not online.",
                     "*Action: Start OC4J using the 'srvctl start oc4j' command."
                      } },

      { "1208",
            new String[]{
                     "OC4J 資源不存在.",
                     "*Cause: The OC4J resource was not found.",
                     "*Action: Create the OC4J resource using the 'srvctl add oc4j' command."
                      } },

      { "1209",
            new String[]{
                     "「服務品質管理 (QoS)」伺服器未在 OC4J 資源中執行.",
                     "*Cause: The Quality of Service Management (QoS) server was not running in the OC4J resource.",
                     "*Action: Contact Oracle Support Services."
                      } },

      { "1210",
            new String[]{
                     "「QoS 管理」伺服器有多個執行處理.",
                     "*Cause: Multiple Quality of Service Management (QoS) servers were found.",
                     "*Action: Contact Oracle Support Services."
                               } },

      /**
       * dummy message
       */
      { "99999", new String[]{ "虛擬訊息", "原因", "動作"   } }

   } ;

}
