package oracle.ops.verification.framework.network;

/**
 * One address of a network interface of a node: the interface's name and MTU, the address, its
 * prefix length and subnet, and the network type (a bit set; PRIVATE marks the private
 * interconnect).
 */
public class InterfaceInfo
{
  /** Bit of the network type that marks a private interface. */
  public static final int PRIVATE = 1;

  private String m_node;
  private String m_name;
  private String m_type;
  private String m_address;
  private String m_subnet;
  private int m_prefixLength;
  private int m_mtu;
  private int m_netType = 0;

  /**
   * @param type "IPV4" or "IPV6"
   * @param subnet the network address of the address's subnet
   * @param prefixLength the length of the subnet's prefix in bits
   */
  InterfaceInfo(String node, String name, String type, String address, String subnet,
                int prefixLength, int mtu)
  {
    m_node = node;
    m_name = name;
    m_type = type;
    m_address = address;
    m_subnet = subnet;
    m_prefixLength = prefixLength;
    m_mtu = mtu;
  }

  public String getNode()
  {
    return m_node;
  }

  /** The interface name, e.g. "eth1". */
  public String getName()
  {
    return m_name;
  }

  /** The address family: "IPV4" or "IPV6". */
  public String getType()
  {
    return m_type;
  }

  public int getNetType()
  {
    return m_netType;
  }

  public void setNetType(int netType)
  {
    m_netType = netType;
  }

  String getAddress()
  {
    return m_address;
  }

  String getSubnet()
  {
    return m_subnet;
  }

  int getPrefixLength()
  {
    return m_prefixLength;
  }

  int getMtu()
  {
    return m_mtu;
  }
}
