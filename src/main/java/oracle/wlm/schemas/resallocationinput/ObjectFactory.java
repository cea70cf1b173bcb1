package oracle.wlm.schemas.resallocationinput;

import java.io.File;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

/**
 * Factory for the resource allocation input types. Created objects are bound to ownerDocument,
 * which starts as a new empty XMLDocument.
 */
public class ObjectFactory 
{
  public ObjectFactory() {}

  /**
   * Create an instance of SGAllocationType
   */
  public SGAllocationType createSGAllocationType() {
    return new SGAllocationTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of RescAllocInput
   */
  public RescAllocInput createRescAllocInput() {
    return new RescAllocInputImpl(ownerDocument);
  }

  /**
   * Create an instance of RescAllocInputType
   */
  public RescAllocInputType createRescAllocInputType() {
    return new RescAllocInputTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of CGMapAllocationType
   */
  public CGMapAllocationType createCGMapAllocationType() {
    return new CGMapAllocationTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of FetchAllocationType
   */
  public FetchAllocationType createFetchAllocationType() {
    return new FetchAllocationTypeImpl(ownerDocument);
  }

  /**
   * @param javaContentInterface Java content interface
   * @return Java object created using the ObjectFactory
   */
  public Object newInstance(Class javaContentInterface) throws JAXBException {
    Object newInstance = null;
    String elemName = javaContentInterface.getName();

    try {
    // Only RescAllocInput is matched, by its fully qualified name. Other classes give null rather
    // than an exception.
    if (elemName.equals("oracle.wlm.schemas.resallocationinput.RescAllocInput")) {
       newInstance = new RescAllocInputImpl(ownerDocument);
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
    // This runs outside the try, so a null node throws NullPointerException rather than
    // UnmarshalException.
    String elemName = node.getLocalName();

    try {
    // The element name contains an underscore and differs from the interface name. A root element
    // named RescAllocInput is not matched and gives null.
    if (elemName.equals("RescAlloc_Input")) {
      // A node that is not an XMLElement fails this cast, and the failure is rethrown as
      // UnmarshalException.
      return new RescAllocInputImpl((XMLElement)node);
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
     // File.toURI does not check existence, so this URL is returned even when the schema file is
     // missing.
     return new File("/ade_autofs/ud60_db/WLM_12.1.0.2.0DBWLMPSU_LINUX.X64.rdd/171024.2331/wlm/jsrc/oracle/wlm/schemas/resallocationinput/RescAlloc_Input.xsd").toURI().toURL();
   }

  private XMLDocument ownerDocument = new XMLDocument();
}
