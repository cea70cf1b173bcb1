package oracle.wlm.schemas.metrics;

import java.io.File;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

/**
 * Every object built here is tied to ownerDocument. That field starts as a new empty XMLDocument,
 * so the create methods work without calling setOwnerDocument first.
 */
public class ObjectFactory 
{
  public ObjectFactory() {}

  /**
   * Create an instance of PCMetricsType
   */
  public PCMetricsType createPCMetricsType() {
    return new PCMetricsTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of WLMMetrics
   */
  public WLMMetrics createWLMMetrics() {
    return new WLMMetricsImpl(ownerDocument);
  }

  /**
   * Create an instance of WLMMetricsType
   */
  public WLMMetricsType createWLMMetricsType() {
    return new WLMMetricsTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of SPMetricType
   */
  public SPMetricType createSPMetricType() {
    return new SPMetricTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of PerfDetailType
   */
  public PerfDetailType createPerfDetailType() {
    return new PerfDetailTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of PSMTrendType
   */
  public PSMTrendType createPSMTrendType() {
    return new PSMTrendTypeImpl(ownerDocument);
  }

  /**
   * @param javaContentInterface Java content interface
   * @return Java object created using the ObjectFactory
   */
  public Object newInstance(Class javaContentInterface) throws JAXBException {
    Object newInstance = null;
    String elemName = javaContentInterface.getName();

    try {
    // Only the root WLMMetrics interface is matched, by its fully qualified name. Any other class
    // returns null rather than throwing.
    if (elemName.equals("oracle.wlm.schemas.metrics.WLMMetrics")) {
       newInstance = new WLMMetricsImpl(ownerDocument);
    } else {
      return null;
    }
    } catch (Exception e) {
      throw new JAXBException(e.toString());
    }
    return newInstance;
  }

  /**
   * @return Feature value
   * No properties are supported; always returns null.
   */
  public Object getProperty(String name) {
    return null;
  }

  /**
   * setProperty(String name, Object value)
   * No properties are supported; the call is ignored.
   */
  public void setProperty(String name, Object value) {
    return;
  }

  /**
   * @param node
   * @return unmarshalled Object 
   */
  public Object unmarshal(Node node) throws UnmarshalException {
    // This runs outside the try, so a null node throws NullPointerException instead of
    // UnmarshalException.
    String elemName = node.getLocalName();

    try {
    // The match uses the local name only, so the namespace is not checked. A node with no local
    // name, or one that is not an XMLElement, ends in UnmarshalException.
    if (elemName.equals("WLMMetrics")) {
      return new WLMMetricsImpl((XMLElement)node);
    } else {
      return null;
    }
    } catch (Exception e) {
      throw new UnmarshalException(e.toString());
    }
  }

  /**
   * Sets the default XML document to be used for Creation of new XML content objects
   */
  public void setOwnerDocument(XMLDocument doc) {
    ownerDocument = doc;
  }

  /**
   * @return current XML document object
   */
  public XMLDocument getOwnerDocument() {
    return ownerDocument;
  }
  /**
   * @return the local path for the schema
   */
   public Object getSchemaLocation() throws Exception
   {
     // File.toURI does not check that the file exists, so a URL is returned whether or not the
     // schema is present.
     return new File("/ade_autofs/ud60_db/WLM_12.1.0.2.0DBWLMPSU_LINUX.X64.rdd/171024.2331/wlm/jsrc/oracle/wlm/schemas/metrics/WLMMetrics.xsd").toURI().toURL();
   }

  private XMLDocument ownerDocument = new XMLDocument();
}
