package oracle.wlm.schemas.policyset;

import java.io.File;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

/**
 * Factory for the policy set content types. All objects it creates share ownerDocument until that
 * field is replaced. The field starts as a new empty XMLDocument, so calling setOwnerDocument is
 * optional.
 */
public class ObjectFactory 
{
  public ObjectFactory() {}

  /**
   * Create an instance of WorkReqClassType
   */
  public WorkReqClassType createWorkReqClassType() {
    return new WorkReqClassTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of KnobType
   */
  public KnobType createKnobType() {
    return new KnobTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of PerfPolicyType
   */
  public PerfPolicyType createPerfPolicyType() {
    return new PerfPolicyTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of SvrPoolType
   */
  public SvrPoolType createSvrPoolType() {
    return new SvrPoolTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of EntryPtSetType
   */
  public EntryPtSetType createEntryPtSetType() {
    return new EntryPtSetTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of SPDOverrideType
   */
  public SPDOverrideType createSPDOverrideType() {
    return new SPDOverrideTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of CRSClusterType
   */
  public CRSClusterType createCRSClusterType() {
    return new CRSClusterTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of DBClassifierType
   */
  public DBClassifierType createDBClassifierType() {
    return new DBClassifierTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of UpdatedType
   */
  public UpdatedType createUpdatedType() {
    return new UpdatedTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of PerfClassType
   */
  public PerfClassType createPerfClassType() {
    return new PerfClassTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of MASFarmType
   */
  public MASFarmType createMASFarmType() {
    return new MASFarmTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of TierType
   */
  public TierType createTierType() {
    return new TierTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of GeneratedType
   */
  public GeneratedType createGeneratedType() {
    return new GeneratedTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of WLMPolicySetType
   */
  public WLMPolicySetType createWLMPolicySetType() {
    return new WLMPolicySetTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of CAMDomainType
   */
  public CAMDomainType createCAMDomainType() {
    return new CAMDomainTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of SysStructureType
   */
  public SysStructureType createSysStructureType() {
    return new SysStructureTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of WLMPolicySet
   */
  public WLMPolicySet createWLMPolicySet() {
    // This gives the same result as newInstance(WLMPolicySet.class), which is the only interface
    // newInstance accepts.
    return new WLMPolicySetImpl(ownerDocument);
  }

  /**
   * Create an instance of AuthDirectiveType
   */
  public AuthDirectiveType createAuthDirectiveType() {
    return new AuthDirectiveTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of ASClassifierType
   */
  public ASClassifierType createASClassifierType() {
    return new ASClassifierTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of SPDirectiveType
   */
  public SPDirectiveType createSPDirectiveType() {
    return new SPDirectiveTypeImpl(ownerDocument);
  }

  /**
   * @param javaContentInterface Java content interface
   * @return Java object created using the ObjectFactory
   */
  public Object newInstance(Class javaContentInterface) throws JAXBException {
    Object newInstance = null;
    String elemName = javaContentInterface.getName();

    try {
    // The comparison is against the fully qualified interface name. Every other class returns
    // null, including the other types the create methods above can build.
    if (elemName.equals("oracle.wlm.schemas.policyset.WLMPolicySet")) {
       newInstance = new WLMPolicySetImpl(ownerDocument);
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
    // This runs outside the try, so a null node throws NullPointerException directly instead of
    // UnmarshalException.
    String elemName = node.getLocalName();

    try {
    // The match uses the local name only, so the namespace is ignored. If getLocalName returns
    // null, the NullPointerException here is caught and rethrown as UnmarshalException.
    if (elemName.equals("WLMPolicySet")) {
      // The cast requires the Oracle parser's XMLElement. A node from any other DOM implementation
      // throws ClassCastException here, which is reported as UnmarshalException.
      return new WLMPolicySetImpl((XMLElement)node);
    } else {
      // Any other element name gives null, so callers must check the result.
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
    // There is no null check; whatever document is set here is passed to the objects built by
    // later create and newInstance calls.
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
     // This is a fixed absolute path. toURI does not require the file to exist, so a missing
     // schema only shows up when the URL is opened.
     return new File("/ade_autofs/ud60_db/WLM_12.1.0.2.0DBWLMPSU_LINUX.X64.rdd/171024.2331/wlm/jsrc/oracle/wlm/schemas/policyset/WLMPolicySet.xsd").toURI().toURL();
   }

  private XMLDocument ownerDocument = new XMLDocument();
}
