/*
 * Each test starts from fresh scratch state. scratch() saves every property the tests change,
 * resets the scratch home, writes an inventory listing the home for the local node and node2, and
 * sets up the execution environment. restore() deletes the pointer file, then puts each saved
 * property back or clears it. Tests that need the pointer file write it themselves. Several tests
 * skip themselves through Assume when the host lacks what they check.
 */
package oracle.ops.verification.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import oracle.cluster.consoleapps.qosctl.QosScratch;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.param.ParamManager;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/**
 * Versions and packing, and the platform utilities as a caller reaches them: on a scratch
 * copy of the stand-in cluster home named by olr.loc in CRS_LOC_DIR, an inventory pointer
 * file /etc/oraInst.loc written for the test and removed after, and node2 reached through the ssh stand-in.
 */
public class VerificationUtilTest
{
  /**
   * A fixed system path, so these tests need write access to /etc. restore() deletes the file
   * after every test.
   */
  private static final File POINTER = new File("/etc/oraInst.loc");
  /**
   * Absolute, so the location written into the pointer file and the path expected in assertions
   * are the same full path.
   */
  private static final File INVENTORY = new File("target/scratch/inv").getAbsoluteFile();
  private static final String HOME = QosScratch.CRS_HOME.toString();
  /**
   * The local node name as the utility reports it; it goes into the inventory next to node2.
   */
  private static final String LOCAL = VerificationUtil.getLocalNode();
  /**
   * user.name is listed because usersAndGroups overrides it.
   */
  private static final String[] PROPS = {"ORACLE_SRVM_REMOTESHELL", "ORACLE_SRVM_REMOTECOPY",
    "oracle.srvm.remoteshell", "oracle.srvm.remotecp", "CV_OSVERCOMPAT_XML", "CV_SOFTWARE_XML", "user.name"};
  /**
   * Indexed like PROPS. A null entry means the property was unset before the test.
   */
  private String[] m_saved = new String[PROPS.length];

  @Before
  public void scratch() throws Exception
  {
    for (int i = 0; i < PROPS.length; i++)
      m_saved[i] = System.getProperty(PROPS[i]);
    QosScratch.reset();
    new File(INVENTORY, "ContentsXML").mkdirs();
    write(new File(INVENTORY, "ContentsXML/inventory.xml"), "<INVENTORY><HOME_LIST><HOME NAME=\"gi\" LOC=\""
          + HOME + "\" CRS=\"true\"><NODE_LIST><NODE NAME=\"" + LOCAL + "\"/><NODE NAME=\"node2\"/>"
          + "</NODE_LIST></HOME></HOME_LIST></INVENTORY>");
    // Sets up the remote shell and copy settings with the properties as they stand before the test
    // body runs.
    VerificationUtil.getExecutionEnvironment();
  }

  @After
  public void restore()
  {
    POINTER.delete();
    for (int i = 0; i < PROPS.length; i++)
    {
      // System.setProperty rejects a null value, so an unset property must be cleared instead.
      if (m_saved[i] == null)
        System.clearProperty(PROPS[i]);
      else
        System.setProperty(PROPS[i], m_saved[i]);
    }
  }

  private static void write(File f, String text) throws Exception
  {
    Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
  }

  @Test
  public void platformAndDiscoveryString() throws Exception
  {
    assertTrue(VerificationUtil.checkPlatform(VerificationUtil.getCurrentOS(), "x86_64"));
    assertFalse(VerificationUtil.checkPlatform("Linux", "i686"));
    assertEquals(System.getProperty("os.version"), VerificationUtil.getKernelRelease());
    // checkPlatform on the current OS accepts the current architecture only when it is x86_64.
    assertEquals("x86_64".equals(VerificationUtil.getCurrentArch()),
                 VerificationUtil.checkPlatform(VerificationUtil.getCurrentOS(), VerificationUtil.getCurrentArch()));
    // Asserted only where the release file is absent.
    if (!new File("/etc/SuSE-release").exists())
      assertNull(VerificationUtil.getSuSEPatchLevel());
    assertTrue(VerificationUtil.isUDEVSupported());
    VerificationUtil vu = new VerificationUtil();
    assertEquals("/dev/asm*", vu.getDefaultDiscoveryDevice("12.1.0.2")[0]);
    assertEquals("/dev/raw/*", vu.getDefaultDiscoveryDevice("11.2.0.4")[0]);
    // With kfod.dscvstr set empty, the same version gives /dev/sd* instead of the version-based
    // default.
    QosScratch.state("kfod.dscvstr=");
    assertEquals("/dev/sd*", vu.getDefaultDiscoveryDevice("12.1.0.2")[0]);
  }

  @Test
  public void inventoryPointerGivesLocationGroupAndCrsHome() throws Exception
  {
    write(POINTER, "inventory_loc=" + INVENTORY + "\ninst_group=dba\n");
    // The location is inventory_loc plus "/ContentsXML/inventory.xml".
    assertEquals(INVENTORY + "/ContentsXML/inventory.xml", new VerificationUtil().getInventoryFileLocation());
    assertEquals("dba", VerificationUtil.getOraInventoryGroup());
    Result r = new Result("node2");
    // node2 is listed in the inventory, so its home is returned and the status is 1. node3 is not
    // listed, so the result is null with status 2.
    assertEquals(HOME, VerificationUtil.getCRSHome("node2", r));
    assertEquals(1, r.getStatus());
    r = new Result("node3");
    assertNull(VerificationUtil.getCRSHome("node3", r));
    assertEquals(2, r.getStatus());
    // Once olr.loc is gone, the same node3 lookup returns the home.
    new File(System.getenv("CRS_LOC_DIR"), "olr.loc").delete();
    assertEquals(HOME, VerificationUtil.getCRSHome("node3", new Result("node3")));
    // Without an inst_group line the group is null.
    write(POINTER, "inventory_loc=" + INVENTORY + "\n");
    assertNull(VerificationUtil.getOraInventoryGroup());
  }

  @Test
  public void missingPointerFile()
  {
    POINTER.delete();
    assertNull(VerificationUtil.getOraInventoryGroup());
    try
    {
      new VerificationUtil().getInventoryFileLocation();
      fail();
    }
    catch (InvalidOUIInventoryDataException expected)
    {
      // The failure message names the pointer path.
      assertTrue(expected.getMessage().contains(POINTER.getPath()));
    }
    Result r = new Result(LOCAL);
    // Without the pointer file even the local node gets no home, with status 2.
    assertNull(VerificationUtil.getCRSHome(LOCAL, r));
    assertEquals(2, r.getStatus());
  }

  @Test
  public void olrPropertiesOnEachNode() throws Exception
  {
    assertEquals(HOME, VerificationUtil.getHAHomeWithException());
    // Both the literal "localnode" and node2 must resolve to the scratch home with status 1.
    for (String node : new String[] {"localnode", "node2"})
    {
      Result r = new Result(node);
      assertEquals(HOME, VerificationUtil.getOLRPropertyValue(node, "crs_home", r, true));
      assertEquals(1, r.getStatus());
    }
    String olr = System.getenv("CRS_LOC_DIR") + "/olr.loc";
    // The uppercase key is found only when the last argument is true; the call with false returns
    // null.
    assertNull(VerificationUtil.getPropertyValue("node2", olr, "CRS_HOME", new Result("node2"), false));
    assertEquals(HOME, VerificationUtil.getPropertyValue("node2", olr, "CRS_HOME", new Result("node2"), true));
  }

  @Test
  public void missingOlrFile() throws Exception
  {
    // With olr.loc deleted, the HA home lookup fails with a message naming olr.loc. The node
    // lookup returns null with status 2, and its error text contains 5311.
    new File(System.getenv("CRS_LOC_DIR"), "olr.loc").delete();
    try
    {
      VerificationUtil.getHAHomeWithException();
      fail();
    }
    catch (HAHomeNotFoundException expected)
    {
      assertTrue(expected.getMessage().contains("olr.loc"));
    }
    Result r = new Result("node2");
    assertNull(VerificationUtil.getOLRPropertyValue("node2", "crs_home", r, true));
    assertEquals(2, r.getStatus());
    assertTrue(r.getErrors().toString().contains("5311"));
    // Without olr.loc, "12.1" also falls to /dev/sd*.
    assertEquals("/dev/sd*", new VerificationUtil().getDefaultDiscoveryDevice("12.1")[0]);
  }

  /**
   * Sets the two input properties and runs the environment setup. It returns the two resolved
   * properties joined by a space (for example "null null" when neither is set), or the exception
   * message.
   */
  private static String environment(String shell, String copy) throws Exception
  {
    System.setProperty("ORACLE_SRVM_REMOTESHELL", shell);
    System.setProperty("ORACLE_SRVM_REMOTECOPY", copy);
    try
    {
      VerificationUtil.getExecutionEnvironment();
      return System.getProperty("oracle.srvm.remoteshell") + " " + System.getProperty("oracle.srvm.remotecp");
    }
    catch (InvalidEnvironmentException e)
    {
      return e.getMessage();
    }
  }

  @Test
  public void remoteShellAndCopySettings() throws Exception
  {
    // Absolute paths to the ssh and scp programs shipped under stubs/bin.
    String ssh = new File("stubs/bin/ssh").getAbsolutePath(), scp = new File("stubs/bin/scp").getAbsolutePath();
    // Cleared so the first result cannot carry values left by scratch().
    System.clearProperty("oracle.srvm.remoteshell");
    System.clearProperty("oracle.srvm.remotecp");
    assertEquals(ssh + " " + scp, environment(ssh, scp));
    // A shell path not ending in ssh is rejected with a message naming it.
    assertTrue(environment("/x/telnet", scp).contains("/x/telnet"));
    // A missing ssh path gives PRVF-0040, a directory named ssh gives PRVF-0041, and a missing
    // copy path gives PRVF-0042.
    assertTrue(environment("/x/ssh", scp).startsWith("PRVF-0040"));
    File dir = new File("target/scratch/dir/ssh").getAbsoluteFile();
    dir.mkdirs();
    assertTrue(environment(dir.getPath(), scp).startsWith("PRVF-0041"));
    assertTrue(environment(ssh, "/x/scp").startsWith("PRVF-0042"));
    System.clearProperty("oracle.srvm.remoteshell");
    System.clearProperty("oracle.srvm.remotecp");
    // Without -sshonly, empty inputs leave both outputs unset.
    ParamManager.init(new String[] {"package"});
    assertEquals("null null", environment("", ""));
    // With -sshonly, empty inputs default to /usr/bin/ssh and /usr/bin/scp. A given shell is kept,
    // and only the copy is defaulted.
    ParamManager.init(new String[] {"package", "-sshonly"});
    try
    {
      assertEquals("/usr/bin/ssh /usr/bin/scp", environment("", ""));
      assertEquals(ssh + " /usr/bin/scp", environment(ssh, ""));
    }
    finally
    {
      // Resets the parameters so -sshonly does not leak into other tests.
      ParamManager.init(new String[] {"package"});
    }
  }

  @Test
  public void asmLibNotInstalledAnywhereIsConsistent()
  {
    // Skipped where ASMLib traces exist on this host.
    Assume.assumeFalse(new File("/etc/init.d/oracleasm").exists() || new File("/dev/oracleasm").exists());
    String[] nodes = {LOCAL, "node2"};
    Vector<String> missing = new Vector<String>(), failed = new Vector<String>();
    // Neither node has ASMLib, which counts as consistent, and both land in missing.
    assertTrue(VerificationUtil.isASMLibInstallConsistent(nodes, new ResultSet(), missing, failed));
    assertEquals(2, missing.size());
    // The checks append to the vectors, so missing is emptied before each call.
    missing.clear();
    assertTrue(VerificationUtil.isASMLibConfiguredConsistently(nodes, new ResultSet(), missing, failed));
    assertFalse(VerificationUtil.isASMLibConfigured(nodes));
    missing.clear();
    ResultSet rs = new ResultSet();
    // A single node also counts as consistent; missing holds just that node and failed stays
    // empty.
    assertTrue(VerificationUtil.isASMLibInstallConsistent(new String[] {LOCAL}, rs, missing, failed));
    assertEquals(Arrays.asList(LOCAL), missing);
    assertTrue(failed.isEmpty());
  }

  @Test
  public void configurationXmlPaths() throws Exception
  {
    // Skipped when the environment variables are set.
    Assume.assumeTrue(System.getenv("CV_OSVERCOMPAT_XML") == null && System.getenv("CV_SOFTWARE_XML") == null);
    // With no override, the path is CV_HOME plus /cv/cvdata/usm_oscompat.xml. The system property
    // CV_OSVERCOMPAT_XML replaces it.
    assertEquals(System.getenv("CV_HOME") + "/cv/cvdata/usm_oscompat.xml", VerificationUtil.getOSVersionCompatXmlPath());
    System.setProperty("CV_OSVERCOMPAT_XML", "/x/os.xml");
    assertEquals("/x/os.xml", VerificationUtil.getOSVersionCompatXmlPath());
    try
    {
      // The software XML has no default: without CV_SOFTWARE_XML the lookup throws, naming the
      // property.
      VerificationUtil.getCompSoftwareConfigXmlPath();
      fail();
    }
    catch (XmlFilePathException expected)
    {
      assertTrue(expected.getMessage().contains("CV_SOFTWARE_XML"));
    }
    System.setProperty("CV_SOFTWARE_XML", "/x/sw.xml");
    assertEquals("/x/sw.xml", VerificationUtil.getCompSoftwareConfigXmlPath());
  }

  @Test
  public void usersAndGroups() throws Exception
  {
    // Runs only as root, whose group is root.
    Assume.assumeTrue("root".equals(System.getProperty("user.name")));
    assertEquals("root", VerificationUtil.getLocalRootGroup(new ResultSet()));
    assertEquals("root", VerificationUtil.getCurrentGroup());
    assertTrue(VerificationUtil.getLoginShell().startsWith("/"));
    System.setProperty("user.name", "no-such-user");
    // An unknown user has no login shell, so the result is null.
    assertNull(VerificationUtil.getLoginShell());
  }

  private static int cmp(String v1, String v2)
  {
    // Compares with "-" as the extra separator.
    return VerificationUtil.compareVersions(v1, v2, "-");
  }

  @Test
  public void versionsCompareByNumbersPerComponent()
  {
    // Components compare as numbers, so 10 > 9. "5.0" equals "5.0.0", and "2.6.18-8.el5" is above
    // "2.6.18-8".
    assertTrue(cmp("5.10", "5.9") > 0);
    assertTrue(cmp("1.0.9-1", "1.0.9-2") < 0);
    assertTrue(cmp("5.2.15-2+b8", "5.0") > 0);
    assertEquals(0, cmp("5.0", "5.0.0"));
    assertTrue(cmp("2.6.18-8.el5", "2.6.18-8") > 0);
    assertTrue(VerificationUtil.isVersionPost("12.1.0.2.0", "12.1"));
    assertFalse(VerificationUtil.isVersionPost("11.2.0.4", "12.1"));
    // A null version never counts as later.
    assertFalse(VerificationUtil.isVersionPost(null, "12.1"));
  }

  @Test
  public void rangesHonourTheirBounds() throws Exception
  {
    // "[" includes the bound and ")" excludes it. "1.10" lies inside because 10 > 2, and "1.1.9"
    // lies below 1.2.
    RangeOfValue r = new RangeOfValue("[1.2,2.0)");
    assertTrue(r.contains("1.2"));
    assertTrue(r.contains("1.10"));
    assertFalse(r.contains("2.0"));
    assertFalse(r.contains("1.1.9"));
    // An empty upper bound leaves the range open above, and "(" excludes 1.2 itself.
    assertTrue(new RangeOfValue("(1.2,]").contains("1.2.1"));
    assertFalse(new RangeOfValue("(1.2,]").contains("1.2"));
    try
    {
      // An empty version raises InvalidRangeManipulationException rather than returning false.
      r.contains("");
      throw new AssertionError("empty version accepted");
    }
    catch (InvalidRangeManipulationException expected)
    {
    }
  }

  @Test(expected = IllegalArgumentException.class)
  public void malformedRangeIsRejected()
  {
    // A range without brackets and a comma is rejected at construction.
    new RangeOfValue("1.2-2.0");
  }

  @Test
  public void packedOutputUnpacks()
  {
    // Packs a multi-line value with status 3. Fetching returns both unchanged, newline included. A
    // null input gives an empty value and a null result.
    String packed = VerificationUtil.packVerificationOutput("line1\nmtu 9000", 3);
    assertEquals("line1\nmtu 9000", VerificationUtil.fetchVerificationValue(packed));
    assertEquals("3", VerificationUtil.fetchVerificationResult(packed));
    assertEquals("", VerificationUtil.fetchVerificationValue(null));
    assertNull(VerificationUtil.fetchVerificationResult(null));
  }
}
