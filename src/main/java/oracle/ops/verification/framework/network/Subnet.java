package oracle.ops.verification.framework.network;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A subnet and the interface addresses of the nodes that lie in it.
 */
public class Subnet
{
  private String m_subnet;
  private List<InterfaceInfo> m_interfaces = new ArrayList<InterfaceInfo>();

  Subnet(String subnet)
  {
    m_subnet = subnet;
  }

  /** The subnet's network address, e.g. "10.0.0.0". */
  public String getSubnet()
  {
    return m_subnet;
  }

  /** The nodes having an interface in the subnet, each once. */
  public Collection<String> getNodes()
  {
    Collection<String> nodes = new LinkedHashSet<String>();
    for (InterfaceInfo ifInfo : m_interfaces)
      nodes.add(ifInfo.getNode());
    return nodes;
  }

  public List<InterfaceInfo> getInterfaces()
  {
    return m_interfaces;
  }
}
