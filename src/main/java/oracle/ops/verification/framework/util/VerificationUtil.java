package oracle.ops.verification.framework.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.common.CVUException;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.RemoteDirException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.cluster.VoteDiskInfo;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;

/**
 * The public utilities of the verification framework; the platform-specific ones come from
 * sVerificationUtil.
 *
 * Command output from a node travels packed as one String (see packVerificationOutput):
 * {@code <CV_VAL>output</CV_VAL><CV_VRES>exit value</CV_VRES>}.
 */
public class VerificationUtil extends sVerificationUtil implements VerificationConstants
{
  private static final String VAL_START = "<CV_VAL>";
  private static final String VAL_END = "</CV_VAL>";
  private static final String RES_START = "<CV_VRES>";
  private static final String RES_END = "</CV_VRES>";

  /** Folder holding the verification data in the verification home. */
  private static final String CV_SUBDIR = "cv";

  private static final Pattern LEADING_NUMBER = Pattern.compile("^(\\d+)(.*)$");

  protected VerificationUtil()
  {
  }

  /** The message bundle of a facility ("Prvf", "Prvg", ...). */
  public static MessageBundle getMessageBundle(String facility)
  {
    return MessageBundle.getMessageBundle(facility);
  }

  /** Value of an environment variable, or null. */
  public static String getEnv(String name)
  {
    return System.getenv(name);
  }

  /**
   * A user setting: the system property of that name, else (when checkEnv is true) the
   * environment variable of that name; null when neither is set.
   */
  public static String getConfiguredValue(String name, boolean checkEnv)
  {
    String value = System.getProperty(name);
    if (value == null && checkEnv)
      value = getEnv(name);
    return value;
  }

  public static boolean isStringGood(String s)
  {
    return s != null && s.trim().length() > 0;
  }

  /**
   * The verification home, ending with a separator: the setting CV_HOME, else the checkout (or
   * installation) whose cv/ folder holds the classes' data, found from the location of the
   * classes, else the working directory.
   */
  public static String getCVHome()
  {
    String home = getEnv("CV_HOME");
    if (!isStringGood(home))
    {
      home = System.getProperty("user.dir");
      try
      {
        File dir = new File(VerificationUtil.class.getProtectionDomain().getCodeSource()
                            .getLocation().toURI());
        for (; dir != null; dir = dir.getParentFile())
        {
          if (new File(dir, CV_SUBDIR + FILE_SEPARATOR + "admin").isDirectory())
          {
            home = dir.getPath();
            break;
          }
        }
      }
      catch (Exception e)
      {
        Trace.out(e);
      }
    }
    return home.endsWith(FILE_SEPARATOR) ? home : home + FILE_SEPARATOR;
  }

  /**
   * The work area, ending with a separator and created when missing: the setting CV_DESTLOC,
   * else cvu_&lt;user&gt; under the system temporary folder.
   */
  public static String getDestLoc()
  {
    String dest = getEnv("CV_DESTLOC");
    if (!isStringGood(dest))
      dest = System.getProperty("java.io.tmpdir") + FILE_SEPARATOR + "cvu_" + System.getProperty("user.name");
    File dir = new File(dest);
    if (!dir.isDirectory() && !dir.mkdirs())
      Trace.out("Cannot create the work area " + dest);
    return dest.endsWith(FILE_SEPARATOR) ? dest : dest + FILE_SEPARATOR;
  }

  /** The cv/ folder of the verification home (it holds the cvuqdisk package), with a separator. */
  public static String getCVUSubDirPath()
  {
    return getCVHome() + CV_SUBDIR + FILE_SEPARATOR;
  }

  /**
   * Group that cvuqdisk is installed for: the Oracle inventory group when the inventory pointer
   * file exists and names one, else the admin configuration's default inventory group.
   */
  public static String getCVUQDiskGroup()
  {
    if (new File(getInventoryConfigFilePointer()).exists())
    {
      String group = getOraInventoryGroup();
      if (isStringGood(group))
        return group;
    }
    return VDMUtil.getDefaultOinstallGroup();
  }

  /** Host name of this machine. */
  public static String getLocalNodename() throws NodelistNotFoundException
  {
    String name = NativeSystem.getLocalHostName();
    if (name == null)
      throw new NodelistNotFoundException(getMessageBundle("Prvf").getMessage("0002", true));
    return name;
  }

  /** Host name of this machine, or "localnode" when it cannot be found. */
  public static String getLocalNode()
  {
    try
    {
      return getLocalNodename();
    }
    catch (NodelistNotFoundException e)
    {
      Trace.out(e.getMessage());
      return "localnode";
    }
  }

  /** The cluster home of the local node (olr.loc's crs_home), or null. */
  public static String getCRSHome()
  {
    try
    {
      String home = getHAHomeWithException();
      return isStringGood(home) ? home : null;
    }
    catch (HAHomeNotFoundException e)
    {
      Trace.out(e.getMessage());
      return null;
    }
  }

  /**
   * Compares two versions component by component; components are separated by sep or ".". Two
   * components compare by their leading numbers, then by the rest as text; a number beats text.
   * A missing component counts as "0" against a number, and as older than text.
   * @return negative, 0 or positive as v1 is older than, equal to or newer than v2
   */
  public static int compareVersions(String v1, String v2, String sep)
  {
    if (v1 == null || v2 == null)
      return v1 == v2 ? 0 : (v1 == null ? -1 : 1);
    String delims = "\\." + (sep == null || sep.length() == 0 ? "" : "|" + Pattern.quote(sep));
    String[] c1 = v1.trim().split(delims);
    String[] c2 = v2.trim().split(delims);
    for (int i = 0; i < Math.max(c1.length, c2.length); i++)
    {
      String a = i < c1.length ? c1[i] : "0";
      String b = i < c2.length ? c2[i] : "0";
      Matcher ma = LEADING_NUMBER.matcher(a);
      Matcher mb = LEADING_NUMBER.matcher(b);
      int cmp;
      if ((i >= c1.length || i >= c2.length) && !(ma.matches() && mb.matches()))
        cmp = i >= c1.length ? -1 : 1;
      else if (ma.matches() && mb.matches())
      {
        cmp = new java.math.BigInteger(ma.group(1)).compareTo(new java.math.BigInteger(mb.group(1)));
        if (cmp == 0)
          cmp = ma.group(2).compareTo(mb.group(2));
      }
      else if (ma.matches() != mb.matches())
        cmp = ma.matches() ? 1 : -1;
      else
        cmp = a.compareTo(b);
      if (cmp != 0)
        return cmp < 0 ? -1 : 1;
    }
    return 0;
  }

  /** True when version is base or a later release; false for a null version. */
  public static boolean isVersionPost(String version, String base)
  {
    return version != null && compareVersions(version, base, ".") >= 0;
  }

  public static String strArr2List(String[] arr, String sep)
  {
    return arr == null ? "" : String.join(sep, arr);
  }

  /** The elements joined with ",". */
  public static String strArr2List(String[] arr)
  {
    return strArr2List(arr, ",");
  }

  /** The elements joined with ",". */
  public static String strCollection2String(Collection<String> c)
  {
    return strCollection2String(c, ",");
  }

  /** The tokens of s between any of the delimiter characters; empty tokens are dropped. */
  public static String[] string2strArr(String s, String delim)
  {
    if (s == null)
      return new String[0];
    StringTokenizer st = new StringTokenizer(s, delim);
    List<String> tokens = new ArrayList<String>();
    while (st.hasMoreTokens())
      tokens.add(st.nextToken());
    return tokens.toArray(new String[tokens.size()]);
  }

  /** Packs a command's output and exit value into one String. */
  public static String packVerificationOutput(String output, int exitValue)
  {
    return VAL_START + (output == null ? "" : output) + VAL_END + RES_START + exitValue + RES_END;
  }

  /** The output of a packed String ("" when there is none). */
  public static String fetchVerificationValue(String packed)
  {
    if (packed == null)
      return "";
    int start = packed.indexOf(VAL_START);
    int end = packed.lastIndexOf(VAL_END);
    if (start < 0 || end < start)
      return packed;
    return packed.substring(start + VAL_START.length(), end);
  }

  /** The exit value of a packed String ("0" means success), or null when it has none. */
  public static String fetchVerificationResult(String packed)
  {
    if (packed == null)
      return null;
    int start = packed.lastIndexOf(RES_START);
    int end = packed.lastIndexOf(RES_END);
    if (start < 0 || end < start)
      return null;
    return packed.substring(start + RES_START.length(), end).trim();
  }

  /** True when the list holds the string, ignoring case. */
  public static boolean inListIgnoreCase(List<String> list, String s)
  {
    for (String element : list)
    {
      if (element.equalsIgnoreCase(s))
        return true;
    }
    return false;
  }

  /** The elements joined with the separator. */
  public static String strCollection2String(Collection<String> c, String sep)
  {
    return c == null ? "" : String.join(sep, c);
  }

  /**
   * Splits the nodes into those with the cluster software installed (their OLR location file
   * names a cluster home holding bin/crsctl) and the others.
   * @return true when it is installed on every node
   */
  public static boolean isCRSInstalled(String[] nodes, Vector<String> installed, Vector<String> notInstalled)
  {
    NativeSystem nativeSystem = new SystemFactory().CreateSystem();
    for (String node : nodes)
    {
      String home = getOLRPropertyValue(node, "crs_home", new Result(node), true);
      boolean found = false;
      try
      {
        found = isStringGood(home) && nativeSystem.pathExists(node, home + "/bin/crsctl", 1);
      }
      catch (RemoteDirException e)
      {
        Trace.out(e.getMessage());
      }
      (found ? installed : notInstalled).add(node);
    }
    return notInstalled.isEmpty();
  }

  /**
   * The active version of the cluster, from "crsctl query crs activeversion" of the local cluster
   * home ("... is [12.1.0.2.0]"); null when it cannot be found.
   */
  public static Version getCRSActiveVersionObj()
  {
    String home = getCRSHome();
    if (home == null)
      return null;
    RuntimeExec exec = new RuntimeExec(new String[] { home + "/bin/crsctl", "query", "crs", "activeversion" },
                                       null, null);
    exec.runCommand();
    Trace.out("crsctl query crs activeversion exit " + exec.getExitValue());
    Matcher m = Pattern.compile("\\[(\\d+(\\.\\d+)*)\\]").matcher(String.join("\n", exec.getOutput()));
    return exec.getExitValue() == 0 && m.find() ? new Version(m.group(1)) : null;
  }

  /**
   * The voting disks, from "crsctl query css votedisk" of the cluster home run on the node.
   * @throws VerificationException when crsctl cannot be run there or fails
   */
  public static VoteDiskInfo[] getVoteDiskListFromNode(String crsHome, String node) throws VerificationException
  {
    NativeResult nr = new NativeResult();
    new SystemFactory().CreateSystem().runCommandOnNode(
      node, NativeSystem.quote(crsHome + "/bin/crsctl") + " query css votedisk", nr);
    if (!nr.getStatus())
      throw new VerificationException("crsctl query css votedisk failed on node \"" + node + "\": "
                                      + nr.getErrorString());
    return ClusterInfo.parseVoteDisks(nr.getResultString());
  }

  /** True for a path in ASM storage ("+GROUP/..."). */
  public static boolean isASMPath(String path)
  {
    return path != null && path.trim().startsWith("+");
  }

  /**
   * Owner, group and permissions of the path on each node (stat, links followed): node to
   * (path to FileInfo) for the nodes where it exists. Per node in rs: 1 when read; 3 when the path
   * does not exist there (the error is printed); 2 when the node could not be asked.
   */
  public static Hashtable<String, Hashtable<String, FileInfo>> getFileAttributes(String[] nodes, String path,
                                                                                 ResultSet rs)
  {
    Hashtable<String, Hashtable<String, FileInfo>> info = new Hashtable<String, Hashtable<String, FileInfo>>();
    Hashtable outputs = new GlobalExecution().runExeWithOutput(
      nodes, "stat -L -c '%U %G %a' -- " + NativeSystem.quote(path), rs);
    for (Object node : outputs.keySet())
    {
      String packed = (String) outputs.get(node);
      String[] f = fetchVerificationValue(packed).trim().split("\\s+");
      if ("0".equals(fetchVerificationResult(packed)) && f.length == 3)
      {
        Hashtable<String, FileInfo> byPath = new Hashtable<String, FileInfo>();
        byPath.put(path, new FileInfo(f[0], f[1], f[2]));
        info.put((String) node, byPath);
      }
      else
      {
        String msg = getMessageBundle("Prvf").getMessage("5311", true, new String[] { path, (String) node });
        ReportUtil.printError(msg);
        rs.addResult((String) node, 3);
        rs.addErrorDescription((String) node, new ErrorDescription(msg));
      }
    }
    return info;
  }

  /**
   * The OS group of the ASM administrators, from "osdbagrp -a" of the local cluster home.
   * @throws CVUException when it cannot be found
   */
  public static String getASMAdminGroup() throws CVUException
  {
    String home = getCRSHome();
    if (home == null)
      throw new CVUException(getMessageBundle("Prvf").getMessage("5301", true));
    RuntimeExec exec = new RuntimeExec(new String[] { home + "/bin/osdbagrp", "-a" }, null, null);
    exec.runCommand();
    if (exec.getExitValue() != 0 || exec.getOutput().length == 0 || !isStringGood(exec.getOutput()[0]))
      throw new CVUException(home + "/bin/osdbagrp -a failed: " + String.join(" ", exec.getError()));
    return exec.getOutput()[0].trim();
  }

  /**
   * Compares the path's owner, group and permissions on each node (from getFileAttributes) with the
   * expected ones; a null expectation is not checked, and a node without attributes is skipped.
   * Per node in rs: 1 when all match, else 3.
   * @return node to its mismatch messages, for the nodes that differ
   */
  public static Hashtable<String, List<String>> checkFileAttributes(String[] nodes, String path,
      Hashtable<String, Hashtable<String, FileInfo>> info, String owner, String group, String perms, ResultSet rs)
  {
    Hashtable<String, List<String>> failed = new Hashtable<String, List<String>>();
    for (String node : nodes)
    {
      FileInfo fi = info.get(node) == null ? null : info.get(node).get(path);
      if (fi == null)
        continue;
      List<String> errors = new ArrayList<String>();
      if (owner != null && !owner.equals(fi.getOwner()))
        errors.add(getMessageBundle("Prvf").getMessage("5450", true, new String[] { path, fi.getOwner(), owner }));
      if (group != null && !group.equals(fi.getGroup()))
        errors.add(getMessageBundle("Prvf").getMessage("5451", true, new String[] { path, fi.getGroup(), group }));
      if (perms != null && Integer.parseInt(perms, 8) != Integer.parseInt(fi.getPermissions(), 8))
        errors.add(getMessageBundle("Prvf").getMessage("5452", true, new String[] {
          path, String.format("%04o", Integer.parseInt(fi.getPermissions(), 8)),
          String.format("%04o", Integer.parseInt(perms, 8)) }));
      rs.addResult(node, errors.isEmpty() ? 1 : 3);
      if (!errors.isEmpty())
        failed.put(node, errors);
    }
    return failed;
  }

  /** The elements joined with ",". */
  public static String strList2List(List<String> list)
  {
    return strCollection2String(list);
  }

  /** Adds the node to the Vector of nodes the map keeps for the key (a new Vector for a new key). */
  @SuppressWarnings("unchecked")
  public static void updateResultMap(Hashtable map, String key, String node)
  {
    Vector<String> nodes = (Vector<String>) map.get(key);
    if (nodes == null)
    {
      nodes = new Vector<String>();
      map.put(key, nodes);
    }
    nodes.add(node);
  }

  /** The elements joined with ",". */
  public static String strVect2List(Vector<String> vect)
  {
    return strCollection2String(vect);
  }

  /** The elements joined with sep. */
  public static String strArr2String(String[] arr, String sep)
  {
    return strArr2List(arr, sep);
  }
}
