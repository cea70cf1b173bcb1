package oracle.ops.verification.framework.network;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.command.RunGenericCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CommandsUtil;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.MultiNodeException;

/**
 * Reads the network interfaces of nodes and checks what crosses their subnets.
 */
public class VerifyNetwork implements VerificationConstants
{
  private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
  private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");

  /** Largest IP packet (IPv4) or payload (IPv6): the length fields have 16 bits. */
  private static final int MAX_IP_LENGTH = 65535;
  private static final int IPV4_HEADER = 20;
  private static final int IPV6_HEADER = 40;
  private static final int ICMP_HEADER = 8;

  /** Seconds a ping waits for its reply. */
  private static final int PING_WAIT = 2;

  private CommandsUtil m_cmdUtl = new CommandsUtil();

  public VerifyNetwork()
  {
  }

  /**
   * Reads the interfaces of each node (ip's one-line link and address lists) into one NodeInfo per
   * node, with one InterfaceInfo per address; the nodes read are added even when others fail.
   * @throws NetworkException when a node's list cannot be parsed
   * @throws MultiNodeException when the list could not be read on some nodes
   */
  public void getInterfaceInfo(String[] nodes, List<NodeInfo> nodeInfoList)
    throws NetworkException, MultiNodeException
  {
    String cmd = m_cmdUtl.getIp() + " -o link show && " + m_cmdUtl.getIp() + " -o addr show";
    StringBuilder failures = new StringBuilder();
    for (String node : nodes)
    {
      RunGenericCommand command = new RunGenericCommand(node, cmd);
      boolean ran = command.execute();
      CommandResult cr = command.getCommandResult();
      if (ran && cr.getExitValue() == 0)
        nodeInfoList.add(parseInterfaces(node, VerificationUtil.string2strArr(cr.getOutput(), "\n")));
      else
        failures.append(LSEP).append(node).append(": ")
                .append(cr.getErrorString().length() > 0 ? cr.getErrorString() : cr.getOutput());
    }
    if (failures.length() > 0)
      throw new MultiNodeException(s_msgBundle.getMessage("0037", true, new String[] {cmd}) + failures);
  }

  /**
   * Parses the output of "ip -o link show" followed by "ip -o addr show": the link lines give each
   * interface's MTU, the inet and inet6 lines its addresses.
   */
  static NodeInfo parseInterfaces(String node, String[] lines) throws NetworkException
  {
    NodeInfo nodeInfo = new NodeInfo(node);
    Map<String, Integer> mtus = new HashMap<String, Integer>();
    for (String line : lines)
    {
      String[] t = line.trim().split("\\s+");
      if (t.length < 4)
        continue;
      try
      {
        if (t[1].endsWith(":"))
        {
          // "2: eth1@if3: <BROADCAST,...> mtu 9000 qdisc ..."; a name@peer is the interface name
          String name = t[1].substring(0, t[1].length() - 1);
          if (name.indexOf('@') > 0)
            name = name.substring(0, name.indexOf('@'));
          for (int i = 2; i < t.length - 1; i++)
          {
            if (t[i].equals("mtu"))
              mtus.put(name, Integer.valueOf(t[i + 1]));
          }
        }
        else if (t[2].equals("inet") || t[2].equals("inet6"))
        {
          // "2: eth1    inet 10.0.0.1/24 brd 10.0.0.255 scope global eth1\ ..."
          boolean v6 = t[2].equals("inet6");
          int slash = t[3].indexOf('/');
          String address = slash > 0 ? t[3].substring(0, slash) : t[3];
          byte[] bytes = toBytes(address);
          int prefix = slash > 0 ? Integer.parseInt(t[3].substring(slash + 1)) : bytes.length * 8;
          for (int i = 0; i < bytes.length; i++)
          {
            int bits = Math.max(0, Math.min(8, prefix - i * 8));
            bytes[i] &= (byte) (0xff00 >> bits);
          }
          Integer mtu = mtus.get(t[1]);
          nodeInfo.getInterfaceList().add(
            new InterfaceInfo(node, t[1], v6 ? "IPV6" : "IPV4", address,
                              InetAddress.getByAddress(bytes).getHostAddress(), prefix,
                              mtu == null ? 0 : mtu.intValue()));
        }
      }
      catch (NumberFormatException | UnknownHostException e)
      {
        throw new NetworkException("Unable to parse the interface line \"" + line.trim()
                                   + "\" of node " + node + ": " + e.getMessage());
      }
    }
    return nodeInfo;
  }

  /**
   * The bytes of an IPv4 or IPv6 address text, parsed without any name lookup.
   */
  private static byte[] toBytes(String address) throws UnknownHostException
  {
    if (address.indexOf(':') >= 0)
      return InetAddress.getByName("[" + address + "]").getAddress();
    String[] parts = address.split("\\.", -1);
    if (parts.length != 4)
      throw new UnknownHostException(address);
    byte[] bytes = new byte[4];
    for (int i = 0; i < 4; i++)
    {
      int value = Integer.parseInt(parts[i]);
      if (value < 0 || value > 255)
        throw new UnknownHostException(address);
      bytes[i] = (byte) value;
    }
    return bytes;
  }

  /**
   * Groups the nodes' interface addresses by subnet (network address and prefix length), in the
   * order they come.
   */
  public List<Subnet> getSubnets(List<NodeInfo> nodeInfoList)
  {
    Map<String, Subnet> subnets = new LinkedHashMap<String, Subnet>();
    for (NodeInfo nodeInfo : nodeInfoList)
    {
      for (InterfaceInfo ifInfo : nodeInfo.getInterfaceList())
      {
        String key = ifInfo.getSubnet() + "/" + ifInfo.getPrefixLength();
        Subnet subnet = subnets.get(key);
        if (subnet == null)
        {
          subnet = new Subnet(ifInfo.getSubnet());
          subnets.put(key, subnet);
        }
        subnet.getInterfaces().add(ifInfo);
      }
    }
    return new ArrayList<Subnet>(subnets.values());
  }

  /**
   * Checks that packets of the MTU size go through the subnet without fragmentation: from each
   * private interface, on its node, one ping with the do-not-fragment flag and the payload that
   * fills the interface's MTU goes to each other private interface. Per source node, status 1 when
   * all its pings were answered, 3 when one was not, 2 when one could not be run.
   * @return true when every ping was answered
   */
  public boolean checkMTUWithoutFragment(List<InterfaceInfo> privateIfs, Subnet subnet, ResultSet rs)
  {
    boolean passed = true;
    for (InterfaceInfo src : privateIfs)
    {
      for (InterfaceInfo dst : privateIfs)
      {
        if (dst == src)
          continue;
        String cmd = getPingCommand(src, dst);
        RunGenericCommand command = new RunGenericCommand(src.getNode(), cmd);
        boolean ran = command.execute();
        CommandResult cr = command.getCommandResult();
        Trace.out("Ran \"" + cmd + "\" on node " + src.getNode() + ": exit " + cr.getExitValue());
        if (ran && cr.getExitValue() == 0)
        {
          rs.addResult(src.getNode(), 1);
          continue;
        }
        String mesg = ran
          ? s_gMsgBundle.getMessage("12885", true, new String[] {src.getName(), src.getNode(),
              dst.getAddress(), subnet.getSubnet(), String.valueOf(src.getMtu())}) + LSEP + cr.getOutput()
          : cr.getErrorString();
        rs.addErrorDescription(src.getNode(), new ErrorDescription(mesg));
        rs.addResult(src.getNode(), ran ? 3 : 2);
        ReportUtil.printError(mesg);
        passed = false;
      }
    }
    return passed;
  }

  /**
   * The ping that one packet of the source interface's MTU, not to be fragmented, makes from the
   * source address to the destination; a link-local IPv6 destination is reached through the
   * source interface.
   */
  String getPingCommand(InterfaceInfo src, InterfaceInfo dst)
  {
    boolean v6 = src.getType().equals("IPV6");
    boolean linkLocal = v6 && dst.getAddress().toLowerCase().startsWith("fe80:");
    return m_cmdUtl.getPing() + (v6 ? " -6" : " -4") + " -c 1 -W " + PING_WAIT + " -M do -s "
      + getPayloadSize(src.getType(), src.getMtu())
      + " -I " + (linkLocal ? src.getName() : src.getAddress())
      + " " + dst.getAddress() + (linkLocal ? "%" + src.getName() : "");
  }

  /**
   * The ICMP payload that makes a packet of the MTU: the MTU less the IP and ICMP headers, within
   * the largest packet IP can carry.
   */
  static int getPayloadSize(String type, int mtu)
  {
    if (type.equals("IPV6"))
      return Math.min(mtu - IPV6_HEADER, MAX_IP_LENGTH) - ICMP_HEADER;
    return Math.min(mtu, MAX_IP_LENGTH) - IPV4_HEADER - ICMP_HEADER;
  }
}
