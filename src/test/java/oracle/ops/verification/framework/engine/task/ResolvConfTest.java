package oracle.ops.verification.framework.engine.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import oracle.ops.verification.framework.OutputCapture;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.junit.Before;
import org.junit.Test;

/**
 * The resolv.conf check on nodes node1 and node2 through the ssh stand-in, each with its own
 * /etc/resolv.conf under CV_NODE_FILES, name lookups through the DNS stand-in (surefire sets
 * both settings).
 */
public class ResolvConfTest extends OutputCapture
{
  /**
   * Read once at class load; if CV_NODE_FILES is unset, new File(null) throws NullPointerException
   * and the class cannot be initialized.
   */
  private static final File NODES = new File(System.getenv("CV_NODE_FILES"));
  private static final String[] BOTH = { "node1", "node2" };

  @Before
  public void setUp() throws Exception
  {
    for (String node : BOTH)
    {
      new File(NODES, node + "/etc").mkdirs();
      // Deleting here keeps a file from an earlier test from leaking in; a test that writes no
      // file for a node sees it missing.
      new File(NODES, node + "/etc/resolv.conf").delete();
    }
    // Both node names resolve to the loopback address, so the response time check of name lookups
    // has something that answers.
    Files.write(new File(System.getenv("CV_DNS_HOSTS")).toPath(), "127.0.0.1 node1 node2\n".getBytes());
    VerificationUtil.getExecutionEnvironment();
  }

  private static void conf(String node, String... lines) throws Exception
  {
    Files.write(new File(NODES, node + "/etc/resolv.conf").toPath(), (String.join("\n", lines) + "\n").getBytes());
  }

  private int run() throws Exception
  {
    return run("resolvconf", "-n", "node1,node2");
  }

  /** Runs the task on both nodes; returns its verdict. */
  private boolean check(sTaskResolvConfIntegrity task) throws Exception
  {
    // capture runs the task and collects what it prints into m_out, returning the task's verdict.
    return capture(() -> task.performTask());
  }

  private static int status(sTaskResolvConfIntegrity task, String node)
  {
    return task.getResultSet().getResult(node).getStatus();
  }

  private void assertOut(String text)
  {
    assertTrue("no \"" + text + "\" in:\n" + m_out, m_out.contains(text));
  }

  @Test
  public void jobFromTheStart() throws Exception
  {
    conf("node1", "# consistent", "domain example.com", "nameserver 127.0.0.1");
    // node2 spaces its entry differently and adds a ";" comment, yet matches node1, so both
    // comment styles are dropped and runs of spaces collapse.
    conf("node2", "domain   example.com ; same", "nameserver 127.0.0.1");
    assertEquals(m_out, 0, run());
    assertOut("The domain entry in file \"/etc/resolv.conf\" is the same on all nodes.");
    assertOut("The nameserver entries are the same on all nodes.");
    assertOut("The response time check of name lookups passed.");
    assertTrue(m_out, m_out.matches("(?s).*node2 +127\\.0\\.0\\.1 +IPv4 +passed\n.*"));
    // The copy of node1's file fetched into the CVU scratch directory must be gone after the run.
    assertFalse("copies left", new File(VerificationUtil.getCVUSubDirPath() + "scratch/resolv.conf_node1").exists());

    conf("node2", "domain example.com", "search example.com", "nameserver 127.0.0.1");
    // Domain and search on one node only draw a WARNING, but the run still exits 1.
    assertEquals(1, run());
    assertOut("WARNING: PRVF-5640 : File \"/etc/resolv.conf\" has both domain and search entries on the following nodes: node2");

    conf("node2", "domain example.com", "domain other.com", "nameserver 127.0.0.1");
    assertEquals(1, run());
    assertOut("PRVF-5609 : File \"/etc/resolv.conf\" has more than one domain entry on the following nodes: node2");

    // node2 lists an extra nameserver ahead of node1's only one, so the entries differ and node2
    // is named.
    conf("node2", "domain example.com", "nameserver 127.0.0.2", "nameserver 127.0.0.1");
    assertEquals(1, run());
    assertOut("PRVF-5614 : The nameserver entries in file \"/etc/resolv.conf\" on node \"node2\" differ");

    new File(NODES, "node1/etc/resolv.conf").delete();
    new File(NODES, "node2/etc/resolv.conf").delete();
    // With no file on any node the run exits 0, skips the checks and prints no "Checking" lines.
    assertEquals(0, run());
    assertOut("File \"/etc/resolv.conf\" does not exist on any node. Its checks are skipped.");
    assertFalse(m_out, m_out.contains("Checking"));
  }

  @Test
  public void searchValueIsTheWholeLineWithCommentsAndSpacesDropped() throws Exception
  {
    // After comments and extra spaces are dropped, node1's search value is "a.com b.com", the same
    // as node2's.
    conf("node1", "; a comment", "  search   a.com    b.com  # trailing", "nameserver 127.0.0.1");
    conf("node2", "search a.com b.com ; x", "nameserver 127.0.0.1");
    assertTrue(m_out, check(new sTaskResolvConfIntegrity(BOTH, null, 1)));
    assertOut("The search entry in file \"/etc/resolv.conf\" is the same on all nodes.");

    // Only the order changes, yet "b.com a.com" counts as a different value, and node1 also gets
    // status 3 although the message names node2.
    conf("node2", "search b.com a.com", "nameserver 127.0.0.1");
    sTaskResolvConfIntegrity task = new sTaskResolvConfIntegrity(BOTH, null, 1);
    assertFalse(check(task));
    assertOut("PRVG-2000 : The search entries in file \"/etc/resolv.conf\" differ between the nodes:");
    assertOut("Search entry \"b.com a.com\" on nodes: node2");
    assertEquals(3, status(task, "node1"));
  }

  @Test
  public void entriesMustBeOnEveryNodeOrNone() throws Exception
  {
    conf("node1", "domain example.com", "nameserver 127.0.0.1");
    // Each entry present on one node is reported missing on the other: domain and nameserver for
    // node2, search for node1, so both nodes get status 3.
    conf("node2", "search example.com");
    sTaskResolvConfIntegrity task = new sTaskResolvConfIntegrity(BOTH, null, 1);
    assertFalse(check(task));
    assertOut("PRVF-5603 : The domain entry is missing from file \"/etc/resolv.conf\" on the following nodes: node2");
    assertOut("PRVF-5622 : The search entry is missing from file \"/etc/resolv.conf\" on the following nodes: node1");
    assertOut("PRVF-5613 : The nameserver entry is missing from file \"/etc/resolv.conf\" on the following nodes: node2");
    assertEquals(3, status(task, "node1"));
    assertEquals(3, status(task, "node2"));
  }

  @Test
  public void nodeFailsOnMoreThanThreeNameServers() throws Exception
  {
    // Four nameserver lines exceed the limit of three on node1 only; node2, with one, keeps status
    // 1.
    conf("node1", "nameserver 127.0.0.1", "nameserver 127.0.0.2", "nameserver 127.0.0.3", "nameserver 127.0.0.4");
    conf("node2", "nameserver 127.0.0.1");
    sTaskResolvConfIntegrity task = new sTaskResolvConfIntegrity(BOTH, null, 1);
    assertFalse(check(task));
    assertOut("PRVF-5607 : File \"/etc/resolv.conf\" has more than 3 nameserver entries on the following nodes: node1");
    assertEquals(3, status(task, "node1"));
    assertEquals(1, status(task, "node2"));
  }

  @Test
  public void fileWithoutEntriesOrOnSomeNodesOnlyFailsThoseNodes() throws Exception
  {
    // An options line and a bare "domain" with no value count as no entry, so node1 gets
    // PRVF-5600.
    conf("node1", "options ndots:2", "domain");
    conf("node2", "nameserver 127.0.0.1");
    sTaskResolvConfIntegrity task = new sTaskResolvConfIntegrity(BOTH, null, 1);
    assertFalse(check(task));
    assertOut("PRVF-5600 : File \"/etc/resolv.conf\" on node \"node1\" has no domain, search or nameserver entry");
    assertEquals(3, status(task, "node1"));

    // With the file gone on one node only, that node gets PRVF-5605 and status 3 while node2 stays
    // at 1.
    new File(NODES, "node1/etc/resolv.conf").delete();
    task = new sTaskResolvConfIntegrity(BOTH, null, 1);
    check(task);
    assertOut("PRVF-5605 : File \"/etc/resolv.conf\" does not exist on the following nodes: node1");
    assertEquals(3, status(task, "node1"));
    assertEquals(1, status(task, "node2"));
  }

  @Test
  public void fileThatCannotBeCopiedFailsItsNode() throws Exception
  {
    conf("node1", "nameserver 127.0.0.1");
    conf("node2", "nameserver 127.0.0.1");
    String scp = System.getProperty("oracle.srvm.remotecp");
    // The remote copy property is replaced for this run so the copy fails, and is restored in
    // finally so later tests copy normally; node1 then gets status 2.
    System.setProperty("oracle.srvm.remotecp", "false");
    sTaskResolvConfIntegrity task = new sTaskResolvConfIntegrity(BOTH, null, 1);
    try
    {
      assertFalse(check(task));
    }
    finally
    {
      System.setProperty("oracle.srvm.remotecp", scp);
    }
    assertOut("PRVG-2002 : Unable to check or copy file \"/etc/resolv.conf\" from node \"node1\"");
    assertEquals(2, status(task, "node1"));
  }

  @Test
  public void lookupThatCannotRunFailsTheResponseTimeCheck() throws Exception
  {
    conf("node1", "nameserver 127.0.0.1");
    conf("node2", "nameserver 127.0.0.1");
    sTaskResolvConfIntegrity task = new sTaskResolvConfIntegrity(BOTH, null, 1);
    // The private lookup command path is overridden with one that does not exist, so the lookup
    // cannot start on either node.
    Field nslookup = sTaskResolvConfIntegrity.class.getDeclaredField("m_nslookup");
    nslookup.setAccessible(true);
    nslookup.set(task, "/nonexistent/nslookup");
    assertFalse(check(task));
    assertOut("PRVF-5637 : The nslookup command failed to run on the following nodes: node1,node2");
  }
}
