package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of one node's resolv.conf: its domain, search and nameserver values, one per line
 * and in file order. Each setter adds a value.
 */
public class TaskResolvConfData
{
  private String m_nodeName;
  private List<String> m_domains = new ArrayList<String>();
  private List<String> m_searchOrders = new ArrayList<String>();
  private List<String> m_nameServers = new ArrayList<String>();

  public TaskResolvConfData()
  {
  }

  public void setNodeName(String nodeName)
  {
    m_nodeName = nodeName;
  }

  /** Adds the value of a domain line. */
  public void setDomain(String domain)
  {
    m_domains.add(domain);
  }

  public boolean isDomainDefined()
  {
    return !m_domains.isEmpty();
  }

  public int getDomainCount()
  {
    return m_domains.size();
  }

  public String getDomainName(int idx)
  {
    return m_domains.get(idx);
  }

  /** Adds the value of a search line (the whole rest of the line). */
  public void setSearchOrder(String searchOrder)
  {
    m_searchOrders.add(searchOrder);
  }

  public boolean isSearchOrderDefined()
  {
    return !m_searchOrders.isEmpty();
  }

  public int getSearchOrderCount()
  {
    return m_searchOrders.size();
  }

  public String getSearchOrder(int idx)
  {
    return m_searchOrders.get(idx);
  }

  /** Adds the value of a nameserver line. */
  public void setNameServer(String nameServer)
  {
    m_nameServers.add(nameServer);
  }

  public boolean isNameServerDefined()
  {
    return !m_nameServers.isEmpty();
  }

  public int getNameServerCount()
  {
    return m_nameServers.size();
  }

  /** The nameservers in file order. */
  public List<String> getNameServer()
  {
    return m_nameServers;
  }
}
