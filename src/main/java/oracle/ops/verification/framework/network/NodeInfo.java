package oracle.ops.verification.framework.network;

import java.util.ArrayList;
import java.util.List;

/**
 * A node and the addresses of its network interfaces (one InterfaceInfo per address).
 */
public class NodeInfo
{
  private String m_name;
  private List<InterfaceInfo> m_interfaceList = new ArrayList<InterfaceInfo>();

  NodeInfo(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public List<InterfaceInfo> getInterfaceList()
  {
    return m_interfaceList;
  }
}
