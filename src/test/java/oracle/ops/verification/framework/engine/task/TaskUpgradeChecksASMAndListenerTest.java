package oracle.ops.verification.framework.engine.task;

import static oracle.cluster.consoleapps.qosctl.QosScratch.CRS_HOME;
import static oracle.cluster.consoleapps.qosctl.QosScratch.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import oracle.cluster.consoleapps.qosctl.QosScratch;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.verification.framework.OutputCapture;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.junit.Before;
import org.junit.Test;

/**
 * The ASM and listener upgrade check against a scratch copy of the stand-in cluster home, whose olr.loc
 * QosScratch writes.
 */
public class TaskUpgradeChecksASMAndListenerTest extends OutputCapture
{
  private static final String LOCAL = VerificationUtil.getLocalNode();

  @Before
  public void freshHome() throws Exception
  {
    QosScratch.reset();
  }

  private boolean postCheckPasses()
  {
    return new TaskUpgradeChecksASMAndListener(new Version("12.1.0.2"), new String[] { LOCAL }).performTask();
  }

  @Test
  public void jobFromTheStart() throws Exception
  {
    // ASM and the listener both run on the local node, so the run passes and prints message 4552.
    state("asm.nodes=node2," + LOCAL, "listener.nodes=" + LOCAL);
    assertEquals(m_out, 0, run("asm-listener", "11.2.0.1"));
    assertTrue(m_out, m_out.contains(Task.s_gMsgBundle.getMessage("4552", false)));

    // With ASM only on node2 and no listener, PRVG-4558 names node2 and message 4561 names the
    // local node.
    state("asm.nodes=node2", "listener.exists=false");
    assertEquals(1, run("asm-listener", "11.2.0.1"));
    assertTrue(m_out, m_out.contains("PRVG-4558") && m_out.contains("\"node2\""));
    assertTrue(m_out, m_out.contains(Task.s_gMsgBundle.getMessage("4561", false, new String[] { LOCAL })));

    assertEquals(m_out, 0, run("asm-listener", "12.1.0.2"));
    assertTrue(m_out, m_out.contains("+DATA/ASM/ASMPARAMETERFILE/registry.253.1"));
  }

  @Test
  public void releaseSelectsTheCheck()
  {
    String pre = new TaskUpgradeChecksASMAndListener(new Version("11.2.0.1"), null).getDefaultElementName();
    assertEquals(pre, new TaskUpgradeChecksASMAndListener(new Version("10.2"), null).getDefaultElementName());
    for (String release : new String[] { "11.2.0.2", "11.2.0.3.0", "12.1" })
      assertTrue(release, !pre.equals(new TaskUpgradeChecksASMAndListener(new Version(release), null)
                                      .getDefaultElementName()));
  }

  @Test
  public void listenerStatusMapping() throws Exception
  {
    Result r = new Result(LOCAL);
    // The local node listed in upper case still counts, so node names are matched without regard
    // to case and the status is 1.
    state("listener.nodes=node2," + LOCAL.toUpperCase());
    CVUHelperUtil.checkDefaultListener(r);
    assertEquals(1, r.getStatus());

    r = new Result(LOCAL);
    // A listener running only on other nodes gives status 4, with those nodes as the actual value.
    state("listener.nodes=node2,node3");
    CVUHelperUtil.checkDefaultListener(r);
    assertEquals(4, r.getStatus());
    assertEquals("node2,node3", r.getActualValue());

    r = new Result(LOCAL);
    // An empty node list means the listener is not running anywhere, giving status 2 and a
    // matching error message.
    state("listener.nodes=");
    CVUHelperUtil.checkDefaultListener(r);
    assertEquals(2, r.getStatus());
    assertTrue(r.getErrors().get(0).getErrorMessage().contains("is not running"));

    r = new Result(LOCAL);
    // No listener at all gives status 3.
    state("listener.exists=false");
    CVUHelperUtil.checkDefaultListener(r);
    assertEquals(3, r.getStatus());
  }

  @Test
  public void parameterFileLookup() throws Exception
  {
    // With an empty spfile setting the check still passes for the default SID, whose init file is
    // in the home's dbs directory.
    state("asm.spfile=");
    assertTrue(postCheckPasses());
    state("asm.sid=+ASM2");
    assertTrue(!postCheckPasses());
    // Once an init file named for the SID +ASM2 exists in dbs, the lookup finds it and the check
    // passes again.
    Files.copy(CRS_HOME.resolve("dbs/init+ASM1.ora"), CRS_HOME.resolve("dbs/init+ASM2.ora"));
    assertTrue(postCheckPasses());

    // The asmcmd error text is carried into the PRVG-4585 message.
    state("asmcmd.error=ASMCMD-8102: no connection to ASM");
    assertEquals(1, run("asm-listener", "12.1.0.2"));
    assertTrue(m_out, m_out.contains("PRVG-4585") && m_out.contains("ASMCMD-8102: no connection to ASM"));
  }
}
