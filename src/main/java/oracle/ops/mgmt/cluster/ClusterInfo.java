package oracle.ops.mgmt.cluster;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.trace.Trace;

/**
 * Facts of the running cluster, read on this node with the control tool (bin/crsctl) of its home.
 */
public class ClusterInfo
{
  /** A voting disk line of "crsctl query css votedisk": "N. STATE id (path) [group]". */
  private static final Pattern VOTE_DISK = Pattern.compile("^\\s*\\d+\\.\\s+\\S+\\s+\\S+\\s+\\((.*)\\)\\s+\\[(.*)\\]\\s*$");

  private String m_crsHome;
  private Version m_version;

  /**
   * @param crsHome the cluster home
   * @param version the cluster's active version
   * @throws NoSuchCRSHomeException when the home is not given or is not a directory
   */
  public ClusterInfo(String crsHome, Version version) throws NoSuchCRSHomeException
  {
    if (crsHome == null || !new File(crsHome).isDirectory())
      throw new NoSuchCRSHomeException("The cluster home \"" + crsHome + "\" does not exist.");
    m_crsHome = crsHome;
    m_version = version;
  }

  /**
   * The voting disks, from "crsctl query css votedisk".
   * @throws NoSuchExecutableException when the home has no crsctl that can be run
   * @throws ClusterInfoException when crsctl fails
   */
  public VoteDiskInfo[] getVoteDiskLocations() throws NoSuchExecutableException, ClusterInfoException
  {
    File crsctl = new File(m_crsHome + File.separator + "bin", "crsctl");
    if (!crsctl.canExecute())
      throw new NoSuchExecutableException("The cluster tool \"" + crsctl + "\" does not exist or cannot be run.");
    RuntimeExec exec = new RuntimeExec(new String[] { crsctl.getPath(), "query", "css", "votedisk" }, null, null);
    exec.runCommand();
    Trace.out(crsctl + " query css votedisk (active version " + m_version + ") exit " + exec.getExitValue());
    if (exec.getExitValue() != 0)
      throw new ClusterInfoException(crsctl + " query css votedisk failed: "
                                     + String.join(" ", exec.getError()) + String.join(" ", exec.getOutput()));
    return parseVoteDisks(exec.getOutput());
  }

  /**
   * The voting disks in the lines "crsctl query css votedisk" printed; other lines are skipped.
   */
  public static VoteDiskInfo[] parseVoteDisks(String[] lines)
  {
    List<VoteDiskInfo> disks = new ArrayList<VoteDiskInfo>();
    for (String line : lines)
    {
      Matcher m = VOTE_DISK.matcher(line);
      if (m.matches())
        disks.add(new VoteDiskInfo(m.group(1).trim(), m.group(2).trim()));
    }
    return disks.toArray(new VoteDiskInfo[disks.size()]);
  }
}
