/*
 * Supplies the Japanese text for console-tool messages as a Java resource bundle that maps numeric
 * string keys to message records. Each record is a three-string array: the localized message, then
 * an English cause line and an English action line. Keys in the 1000 range cover general
 * command-line and runtime failures, 1100 covers user administration and password prompts, and
 * 1200 covers the policy-activation script. Lookups go through the standard ResourceBundle
 * machinery, which calls getContents once to build its key table and then answers getObject by
 * key.
 */
package oracle.cluster.consoleapps.resources;

import java.util.ListResourceBundle;

/**
 * The _ja suffix follows the ResourceBundle naming rule, so a lookup for this base name under a
 * Japanese locale resolves here. Keys missing from this table fall through to a parent bundle if
 * one exists. Otherwise the lookup throws MissingResourceException.
 */
public class CatMsg_ja extends ListResourceBundle implements CatMsgID
{
  /**
   * ListResourceBundle calls this lazily to load its lookup map, so the table is read once per
   * bundle instance rather than on every message lookup.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself, not a copy. Any change a caller makes to it would
    // reach every later load of this bundle.
    return contents;
  }

  /**
   * Each row is {key, String[3]}. Because the values are arrays, callers must use getObject or
   * getStringArray. getString would fail with a ClassCastException, since it casts the value to
   * String. For example, getStringArray("1001") yields the Japanese argument-count error as
   * element 0, "*Cause: ..." as element 1 and "*Action: ..." as element 2. Placeholders such as
   * {0} are left in the text for the caller to substitute, for instance an option name. The usage
   * texts under 1106 and 1200 embed \n, so they print as multi-line blocks. When the map is built,
   * a null key or value throws NullPointerException. A repeated key would silently keep only its
   * last row, so each key here must stay unique. The final "99999" row carries placeholder words
   * rather than a real message.
   */
  private static final Object[][] contents = { { "1000",
      new String[] {
          "コマンドライン・オプション{0}が無効です",
          "*Cause: The command line option supplied was invalid.",
          "*Action: Review the command usage and use a valid option." } },

  { "1001",
      new String[] {
          "コマンドライン・オプション{0}の引数の数が不正です",
          "*Cause: The number of arguments supplied was invalid for the specified command line option.",
          "*Action: Review the command usage and use the correct syntax." } },

  { "1002",
      new String[] {
          "コマンドライン・オプション{0}の入力引数が無効です",
          "*Cause: The arguments supplied were invalid for the specified command line option.",
          "*Action: Review the command usage and use the correct input arguments." } },

  { "1003",
      new String[] {
          "予想しないエラー: {0}",
          "*Cause: Command execution failed due to an unexpected error.",
          "*Action: If the error persists, contact Oracle Support Services." } },

  { "1004",
      new String[] {
          "ローカル・ノードのCluster Ready Servicesが実行されていません",
          "*Cause: Command execution failed due to Cluster Ready Services was not running on the local node.",
          "*Action: Start Cluster Ready Services on the local node and retry the command." } },

  { "1100",
      new String[] {
          "無効なユーザー{0}",
          "*Cause: The authentication failed because the QoS Management user name does not exist.",
          "*Action: Specify an existing QoS Management user name." } },

  { "1101",
      new String[] {
          "ユーザー{0}の認証が無効です",
          "*Cause: The authentication failed for the specified user.",
          "*Action: Enter the valid password for the specified user." } },

  { "1102",
      new String[] {
          "ユーザー{0}はすでに存在します。",
          "*Cause: The request to add a new QoS Management user failed because the user name already exists.",
          "*Action: Specify a new QoS Management user name." } },

  { "1103",
      new String[] {
          "ユーザー{0}が存在しません。",
          "*Cause: The request to modify or delete the QoS Management user failed because the user name does not exist.",
          "*Action: Specify an existing QoS Management user name." } },

  { "1104",
      new String[] {
          "操作は許可されません。{0}は必要なユーザーです。",
          "*Cause: The request to delete the user failed because required users cannot be deleted.",
          "*Action: Specify a previously added user name." } },

  { "1105",
      new String[] { "パスワードが一致しません。",
          "*Cause: The passwords supplied did not match each other.",
          "*Action: Enter matching passwords." } },

  { "1106",
      new String[] {
          "使用方法: qosctl [<qos_admin_user> <command>] | -help\n\n"
              + "  General\n" + "    <qos_admin_user> - QoS認証ユーザー。ユーザーのパスワードの入力を要求されます。\n\n"
              + "  コマンド:\n" + "    -adduser <username> |\n" + "    -listusers |\n"
              + "    -remuser <username> |\n" + "    -setpasswd <username> |\n" + "    -help",
          "*Cause: Output message.", "*Action: None." } },

  { "1107",
      new String[] { "QoS管理者パスワード: ", "*Cause: Output message.", "*Action: None." } },
  { "1108",
      new String[] { "新規パスワード:", "*Cause: Output message.", "*Action: None." } },
  { "1109",
      new String[] { "新規パスワードの確認: ", "*Cause: Output message.", "*Action: None." } },
  { "1110",
      new String[] { "パスワードの入力: ", "*Cause: Output message.", "*Action: None." } },
  { "1111",
      new String[] { "ユーザー{0}は正常に追加されました。", "*Cause: Output message.",
          "*Action: None." } },

  { "1112",
      new String[] { "ユーザー{0}は正常に変更されました。", "*Cause: Output message.",
          "*Action: None." } },

  { "1113",
      new String[] { "ユーザー{0}は正常に削除されました。", "*Cause: Output message.",
          "*Action: None." } },

  { "1114",
      new String[] {
          "ユーザー{0}の資格証明が存在しません。",
          "*Cause: The credentials for the specified user were not found in the shipped system-jazn-data.xml file.",
          "*Action: Contact Oracle Support Services." } },

  { "1115",
      new String[] {
          "OC4Jリソースが稼働中のため、操作を実行できません",
          "*Cause: The operation could not be performed because the OC4J resource was running.",
          "*Action: Stop the OC4J resource and then retry the operation." } },

  { "1200",
      new String[] {
          "使用方法:\n" + "    activatepolicy.sh -user <user_name> -policy <policy_name>\n" + "パラメータ:\n"
              + "    -user      <user_name>   ユーザーの名前。\n"
              + "    -policy    <policy_name> アクティブ化するポリシーの名前。\n"
              + "                             空白を含むポリシー名は引用符で囲む必要があります。 \n" + "その他のオプション:\n"
              + "    -h、-help  activatepolicyの使用方法情報を出力します\n", "*Cause: Output message.",
          "*Action: None." } },

  { "1201",
      new String[] {
          "引数の数が正しくありません",
          "*Cause: An incorrect number of command line arguments was specified.",
          "*Action: Review the command usage and use the correct input arguments." } },

  { "1202",
      new String[] { "{0}は無効な引数です",
          "*Cause: An invalid command line argument was specified.",
          "*Action: Review the command usage and use the correct input arguments." } },

  { "1203",
      new String[] {
          "ユーザー{0}はこのコマンドの実行を許可されていません。",
          "*Cause: The specified user did not have sufficient privileges to execute the command.",
          "*Action: Specify an existing user in the credential store with sufficient privileges as indicated in the accompanying messages." } },

  { "1204",
      new String[] {
          "ユーザー名{0}は存在しません。",
          "*Cause: The specified user was not found in the credential store.",
          "*Action: Specify an existing user in the credential store." } },

  { "1205",
      new String[] {
          "資格証明ストアAPPQOSADMINは存在しません。",
          "*Cause: The credential store type APPQOSADMIN was not found.",
          "*Action: Contact Oracle Support Services for assistance." } },

  { "1206",
      new String[] {
          "ポリシー名{0}は存在しません。",
          "*Cause: The specified policy name did not exist in the current policy set.",
          "*Action: Specify a policy name that exists within the current policy set." } },

  { "1207",
      new String[] { "OC4Jリソースはオンラインではありません。",
          "*Cause: The OC4J resource was not online.",
          "*Action: Start OC4J using the 'srvctl start oc4j' command." } },

  { "1208",
      new String[] { "OC4Jリソースが存在しません。",
          "*Cause: The OC4J resource was not found.",
          "*Action: Create the OC4J resource using the 'srvctl add oc4j' command." } },

  { "1209",
      new String[] {
          "サービスのクオリティ管理(QoS)サーバーはOC4Jリソースで実行されていません。",
          "*Cause: The Quality of Service Management (QoS) server was not running in the OC4J resource.",
          "*Action: Contact Oracle Support Services." } },

  { "1210",
      new String[] {
          "QoS管理サーバーに複数のインスタンスがあります。",
          "*Cause: Multiple Quality of Service Management (QoS) servers were found.",
          "*Action: Contact Oracle Support Services." } },

  { "99999", new String[] { "ダミー・メッセージ", "原因", "処置" } }, };
}
