package oracle.ops.mgmt.nativesystem;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import oracle.ops.mgmt.cluster.RemoteDirException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.config.VDMUtil;

/**
 * The platform (Unix) view of a cluster node: its file locations and how commands and files are
 * reached on it.
 */
public class NativeSystem
{
  /** Setting naming the folder of the cluster's location files; default /etc/oracle. */
  private static final String LOC_DIR_SETTING = "CRS_LOC_DIR";
  private static final String DEFAULT_LOC_DIR = "/etc/oracle";

  /** System properties naming the remote shell and remote copy programs. */
  private static final String PROPERTY_REMOTESHELL = "oracle.srvm.remoteshell";
  private static final String PROPERTY_REMOTECOPY = "oracle.srvm.remotecp";

  /** Exit value of the remote shell when it cannot reach the node. */
  private static final int REMOTE_SHELL_FAILURE = 255;

  /** Name under which callers mean this machine. */
  private static final String LOCAL_NODE = "localnode";

  private static String s_localHostName;

  protected NativeSystem()
  {
  }

  /**
   * Path of the OLR location file (olr.loc), which is the same on every node of the cluster.
   */
  public String getOLRConfigLocation(String node, Version version)
  {
    String dir = System.getenv(LOC_DIR_SETTING);
    if (dir == null || dir.trim().length() == 0)
      dir = DEFAULT_LOC_DIR;
    return dir + File.separator + "olr.loc";
  }

  /** Name of the executable of a program on this platform (the base name itself on Unix). */
  public String getExeName(String base)
  {
    return base;
  }

  /**
   * Short host name of this machine, or null when it cannot be found.
   */
  public static synchronized String getLocalHostName()
  {
    if (s_localHostName == null)
    {
      try
      {
        s_localHostName = InetAddress.getLocalHost().getHostName();
      }
      catch (IOException e)
      {
        Trace.out(e);
        RuntimeExec exec = new RuntimeExec(new String[] { "hostname" }, null, null);
        exec.runCommand();
        if (exec.getExitValue() == 0 && exec.getOutput().length > 0)
          s_localHostName = exec.getOutput()[0].trim();
      }
      if (s_localHostName != null && s_localHostName.indexOf('.') > 0)
        s_localHostName = s_localHostName.substring(0, s_localHostName.indexOf('.'));
    }
    return s_localHostName;
  }

  /** True when the node is this machine ("localnode", "localhost" or its host name). */
  public boolean isLocalNode(String node)
  {
    if (node == null || node.equalsIgnoreCase(LOCAL_NODE) || node.equalsIgnoreCase("localhost"))
      return true;
    String host = getLocalHostName();
    String shortNode = node.indexOf('.') > 0 ? node.substring(0, node.indexOf('.')) : node;
    return host != null && host.equalsIgnoreCase(shortNode);
  }

  /** Quotes a word for the shell. */
  public static String quote(String word)
  {
    return "'" + word.replace("'", "'\\''") + "'";
  }

  /** Effective group of the running process. */
  public String getEffectiveGroup() throws NativeException
  {
    RuntimeExec exec = new RuntimeExec(new String[] { "id", "-gn" }, null, null);
    exec.runCommand();
    if (exec.getExitValue() != 0 || exec.getOutput().length == 0)
      throw new NativeException("id -gn failed: " + String.join(" ", exec.getError()));
    return exec.getOutput()[0].trim();
  }

  /**
   * Runs a command line on this machine through the shell.
   * @param cmdLine the command line
   * @param args arguments appended (quoted) to the command line, or null
   * @param env extra NAME=value settings, or null
   * @param result receives the outcome
   */
  public void runRemoteExecCmd(String cmdLine, String[] args, String[] env, NativeResult result)
  {
    StringBuilder cmd = new StringBuilder(cmdLine);
    if (args != null)
    {
      for (String arg : args)
        cmd.append(' ').append(quote(arg));
    }
    RuntimeExec exec = new RuntimeExec(new String[] { "/bin/sh", "-c", cmd.toString() }, env, null);
    exec.runCommand();
    result.set(exec.getExitValue() >= 0, exec);
  }

  /**
   * Runs a command line on a node: on this machine directly through the shell, on another node
   * through the remote shell (the system property oracle.srvm.remoteshell, else the default ssh).
   * The result counts as executed unless the program could not start or the remote shell could
   * not reach the node (exit value 255).
   */
  public void runCommandOnNode(String node, String cmdLine, NativeResult result)
  {
    String[] cmd;
    boolean local = isLocalNode(node);
    if (local)
      cmd = new String[] { "/bin/sh", "-c", cmdLine };
    else
      cmd = new String[] { System.getProperty(PROPERTY_REMOTESHELL, VDMUtil.getDefaultSsh()), node, cmdLine };
    RuntimeExec exec = new RuntimeExec(cmd, null, null);
    exec.runCommand();
    result.set(exec.getExitValue() >= 0 && (local || exec.getExitValue() != REMOTE_SHELL_FAILURE), exec);
  }

  /**
   * True when the path exists on the node.
   * @param flag kind of path asked for; every kind is tested the same way on Unix
   * @throws RemoteDirException when the node cannot be reached
   */
  public boolean pathExists(String node, String path, int flag) throws RemoteDirException
  {
    NativeResult result = new NativeResult();
    runCommandOnNode(node, "test -e " + quote(path), result);
    if (!result.isExecuted() || result.getExitValue() > 1)
      throw new RemoteDirException("Cannot check " + path + " on node " + node + ": "
                                   + result.getErrorString());
    return result.getExitValue() == 0;
  }

  /**
   * Copies a file from one node to another, through the remote copy program (the system property
   * oracle.srvm.remotecp, else the default scp) unless both are this machine.
   * @return true when the copy succeeded
   */
  public boolean copyFile(String srcNode, String srcPath, String dstNode, String dstPath)
  {
    if (isLocalNode(srcNode) && isLocalNode(dstNode))
    {
      try
      {
        Files.copy(new File(srcPath).toPath(), new File(dstPath).toPath(),
                   StandardCopyOption.REPLACE_EXISTING);
        return true;
      }
      catch (IOException e)
      {
        Trace.out(e);
        return false;
      }
    }
    String src = isLocalNode(srcNode) ? srcPath : srcNode + ":" + srcPath;
    String dst = isLocalNode(dstNode) ? dstPath : dstNode + ":" + dstPath;
    RuntimeExec exec = new RuntimeExec(
      new String[] { System.getProperty(PROPERTY_REMOTECOPY, VDMUtil.getDefaultScp()), src, dst }, null, null);
    exec.runCommand();
    return exec.getExitValue() == 0;
  }

  /**
   * Removes a file on a node.
   * @return true when the file is gone
   */
  public boolean removeFile(String node, String path)
  {
    if (isLocalNode(node))
    {
      File file = new File(path);
      return file.delete() || !file.exists();
    }
    NativeResult result = new NativeResult();
    runCommandOnNode(node, "rm -f " + quote(path), result);
    return result.getStatus();
  }

  /**
   * Default parameter file (PFILE) of an instance of a home: dbs/init&lt;SID&gt;.ora under the home.
   */
  public String getPfileName(String home, String oracleSid)
  {
    return home + File.separator + "dbs" + File.separator + "init" + oracleSid + ".ora";
  }

  /** True on a Unix system (this machine's path separator is "/"). */
  public boolean isUnixSystem()
  {
    return File.separatorChar == '/';
  }
}
