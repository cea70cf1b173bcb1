/*
 * Tests the SCAN name service check end to end by running the "nameservice" command through run()
 * and matching the captured output in m_out. For each test the name service switch file path is
 * pointed at a scratch file and put back afterwards. DNS answers come from the file named by
 * CV_DNS_HOSTS, which tests rewrite through dnsFile, and the check compares them with what the
 * JVM's system resolver returns. A reflection helper feeds canned nslookup output to
 * sTaskNameService's private address parser to pin down which output forms yield addresses.
 */
package oracle.ops.verification.framework.engine.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.verification.framework.OutputCapture;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.framework.util.sCommandsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The SCAN name service check from the start, against the DNS stand-in (surefire sets
 * CV_NSLOOKUP and its file CV_DNS_HOSTS; the JVM resolves from /etc/hosts), with the name service
 * switch file replaced by a scratch copy.
 */
public class NameServiceTest extends OutputCapture
{
  private static final String LOCAL = VerificationUtil.getLocalNode();
  private static final File SCRATCH = new File("target/scratch/nameservice");

  /**
   * Read when the instance is built, before setUp replaces the static path, so tearDown can
   * restore the value other tests expect; JUnit builds a new instance for each test method.
   */
  private final String m_savedSwitchFile = sTaskNameServiceSwitch.s_nsSwitchFile;

  @Before
  public void setUp() throws Exception
  {
    SCRATCH.mkdirs();
    // The path is a static field shared with the task, so assigning it makes every switch check in
    // this test read the scratch file.
    sTaskNameServiceSwitch.s_nsSwitchFile = new File(SCRATCH, "nsswitch.conf").getAbsolutePath();
    // The default hosts line lists files then dns, with nis only inside a trailing comment that
    // the parser must drop.
    switchFile("passwd: files", "hosts:  files dns   # nis later");
  }

  @After
  public void tearDown()
  {
    sTaskNameServiceSwitch.s_nsSwitchFile = m_savedSwitchFile;
  }

  private static void write(File file, String... lines) throws Exception
  {
    // Lines are joined with newlines and a final newline is added, so write(f, "a", "b") writes
    // "a\nb\n".
    Files.write(file.toPath(), (String.join("\n", lines) + "\n").getBytes("UTF-8"));
  }

  private static void switchFile(String... lines) throws Exception
  {
    write(new File(sTaskNameServiceSwitch.s_nsSwitchFile), lines);
  }

  private static void dnsFile(String... lines) throws Exception
  {
    write(new File(System.getenv("CV_DNS_HOSTS")), lines);
  }

  private void assertOut(String text)
  {
    assertTrue("no \"" + text + "\" in:\n" + m_out, m_out.contains(text));
  }

  @Test
  public void jobComparesDnsWithTheSystemResolver() throws Exception
  {
    StringBuilder same = new StringBuilder();
    // DNS is given exactly the addresses the JVM resolves for localhost, one "address localhost"
    // line each, so both sides agree and the run exits 0.
    for (InetAddress a : InetAddress.getAllByName("localhost"))
      same.append(a.getHostAddress()).append(" localhost\n");
    dnsFile("# as the system resolves it", same.toString());
    assertEquals(m_out, 0, run("nameservice", "localhost"));
    assertTrue(m_out, m_out.matches("(?s).*localhost +127\\.0\\.0\\.1 +passed\n.*"));
    assertOut("SCAN name service check passed for \"localhost\"");

    dnsFile("10.9.9.9 scan2 localhost");
    assertEquals(1, run("nameservice", "localhost"));
    assertTrue(m_out, m_out.matches("(?s).*10\\.9\\.9\\.9 +failed +Found in DNS but not in NIS\n.*"));
    assertTrue(m_out, m_out.matches("(?s).*127\\.0\\.0\\.1 +failed +Found in NIS but not in DNS\n.*"));
    assertOut("PRVF-4664 : The name service switch consults DNS before NIS");

    // an empty lookup: DNS does not know the name the system resolves
    dnsFile("10.9.9.9 scan2");
    assertEquals(1, run("nameservice", "localhost"));
    assertOut("PRVG-1101 : SCAN name \"localhost\" failed to resolve.");
    assertTrue(m_out, m_out.matches("(?s).*127\\.0\\.0\\.1 +failed +Found in NIS but not in DNS\n.*"));

    // A name neither side resolves fails with PRVG-1101 and prints no address table, which is why
    // "IP Address" must be absent.
    assertEquals(1, run("nameservice", "nosuch-scan.invalid"));
    assertOut("PRVG-1101 : SCAN name \"nosuch-scan.invalid\" failed to resolve.");
    assertFalse(m_out, m_out.contains("IP Address"));
  }

  @Test
  public void adviceFollowsTheOrderOfDnsAndNisInTheHostsLine() throws Exception
  {
    dnsFile("10.9.9.9 localhost");
    // Each pair is a hosts line and the advice number it must produce: 4664 whenever dns is listed
    // with no nis before it, 4663 otherwise, including when dns is absent.
    String[][] cases = {
      { "hosts: files dns nis", "4664" },
      { "hosts: files nis dns", "4663" },
      { "hosts: nis", "4663" },
      { "hosts: dns", "4664" },
      { "hosts: files", "4663" },
    };
    for (String[] c : cases)
    {
      // The commented "# hosts: nis dns" line comes first and must be ignored, so only the second,
      // uncommented line decides the advice.
      switchFile("# hosts: nis dns", c[0]);
      assertEquals(c[0], 1, run("nameservice", "localhost", "-n", LOCAL + ",node2"));
      assertOut("PRVF-" + c[1] + " :");
    }
    // the switch check stops the check: no hosts entry, or no file
    switchFile("passwd: files");
    // Without a hosts entry the switch check reports PRVF-4662 and the address comparison never
    // starts.
    assertEquals(1, run("nameservice", "localhost"));
    assertOut("PRVF-4662 : Unable to find the hosts entry of file \"" + sTaskNameServiceSwitch.s_nsSwitchFile);
    assertFalse(m_out, m_out.contains("IP Address"));
    // A path to a file that does not exist; the task is run directly here so its per-node status
    // can be read.
    sTaskNameServiceSwitch.s_nsSwitchFile = new File(SCRATCH, "missing").getPath();
    sTaskNameServiceSwitch check = new sTaskNameServiceSwitch(new String[] { LOCAL });
    assertFalse(check.performTask());
    assertEquals(2, check.getResultSet().getResult(LOCAL).getStatus());
  }

  /** The addresses sTaskNameService takes from nslookup output (both queries print it). */
  private static Set<String> parse(String output, int exit) throws Exception
  {
    // printf prints the canned text unchanged and the shell then exits with the given code; the
    // trailing "#" turns anything appended after the command into a shell comment.
    final String cmd = "printf '%s' " + NativeSystem.quote(output) + "; exit " + exit + " #";
    sTaskNameService ns = new sTaskNameService(new String[] { LOCAL }, "scan", new TaskNameService("scan"));
    Field f = sTaskNameService.class.getDeclaredField("m_cmdsUtil");
    f.setAccessible(true);
    // The private m_cmdsUtil is swapped for an anonymous subclass whose getNslookup returns the
    // canned command, so the parser reads that text instead of a real lookup.
    f.set(ns, new sCommandsUtil()
    {
      public String getNslookup()
      {
        return cmd;
      }
    });
    Method m = sTaskNameService.class.getDeclaredMethod("getNSLookupIPAddrs", String.class, boolean.class);
    m.setAccessible(true);
    Set<String> addrs = new HashSet<String>();
    // The private method is called with the local node and true; the resulting InetAddress objects
    // become text in a set, so order and duplicates do not matter.
    for (Object a : (List<?>) m.invoke(ns, LOCAL, true))
      addrs.add(((InetAddress) a).getHostAddress());
    return addrs;
  }

  private static Set<String> set(String... addrs)
  {
    return new HashSet<String>(java.util.Arrays.asList(addrs));
  }

  @Test
  public void nslookupAddressFormsAreParsed() throws Exception
  {
    String server = "Server:\t\t127.0.0.1\nAddress:\t127.0.0.1#53\n\nNon-authoritative answer:\n";
    assertEquals(set("10.0.0.1", "0:0:0:0:0:0:0:1"),
                 parse(server + "Name:\tscan\nAddress: 10.0.0.1\nName:\tscan\nAddress: ::1\n\n", 0));
    // An "Addresses:" line may list several addresses separated by a comma, by spaces, or by a
    // comma and a space.
    assertEquals(set("10.0.0.1", "10.0.0.2"), parse("Name:  SCAN.example.com\nAddresses:  10.0.0.1,10.0.0.2\n", 0));
    assertEquals(set("10.0.0.3", "10.0.0.4"), parse("Name: scan\nAddresses: 10.0.0.3 10.0.0.4\n", 0));
    assertEquals(set("10.0.0.5", "10.0.0.6"), parse("Name: scan\nAddresses: 10.0.0.5, 10.0.0.6\n", 0));
    // Only the two IPv6 addresses are expected; the IPv4 "has address" line and the address under
    // a different Name line are not returned.
    assertEquals(set("fe80:0:0:0:0:0:0:1", "fe80:0:0:0:0:0:0:2"),
                 parse("scan.example.com has AAAA address fe80::1\nscan IPv6 address = fe80::2\n"
                       + "scan has address 10.0.0.7\nName: other\nAddress: 10.0.0.8\n", 0));
    // empty lookups: not found, or no answer
    assertEquals(set(), parse(server + "** server can't find scan: NXDOMAIN\n\n", 1));
    // No answer with exit code 0 also gives an empty set, so an empty result does not depend on
    // the exit code.
    assertEquals(set(), parse(server + "*** Can't find scan: No answer\n\n", 0));
  }
}
