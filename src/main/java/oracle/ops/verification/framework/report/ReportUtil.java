package oracle.ops.verification.framework.report;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;

/**
 * The report a verification prints on the standard output: lines, results, warnings, errors and
 * tables. Table titles and status words come from the Prvf bundle.
 */
public class ReportUtil
{
  private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prvf");

  public static final String NODENAME = s_msgBundle.getMessage("8000", false);
  public static final String COMMENT = s_msgBundle.getMessage("8001", false);
  public static final String AVAILABLE = s_msgBundle.getMessage("8012", false);
  public static final String STATUS = s_msgBundle.getMessage("8018", false);
  public static final String REQUIRED = s_msgBundle.getMessage("8019", false);
  public static final String REF_STATUS = s_msgBundle.getMessage("8021", false);
  public static final String UNKNOWN = s_msgBundle.getMessage("8200", false);
  public static final String PASSED = s_msgBundle.getMessage("8201", false);
  public static final String FAILED = s_msgBundle.getMessage("8202", false);
  public static final String MISSING = s_msgBundle.getMessage("8206", false);
  public static final String MATCHED = s_msgBundle.getMessage("8217", false);
  public static final String MISMATCHED = s_msgBundle.getMessage("8218", false);

  /** Widths of the columns of the current table, set by writeColHeaders. */
  private static int[] s_colWidths = new int[0];

  /** True when the user asked for a verbose report (-verbose). */
  public static boolean isVerbose()
  {
    try
    {
      return ParamManager.getInstance().checkArgVerbose();
    }
    catch (UninitializedParamManagerException e)
    {
      return false;
    }
  }

  public static void blankln()
  {
    System.out.println();
  }

  /** A line of the report. */
  public static void println(String line)
  {
    System.out.println(line);
  }

  /** A line printed in every mode. */
  public static void sureprintln(String line)
  {
    System.out.println(line);
  }

  /** A check's result line ("Result: ..."). */
  public static void printResult(String line)
  {
    System.out.println(s_msgBundle.getMessage("8506", false) + " " + line);
  }

  public static void printWarning(String line)
  {
    System.out.println(s_msgBundle.getMessage("8503", false) + line);
  }

  public static void printError(String line)
  {
    System.out.println(s_msgBundle.getMessage("8504", false) + line);
  }

  /** Lists the nodes of the set that did not pass. */
  public static void printErrorNodes(ResultSet resultSet)
  {
    List<String> nodes = resultSet.getFailedNodes();
    if (nodes.isEmpty())
      return;
    System.out.println(s_msgBundle.getMessage("8505", false));
    sureprintNodelist(nodes);
  }

  public static void sureprintNodelist(String[] nodes)
  {
    sureprintNodelist(Arrays.asList(nodes));
  }

  public static void sureprintNodelist(Collection<String> nodes)
  {
    System.out.println("  " + String.join(",", nodes));
  }

  /** Starts a table: its column titles, then a line under them. */
  public static void writeColHeaders(String... titles)
  {
    s_colWidths = new int[titles.length];
    String[] rules = new String[titles.length];
    for (int i = 0; i < titles.length; i++)
    {
      s_colWidths[i] = Math.max(titles[i].length(), i == 0 ? 14 : 26);
      char[] rule = new char[i == titles.length - 1 ? Math.max(titles[i].length(), 10) : s_colWidths[i]];
      Arrays.fill(rule, '-');
      rules[i] = new String(rule);
    }
    writeRecord(titles);
    writeRecord(rules);
  }

  /** A row of the current table. */
  public static void writeRecord(String... values)
  {
    StringBuilder line = new StringBuilder(" ");
    for (int i = 0; i < values.length; i++)
    {
      String value = values[i] == null ? "" : values[i];
      line.append(' ').append(value);
      int width = i < s_colWidths.length && i < values.length - 1 ? s_colWidths[i] : 0;
      for (int pad = value.length(); pad < width; pad++)
        line.append(' ');
      line.append(' ');
    }
    System.out.println(line.toString().replaceAll("\\s+$", ""));
  }

  /** Column titles of the SCAN name service table. */
  public static final String SCANNAME = s_msgBundle.getMessage("8033", false);
  public static final String IPADDR = s_msgBundle.getMessage("8010", false);
}
