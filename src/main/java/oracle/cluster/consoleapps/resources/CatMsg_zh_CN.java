/*
 * Supplies the simplified Chinese texts for a family of console-tool messages through the standard
 * ListResourceBundle mechanism. The static table pairs each numeric string key with a three-string
 * array, and getContents hands that table to the base class, which builds its own key lookup from
 * it on first use. Keys fall in bands: 1000 to 1004 for general command-line and node errors, 1100
 * to 1115 for qosctl, 1200 to 1210 for activatepolicy.sh, plus a lone 99999 row. Only the first
 * string of each array is translated; the cause and action lines stay in English.
 */
package oracle.cluster.consoleapps.resources;

import java.util.ListResourceBundle;

 /**
  * Under the ResourceBundle naming rule, getBundle with the base name made of this package plus
  * CatMsg and a zh_CN locale resolves to this class, and a key missing here passes on to a parent
  * bundle if one is chained. Because every value is a String[] rather than a String, a caller must
  * read it with getStringArray or getObject; getString would throw ClassCastException. For
  * example, getStringArray("1001") yields three elements: index 0 is the localized text with a {0}
  * slot for the option name, index 1 the cause and index 2 the action.
  */
 public class CatMsg_zh_CN extends ListResourceBundle implements CatMsgID
{
   /**
    * Called by ListResourceBundle rather than by message code: the base class invokes it when the
    * first key is looked up and copies each row into a hash map. Each row must hold the key at
    * index 0 and the value at index 1; anything past index 1 is ignored. A null key or value makes
    * that load throw NullPointerException, and a repeated key would silently replace the earlier
    * row, since rows are put into the map in table order. Adding a message therefore means one new
    * row whose key is not yet used.
    */
   public Object[][] getContents()
   {
      // Returns the shared static array itself, not a copy, so every instance of this bundle and
      // any other caller of getContents see one set of rows; final fixes only the outer reference,
      // and the inner arrays stay writable. The usage texts under 1106 and 1200 are each a single
      // string joined with + at compile time, every line ending in \n, so a caller prints them as
      // one multi-line block. The 99999 row breaks the pattern: its second and third strings carry
      // no *Cause: or *Action: prefix.
      return contents ;
   }

   /**
    * message id mapped to the message text, its cause and its action.
    */
   static final private Object[][] contents =
   {
      { "1000",
            new String[]{
                     "无效的命令行选项 {0}",
                     "*Cause: The command line option supplied was invalid.",
                     "*Action: Review the command usage and use a valid option."
                         } },

      { "1001",
            new String[]{
                     "命令行选项 {0} 的参数数目不正确",
                     "*Cause: The number of arguments supplied was invalid for the specified command line option.",
                     "*Action: Review the command usage and use the correct syntax."
                        } },

      { "1002",
            new String[]{
                     "命令行选项 {0} 的输入参数无效",
                     "*Cause: The arguments supplied were invalid for the specified command line option.",
                     "*Action: Review the command usage and use the correct input arguments."
                        } },

      { "1003",
            new String[]{
                     "意外错误: {0}",
                     "*Cause: Command execution failed due to an unexpected error.",
                     "*Action: If the error persists, contact Oracle Support Services."
                        } },

      { "1004",
            new String[]{
                     "集群就绪服务未在本地节点上运行",
                     "*Cause: Command execution failed due to Cluster Ready Services was not running on the local node.",
                     "*Action: Start Cluster Ready Services on the local node and retry the command."
                        } },

      /**
       * qosctl messages.
       */
      { "1100",
            new String[]{
                     "无效用户 {0}",
                     "*Cause: The authentication failed because the QoS Management user name does not exist.",
                     "*Action: Specify an existing QoS Management user name."
                        } },

      { "1101",
            new String[]{
                     "用户 {0} 的验证无效",
                     "*Cause: The authentication failed for the specified user.",
                     "*Action: Enter the valid password for the specified user."
                        } },

      { "1102",
            new String[]{
                     "用户 {0} 已存在。",
                     "*Cause: The request to add a new QoS Management user failed because the user name already exists.",
                     "*Action: Specify a new QoS Management user name."
                        } },

      { "1103",
            new String[]{
                     "用户 {0} 不存在。",
                     "*Cause: The request to modify or delete the QoS Management user failed because the user name does not exist.",
                     "*Action: Specify an existing QoS Management user name."
                        } },

      { "1104",
            new String[]{
                     "不允许执行此操作; {0} 是必需用户。",
                     "*Cause: The request to delete the user failed because required users cannot be deleted.",
                     "*Action: Specify a previously added user name."
                        } },

      { "1105",
            new String[]{
                     "口令不匹配。",
                     "*Cause: The passwords supplied did not match each other.",
                     "*Action: Enter matching passwords."
                        } },

      { "1106",
            new String[]{
                     "用法: qosctl [<qos_admin_user> <command>] | -help\n\n" +
                     "  一般信息\n" +
                     "    <qos_admin_user> - 已经过 QoS 验证的用户。将提示输入该用户的口令。\n\n" +
                     "  命令包括:\n" +
                     "    -adduser <username> |\n" +
                     "    -listusers |\n" +
                     "    -remuser <username> |\n" +
                     "    -setpasswd <username> |\n" +
                     "    -help"
                     ,
                     "*Cause: Output message.",
                     "*Action: None."
                        } },

      { "1107",                new String[]{ "QoS 管理员口令: ",         "*Cause: Output message.", "*Action: None." } },
      { "1108",                new String[]{ "新口令:",                  "*Cause: Output message.", "*Action: None." } },
      { "1109",                new String[]{ "确认新口令: ",             "*Cause: Output message.", "*Action: None." } },
      { "1110",                new String[]{ "输入口令: ",               "*Cause: Output message.", "*Action: None." } },
      { "1111",                new String[]{ "已成功添加用户 {0}。",     "*Cause: Output message.", "*Action: None." } },
      { "1112",                new String[]{ "已成功修改用户 {0}。",     "*Cause: Output message.", "*Action: None." } },
      { "1113",                new String[]{ "已成功删除用户 {0}。",     "*Cause: Output message.", "*Action: None." } },


      { "1114",
            new String[]{
                     "用户 {0} 的身份证明不存在。",
                     "*Cause: The credentials for the specified user were not found in the shipped system-jazn-data.xml file.",
                     "*Action: Contact Oracle Support Services."
                        } },

      { "1115",
               new String[]{
                        "无法执行该操作, 因为 OC4J 资源正在运行",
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
                     "参数:\n" +
                     "    -user      <user_name>   用户的名称。\n" +
                     "    -policy    <policy_name> 要激活的策略的名称。\n" +
                     "                             包含空格的策略名称需要引起来。\n" +
                     "其他选项:\n" +
                     "    -h, -help  输出 activatepolicy 用法信息\n"
                     ,
                     "*Cause: Output message.",
                     "*Action: None."
                         } },

      { "1201",
            new String[]{
                     "参数个数不正确",
                     "*Cause: An incorrect number of command line arguments was specified.",
                     "*Action: Review the command usage and use the correct input arguments."
                        } },

      /* CLI error, -h gives the right usage */
      { "1202",
            new String[]{
                     "无效的参数: {0}",
                     "*Cause: An invalid command line argument was specified.",
                     "*Action: Review the command usage and use the correct input arguments."
                        } },

      { "1203",
            new String[]{
                     "未授权用户 {0} 执行此命令。",
                     "*Cause: The specified user did not have sufficient privileges to execute the command.",
                     "*Action: Specify an existing user in the credential store with sufficient privileges as indicated in the accompanying messages."
                        } },

      { "1204",
            new String[]{
                     "用户名 {0} 不存在。",
                     "*Cause: The specified user was not found in the credential store.",
                     "*Action: Specify an existing user in the credential store."
                         } },


      { "1205",
            new String[]{
                     "身份证明存储 APPQOSADMIN 不存在。",
                     "*Cause: The credential store type APPQOSADMIN was not found.",
                     "*Action: Contact Oracle Support Services for assistance."
                         } },

      { "1206",
            new String[]{
                     "策略名{0}不存在。",
                     "*Cause: The specified policy name did not exist in the current policy set.",
                     "*Action: Specify a policy name that exists within the current policy set."
                         } },

      { "1207",
            new String[]{
                     "OC4J 资源未处于联机状态。",
                     "*Cause: The OC4J resource was not online.",
                     "*Action: Start OC4J using the 'srvctl start oc4j' command."
                      } },

      { "1208",
            new String[]{
                     "OC4J 资源不存在。",
                     "*Cause: The OC4J resource was not found.",
                     "*Action: Create the OC4J resource using the 'srvctl add oc4j' command."
                      } },

      { "1209",
            new String[]{
                     "服务质量管理 (QoS) 服务器未在 OC4J 资源中运行。",
                     "*Cause: The Quality of Service Management (QoS) server was not running in the OC4J resource.",
                     "*Action: Contact Oracle Support Services."
                      } },


      { "1210",
            new String[]{
                     "QoS 管理服务器有多个实例。",
                     "*Cause: Multiple Quality of Service Management (QoS) servers were found.",
                     "*Action: Contact Oracle Support Services."
                      } },
      /**
       * dummy message
       */
      { "99999", new String[]{ "伪消息", "原因", "操作"   } }

   } ;

}
