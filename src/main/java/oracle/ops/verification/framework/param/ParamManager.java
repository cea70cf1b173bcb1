package oracle.ops.verification.framework.param;

import java.util.ArrayList;
import java.util.List;

/**
 * The parameters of one verification run, parsed once from the command line:
 * {@code <check> [<arg>...] [-n <node>[,<node>...]] [-refnode <node>] [-verbose] [-fixup] [-sshonly]}.
 */
public class ParamManager
{
  private static ParamManager s_instance;

  private String m_checkName;
  private List<String> m_checkArgs = new ArrayList<String>();
  private String[] m_nodeList;
  private String m_refNode;
  private boolean m_verbose;
  private boolean m_fixup;
  private boolean m_sshonly;

  private ParamManager()
  {
  }

  /**
   * Parses the command line and makes it the parameters of this run.
   * @throws IllegalArgumentException when the command line is not valid; the message says why
   */
  public static ParamManager init(String[] args)
  {
    ParamManager pm = new ParamManager();
    for (int i = 0; i < args.length; i++)
    {
      String arg = args[i];
      if (arg.equals("-n") || arg.equals("-refnode"))
      {
        if (i + 1 >= args.length || args[i + 1].startsWith("-") || args[i + 1].trim().length() == 0)
          throw new IllegalArgumentException("option " + arg + " needs a value");
        String value = args[++i];
        if (arg.equals("-n"))
          pm.m_nodeList = value.split(",");
        else
          pm.m_refNode = value;
      }
      else if (arg.equals("-verbose"))
        pm.m_verbose = true;
      else if (arg.equals("-fixup"))
        pm.m_fixup = true;
      else if (arg.equals("-sshonly"))
        pm.m_sshonly = true;
      else if (arg.startsWith("-") && arg.length() > 1)
        throw new IllegalArgumentException("unknown option " + arg);
      else if (pm.m_checkName == null)
        pm.m_checkName = arg;
      else
        pm.m_checkArgs.add(arg);
    }
    if (pm.m_checkName == null)
      throw new IllegalArgumentException("no check given");
    s_instance = pm;
    return pm;
  }

  public static ParamManager getInstance() throws UninitializedParamManagerException
  {
    if (s_instance == null)
      throw new UninitializedParamManagerException("The command-line parameters have not been parsed");
    return s_instance;
  }

  public String getCheckName()
  {
    return m_checkName;
  }

  public String[] getCheckArgs()
  {
    return m_checkArgs.toArray(new String[m_checkArgs.size()]);
  }

  /** The nodes given with -n, or null when none were given. */
  public String[] getNodeList()
  {
    return m_nodeList;
  }

  /** The reference node given with -refnode, or null. */
  public String getRefNode()
  {
    return m_refNode;
  }

  public boolean checkArgVerbose()
  {
    return m_verbose;
  }

  public boolean checkArgFixup()
  {
    return m_fixup;
  }

  public boolean checkArgSshonly()
  {
    return m_sshonly;
  }
}
