package oracle.ops.verification.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import oracle.ops.verification.framework.util.VerificationUtil;

import org.junit.Test;

/**
 * The MTU packet check from the start on this machine's loopback interface, private on two
 * nodes reached through the ssh stand-in: both lie in one subnet, with an MTU above 1500, so the pings
 * run and pass.
 */
public class MtuCheckTest extends OutputCapture
{
  @Test
  public void loopbackOfTwoNodesPassesThePacketCheck()
  {
    int rc = run("mtu", "lo", "-n", "node1,node2");
    String out = m_out;
    assertEquals(out, 0, rc);
    assertTrue(out, out.contains(VerificationUtil.getMessageBundle("Prvg").getMessage("12882", false)));
    assertTrue(out, out.contains(VerificationUtil.getMessageBundle("Prvg").getMessage("12883", false)));
  }
}
