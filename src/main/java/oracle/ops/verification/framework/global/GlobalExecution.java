package oracle.ops.verification.framework.global;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Runs the framework's queries on cluster nodes (see NativeSystem.runCommandOnNode for how a node
 * is reached) and records one Result per node.
 */
public class GlobalExecution
{
  /**
   * Asks the node's package database for installed packages of one name: dpkg-query on nodes with
   * a Debian package database (/var/lib/dpkg/status), rpm on the others. Each line printed is
   * "state|name|architecture|version".
   */
  private static final String PACKAGE_QUERY =
    "if [ -f /var/lib/dpkg/status ] && command -v dpkg-query >/dev/null 2>&1; then "
    + "dpkg-query -W -f='${db:Status-Status}|${Package}|${Architecture}|${Version}\\n' %1$s; "
    + "else rpm -q --qf 'installed|%%{NAME}|%%{ARCH}|%%{VERSION}-%%{RELEASE}\\n' %1$s; fi";

  private NativeSystem m_nativeSystem = new SystemFactory().CreateSystem();

  public GlobalExecution()
  {
  }

  /**
   * Looks for an installed package on each node. Status 1: installed, with the first result info a
   * List of maps with the keys NAME, ARCH and VERSION (one per installed package of that name);
   * 3: not installed; 2: the query could not be made.
   */
  public void getPackage(String[] nodes, String pkgName, ResultSet resultSet)
  {
    String cmd = String.format(PACKAGE_QUERY, NativeSystem.quote(pkgName));
    for (String node : nodes)
    {
      NativeResult nr = new NativeResult();
      m_nativeSystem.runCommandOnNode(node, cmd, nr);
      List<HashMap<String, String>> pkgs = new ArrayList<HashMap<String, String>>();
      for (String line : nr.getResultString())
      {
        String[] f = line.split("\\|", -1);
        if (f.length == 4 && f[0].equals("installed"))
        {
          HashMap<String, String> pkg = new HashMap<String, String>();
          pkg.put("NAME", f[1]);
          pkg.put("ARCH", f[2]);
          pkg.put("VERSION", f[3]);
          pkgs.add(pkg);
        }
      }
      Result result = new Result(node);
      if (!pkgs.isEmpty())
      {
        result.setStatus(1);
        result.getResultInfoSet().add(pkgs);
      }
      else if (nr.isExecuted() && nr.getExitValue() <= 1)
        result.setStatus(3);
      else
      {
        result.setStatus(2);
        result.addErrorDescription(new ErrorDescription(nr.getErrorString()));
      }
      Trace.out("package " + pkgName + " on " + node + ": status " + result.getStatus());
      resultSet.addResult(node, result);
    }
  }

  /**
   * Runs a command line on each node. Returns node to packed output
   * (VerificationUtil.packVerificationOutput) for each node it ran on, which gets status 1; a node
   * it could not run on gets status 2 and no entry.
   */
  public Hashtable runExeWithOutput(String[] nodes, String cmd, ResultSet resultSet)
  {
    Hashtable<String, String> outputs = new Hashtable<String, String>();
    for (String node : nodes)
    {
      String packed = run(node, cmd, resultSet);
      if (packed != null)
        outputs.put(node, packed);
    }
    return outputs;
  }

  /**
   * Runs each node's command lines on that node, in order. Returns node to the packed outputs, one
   * per command; a node listed twice runs once, a node without commands is skipped.
   */
  public Hashtable<String, String[]> runExeWithOutput(String[] nodes, Hashtable<String, String[]> cmdsPerNode,
                                                      ResultSet resultSet)
  {
    Hashtable<String, String[]> outputs = new Hashtable<String, String[]>();
    for (String node : nodes)
    {
      String[] cmds = cmdsPerNode.get(node);
      if (cmds == null || outputs.containsKey(node))
        continue;
      String[] packed = new String[cmds.length];
      for (int i = 0; i < cmds.length; i++)
        packed[i] = run(node, cmds[i], resultSet);
      outputs.put(node, packed);
    }
    return outputs;
  }

  private String run(String node, String cmd, ResultSet resultSet)
  {
    NativeResult nr = new NativeResult();
    m_nativeSystem.runCommandOnNode(node, cmd, nr);
    if (!nr.isExecuted())
    {
      resultSet.addResult(node, 2);
      resultSet.addErrorDescription(node, new ErrorDescription(nr.getErrorString()));
      return null;
    }
    resultSet.addResult(node, 1);
    return VerificationUtil.packVerificationOutput(String.join("\n", nr.getResultString()),
                                                   nr.getExitValue());
  }

  /**
   * Tests a path on each node: status 1 when it exists, 3 when it does not, 2 when the node could
   * not be asked.
   */
  public void checkFileExistence(String[] nodes, String path, ResultSet resultSet)
  {
    for (String node : nodes)
    {
      NativeResult nr = new NativeResult();
      m_nativeSystem.runCommandOnNode(node, "test -e " + NativeSystem.quote(path), nr);
      if (nr.isExecuted() && nr.getExitValue() <= 1)
        resultSet.addResult(node, nr.getExitValue() == 0 ? 1 : 3);
      else
      {
        resultSet.addResult(node, 2);
        resultSet.addErrorDescription(node, new ErrorDescription(nr.getErrorString()));
      }
    }
  }
}
