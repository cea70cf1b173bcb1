package oracle.ops.verification.framework.util;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The central Oracle inventory (ContentsXML/inventory.xml): its homes, and the CRS home (the HOME
 * element with CRS="true") with the nodes listed under it (NODE_LIST/NODE NAME=...).
 */
public class OUIData
{
  private Element m_crsHome;

  private OUIData(Document doc)
  {
    NodeList homes = doc.getElementsByTagName("HOME");
    for (int i = 0; i < homes.getLength(); i++)
    {
      Element home = (Element) homes.item(i);
      if ("true".equalsIgnoreCase(home.getAttribute("CRS")))
        m_crsHome = home;
    }
  }

  /**
   * Reads an inventory.
   * @throws InvalidOUIInventoryDataException when it is missing or not valid XML
   */
  public static OUIData getInstance(String inventoryXmlPath) throws InvalidOUIInventoryDataException
  {
    File file = new File(inventoryXmlPath);
    if (!file.isFile())
      throw new InvalidOUIInventoryDataException("Inventory file " + inventoryXmlPath + " does not exist");
    try
    {
      return new OUIData(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file));
    }
    catch (Exception e)
    {
      throw new InvalidOUIInventoryDataException("Cannot read inventory file " + inventoryXmlPath
                                                 + ": " + e.getMessage());
    }
  }

  /** Location of the CRS home, or null when the inventory has none. */
  public String getCRSHomeLocation()
  {
    return m_crsHome == null ? null : m_crsHome.getAttribute("LOC");
  }

  /** True when the CRS home's node list holds the node (short names compared, ignoring case). */
  public boolean isCRSInstalledOnNode(String node)
  {
    if (m_crsHome == null || node == null)
      return false;
    String shortNode = node.split("\\.")[0];
    NodeList nodes = m_crsHome.getElementsByTagName("NODE");
    for (int i = 0; i < nodes.getLength(); i++)
    {
      String name = ((Element) nodes.item(i)).getAttribute("NAME");
      if (name.split("\\.")[0].equalsIgnoreCase(shortNode))
        return true;
    }
    return false;
  }
}
