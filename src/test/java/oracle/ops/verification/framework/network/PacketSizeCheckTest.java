/*
 * Tests VerifyNetwork's parsing of interface listing lines into interfaces and subnets and its
 * ping payload size, and which subnets TaskIPPacketSizeCheck actually pings. Subnets for the task
 * are built from loopback interfaces under two names of the local node, so every ping stays on
 * this machine. tested() detects that a subnet was pinged by finding message 12882 in the captured
 * output.
 */
package oracle.ops.verification.framework.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.ops.verification.framework.OutputCapture;
import oracle.ops.verification.framework.engine.task.TaskIPPacketSizeCheck;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.junit.Test;

/**
 * Reading the nodes' interfaces and MTUs, and which subnets the MTU packet check tests. The
 * subnets are made from this machine's loopback under two names of the local node.
 */
public class PacketSizeCheckTest extends OutputCapture
{
  private static final String N1 = VerificationUtil.getLocalNode();
  private static final String N2 = "localhost";
  private static final String[] NODES = { N1, N2 };

  private static InterfaceInfo lo(String node, String address, boolean prv)
  {
    InterfaceInfo ifInfo = new InterfaceInfo(node, "lo", "IPV4", address, "127.0.0.0", 8, 65536);
    // A non-private interface gets net type 0.
    ifInfo.setNetType(prv ? InterfaceInfo.PRIVATE : 0);
    return ifInfo;
  }

  private static Subnet subnet(String name, InterfaceInfo... ifs)
  {
    Subnet subnet = new Subnet(name);
    subnet.getInterfaces().addAll(Arrays.asList(ifs));
    return subnet;
  }

  private boolean check(TaskIPPacketSizeCheck task)
  {
    return capture(() -> task.performTask());
  }

  private boolean tested()
  {
    return m_out.contains(VerificationUtil.getMessageBundle("Prvg").getMessage("12882", false));
  }

  @Test
  public void parsesLinkAndAddressLinesIntoInterfacesAndSubnets() throws Exception
  {
    // Each string holds one link or address record, with a literal backslash where the listing
    // folded its continuation lines; link records give each interface's MTU, and "eth1@if3" is
    // taken as eth1.
    String[] lines = {
      "1: lo: <LOOPBACK,UP,LOWER_UP> mtu 65536 qdisc noqueue state UNKNOWN mode DEFAULT\\    link/loopback 00:00",
      "2: eth1@if3: <BROADCAST,MULTICAST,UP,LOWER_UP> mtu 9000 qdisc noqueue state UP\\    link/ether fe:cf",
      "1: lo    inet 127.0.0.1/8 scope host lo\\       valid_lft forever preferred_lft forever",
      "2: eth1    inet 10.199.3.1/20 brd 10.199.15.255 scope global eth1\\       valid_lft forever",
      "2: eth1    inet6 fe80::fccf:c7ff:fe56:75cb/64 scope link \\       valid_lft forever" };
    // The three address records become three interfaces, each with the MTU of its link record.
    List<InterfaceInfo> ifs = VerifyNetwork.parseInterfaces("n1", lines).getInterfaceList();
    assertEquals(3, ifs.size());
    assertEquals("eth1 IPV4 10.199.3.1 10.199.0.0 9000", ifs.get(1).getName() + " " + ifs.get(1).getType()
                 + " " + ifs.get(1).getAddress() + " " + ifs.get(1).getSubnet() + " " + ifs.get(1).getMtu());
    // The /64 prefix keeps only fe80 of fe80::fccf:c7ff:fe56:75cb, giving fe80:0:0:0:0:0:0:0.
    assertEquals("IPV6 fe80:0:0:0:0:0:0:0 9000", ifs.get(2).getType() + " " + ifs.get(2).getSubnet()
                 + " " + ifs.get(2).getMtu());
    assertEquals(65536, ifs.get(0).getMtu());

    List<NodeInfo> nodes = new ArrayList<NodeInfo>();
    nodes.add(VerifyNetwork.parseInterfaces("n1", lines));
    nodes.add(VerifyNetwork.parseInterfaces("n2", lines));
    // The same subnet on n1 and n2 merges into one subnet listing both nodes, so the count stays
    // at three.
    List<Subnet> subnets = new VerifyNetwork().getSubnets(nodes);
    assertEquals(3, subnets.size());
    assertEquals("10.199.0.0 [n1, n2]", subnets.get(1).getSubnet() + " " + subnets.get(1).getNodes());

    // a packet of the MTU less the IP and ICMP headers, at most the largest IP packet
    assertEquals(8972, VerifyNetwork.getPayloadSize("IPV4", 9000));
    assertEquals(8952, VerifyNetwork.getPayloadSize("IPV6", 9000));
    assertEquals(65507, VerifyNetwork.getPayloadSize("IPV4", 65536));
    try
    {
      // A non-numeric MTU raises NetworkException whose message includes the offending "mtu big".
      VerifyNetwork.parseInterfaces("n1", new String[] { "2: eth1: <UP> mtu big qdisc noqueue" });
      throw new AssertionError("no NetworkException");
    }
    catch (NetworkException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("mtu big"));
    }
  }

  @Test
  public void onlySubnetsWithTwoPrivateJumboInterfacesAreTested()
  {
    // one private interface (the other is public): only logged
    assertTrue(check(new TaskIPPacketSizeCheck(NODES, Arrays.asList(
      subnet("127.0.0.0", lo(N1, "127.0.0.1", true), lo(N2, "127.0.0.1", false))))));
    assertFalse(m_out, tested());

    // two private interfaces with an MTU above 1500: tested, and the pings pass
    assertTrue(check(new TaskIPPacketSizeCheck(NODES, Arrays.asList(
      subnet("127.0.0.0", lo(N1, "127.0.0.1", true), lo(N2, "127.0.0.1", true))))));
    assertTrue(m_out, tested());

    // a private interface whose MTU is not above 1500 (here: unknown) anywhere: nothing is tested
    InterfaceInfo noMtu = new InterfaceInfo(N1, "nosuchif0", "IPV4", "10.9.9.1", "10.9.9.0", 24, 0);
    noMtu.setNetType(InterfaceInfo.PRIVATE);
    assertTrue(check(new TaskIPPacketSizeCheck(NODES, Arrays.asList(subnet("10.9.9.0", noMtu),
      subnet("127.0.0.0", lo(N1, "127.0.0.1", true), lo(N2, "127.0.0.1", true))))));
    assertFalse(m_out, tested());
  }

  @Test
  public void unansweredPingFailsTheSubnetOnItsNodes()
  {
    // the loopback broadcast address answers no ping and keeps the packets on this machine
    TaskIPPacketSizeCheck task = new TaskIPPacketSizeCheck(NODES, Arrays.asList(
      subnet("127.0.0.0", lo(N1, "127.0.0.1", true), lo(N2, "127.255.255.255", true))));
    assertFalse(check(task));
    assertTrue(m_out, m_out.contains(VerificationUtil.getMessageBundle("Prvg").getMessage(
      "12884", true, new String[] { "127.0.0.0" })));
    assertTrue(m_out, m_out.contains("PRVG-12885"));
    assertEquals(3, task.getResultSet().getResult(N1).getStatus());
    assertEquals(3, task.getResultSet().getResult(N2).getStatus());
  }
}
