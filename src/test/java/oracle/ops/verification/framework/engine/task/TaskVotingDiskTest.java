/*
 * Tests the voting disk check through the "votedisk" command, and also ClusterInfo.parseVoteDisks
 * and VerificationUtil.checkFileAttributes directly. setUp resets the cluster home, creates v1 to
 * v3 under target/scratch/vd with mode rw-r----- and writes /etc/oraInst.loc naming the group that
 * owns those files, so the expected group matches; removePointer deletes that file after each
 * test. Tests list the voting disks with QosScratch.state and the css.votedisks key, optionally
 * giving each path a bracketed disk group, and change file modes with disk.
 */
package oracle.ops.verification.framework.engine.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFileAttributes;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Hashtable;
import java.util.List;

import oracle.cluster.consoleapps.qosctl.QosScratch;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.VoteDiskInfo;
import oracle.ops.verification.framework.OutputCapture;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.FileInfo;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The voting disk check from the start on a scratch copy of the stand-in cluster home, with
 * voting disk files under target/scratch/vd and an inventory pointer file /etc/oraInst.loc naming
 * their group (written for the test and removed after); other nodes through the ssh stand-in.
 */
public class TaskVotingDiskTest extends OutputCapture
{
  private static final String LOCAL = VerificationUtil.getLocalNode();
  private static final Path VD = new File("target/scratch/vd").getAbsoluteFile().toPath();
  /**
   * A fixed absolute path, so writing it in setUp needs write access to /etc.
   */
  private static final File POINTER = new File("/etc/oraInst.loc");

  @Before
  public void setUp() throws Exception
  {
    QosScratch.reset();
    Files.createDirectories(VD);
    for (String name : new String[] { "v1", "v2", "v3" })
      disk(name, "rw-r-----");
    Files.write(POINTER.toPath(), ("inst_group=" + group() + "\n").getBytes());
  }

  @After
  public void removePointer()
  {
    POINTER.delete();
  }

  private static String group() throws Exception
  {
    // The group the new file got when this process created it, used both for the pointer file and
    // as the ASM admin group.
    return Files.readAttributes(VD.resolve("v1"), PosixFileAttributes.class).group().getName();
  }

  private static String disk(String name, String perms) throws Exception
  {
    Path p = VD.resolve(name);
    // The file is created only when missing, so later calls just change its permissions.
    if (!Files.exists(p))
      Files.createFile(p);
    Files.setPosixFilePermissions(p, PosixFilePermissions.fromString(perms));
    return p.toString();
  }

  private static String disks(String suffix, String... names)
  {
    StringBuilder sb = new StringBuilder("css.votedisks=");
    for (String n : names)
      sb.append(sb.length() > 14 ? "," : "").append(VD.resolve(n)).append(suffix);
    return sb.toString();
  }

  @Test
  public void votingDiskJobFromTheStart() throws Exception
  {
    QosScratch.state(disks("", "v1"));
    assertEquals(m_out, 0, run("votedisk"));
    assertTrue(m_out, m_out.contains("Voting disk check passed."));

    QosScratch.state(disks("", "v1", "v2", "v3"));
    // v2 becomes 0644; each node reports PRVF-5452 for it against the expected 0640, while v3,
    // still 0640, is never named.
    disk("v2", "rw-r--r--");
    assertEquals(1, run("votedisk", "-n", LOCAL + ",node2"));
    assertTrue(m_out, m_out.contains("PRVF-5449 : The owner, group or permissions of voting disk location \"" + VD.resolve("v2")));
    for (String node : new String[] { LOCAL, "node2" })
      assertTrue(m_out, m_out.contains(node + ":PRVF-5452 : File \"" + VD.resolve("v2") + "\" has permissions 0644 instead of 0640."));
    assertFalse(m_out, m_out.contains("location \"" + VD.resolve("v3")));

    // An empty active version stops the check with PRVF-5434.
    QosScratch.state("crs.activeversion=");
    assertEquals(1, run("votedisk"));
    assertTrue(m_out, m_out.contains("PRVF-5434 : Unable to determine the active version of CRS."));
  }

  @Test
  public void countRuleWarnsOnTwoDisksOutsideAsmOnly() throws Exception
  {
    QosScratch.state(disks("", "v1", "v2"));
    // Two voting disks outside ASM draw the PRVF-5430 warning and exit code 1.
    assertEquals(1, run("votedisk"));
    assertTrue(m_out, m_out.contains("WARNING: PRVF-5430"));

    disk("v1", "rw-rw----");
    disk("v2", "rw-rw----");
    // The same two disks inside ASM group DATA, with group write allowed and the ASM admin group
    // set to the files' group, pass with no PRVF-5430.
    QosScratch.state(disks("[DATA]", "v1", "v2"), "asm.diskgroups=DATA", "asm.admingroup=" + group());
    assertEquals(m_out, 0, run("votedisk"));
    assertFalse(m_out, m_out.contains("PRVF-5430"));

    // node2 reports only disk group FRA, so DATA is reported missing there and not on the local
    // node.
    QosScratch.state("asm.diskgroups.node2=FRA");
    assertEquals(1, run("votedisk", "-n", LOCAL + ",node2"));
    assertTrue(m_out, m_out.contains("PRVF-5157 : ASM disk group \"DATA\" of voting disk \"" + VD.resolve("v2") + "\" was not found on node \"node2\"."));
    assertFalse(m_out, m_out.contains("on node \"" + LOCAL + "\""));

    // Each disk now sits in its own group, and each missing group is reported for the node that
    // lacks it: FRA on node2, DATA on node3.
    QosScratch.state("css.votedisks=" + VD.resolve("v1") + "[DATA]," + VD.resolve("v2") + "[FRA]",
                     "asm.diskgroups=DATA,FRA", "asm.diskgroups.node2=DATA", "asm.diskgroups.node3=FRA");
    assertEquals(1, run("votedisk", "-n", LOCAL + ",node2,node3"));
    assertTrue(m_out, m_out.contains("\"FRA\" of voting disk \"" + VD.resolve("v2") + "\" was not found on node \"node2\""));
    assertTrue(m_out, m_out.contains("\"DATA\" of voting disk \"" + VD.resolve("v1") + "\" was not found on node \"node3\""));
  }

  @Test
  public void flexClusterChecksOnlyHubNodes() throws Exception
  {
    // v1 becomes 0600, which fails on hub nodes; node3 is a leaf, so it is not checked and never
    // appears in the output.
    disk("v1", "rw-------");
    QosScratch.state(disks("", "v1", "v2", "v3"), "cluster.mode=flex", "cluster.nodes=" + LOCAL + ",node2,node3",
                     "node.role.node3=leaf");
    assertEquals(1, run("votedisk", "-n", LOCAL + ",node2,node3"));
    assertTrue(m_out, m_out.contains("node2:PRVF-5452"));
    assertFalse(m_out, m_out.contains("node3"));

    // With every listed node a leaf there is no hub node to check, giving PRVG-1051.
    QosScratch.state("node.role.node2=leaf", "node.role." + LOCAL + "=leaf");
    assertEquals(1, run("votedisk", "-n", LOCAL + ",node2,node3"));
    assertTrue(m_out, m_out.contains("PRVG-1051 : No hub nodes were found in the cluster."));
  }

  @Test
  public void voteDiskLinesAreClassifiedByDiskGroup()
  {
    // The header and "Located" summary lines yield no entries; the path in parentheses may contain
    // a space; a group in brackets marks an ASM disk, and empty brackets do not, even for a path
    // like "ORCL:DISK3".
    VoteDiskInfo[] vd = ClusterInfo.parseVoteDisks(new String[] {
      "##  STATE    File Universal Id                File Name Disk group",
      " 1. ONLINE   0123abcd (/u01/vd 1) []",
      " 2. ONLINE   4567abcd (/dev/sdb1) [DATA]",
      " 3. ONLINE   89efabcd (ORCL:DISK3) []",
      "Located 3 voting disk(s)." });
    assertEquals(3, vd.length);
    assertEquals("/u01/vd 1", vd[0].getPath());
    assertEquals(0, vd[0].isASMPath());
    assertEquals(1, vd[1].isASMPath());
    assertEquals("DATA", vd[1].getGroup());
    assertEquals("ORCL:DISK3", vd[2].getPath());
    assertEquals(0, vd[2].isASMPath());
  }

  @Test
  public void fileAttributesCompareOnlyWhatIsExpected()
  {
    Hashtable<String, Hashtable<String, FileInfo>> info = new Hashtable<String, Hashtable<String, FileInfo>>();
    info.put("n1", new Hashtable<String, FileInfo>());
    info.get("n1").put("/vd", new FileInfo("grid", "oinstall", "640"));
    info.put("n2", new Hashtable<String, FileInfo>());
    info.get("n2").put("/vd", new FileInfo("root", "oinstall", "644"));
    ResultSet rs = new ResultSet();
    String[] nodes = { "n1", "n2", "n3" };
    // Owner grid and mode 0640 are expected with no group given; n2 fails owner and mode, so two
    // entries, n1 passes, and n3 has no file info and gets no result.
    Hashtable<String, List<String>> failed = VerificationUtil.checkFileAttributes(nodes, "/vd", info, "grid", null, "0640", rs);
    assertEquals("[n2]", failed.keySet().toString());
    assertEquals(2, failed.get("n2").size());
    assertEquals(1, rs.getResult("n1").getStatus());
    assertEquals(3, rs.getResult("n2").getStatus());
    assertEquals(null, rs.getResult("n3"));
    // When only group dba is expected, both n1 and n2 fail because their files belong to oinstall.
    assertTrue(VerificationUtil.checkFileAttributes(nodes, "/vd", info, null, "dba", null, new ResultSet()).size() == 2);
  }
}
