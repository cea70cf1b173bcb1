package oracle.wlm.schemas.recommendations;

import java.io.File;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

/**
 * Factory for the recommendation content types. Each object is built against ownerDocument, which
 * starts as a new empty XMLDocument, so the factory can be used without setOwnerDocument.
 */
public class ObjectFactory 
{
  public ObjectFactory() {}

  /**
   * Create an instance of ProbFoundType
   */
  public ProbFoundType createProbFoundType() {
    return new ProbFoundTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of WLMRecommendations
   */
  public WLMRecommendations createWLMRecommendations() {
    return new WLMRecommendationsImpl(ownerDocument);
  }

  /**
   * Create an instance of SitAnalysisType
   */
  public SitAnalysisType createSitAnalysisType() {
    return new SitAnalysisTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of TrgtPerfClassType
   */
  public TrgtPerfClassType createTrgtPerfClassType() {
    return new TrgtPerfClassTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of WLMRecommendationsType
   */
  public WLMRecommendationsType createWLMRecommendationsType() {
    return new WLMRecommendationsTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of AltActionsType
   */
  public AltActionsType createAltActionsType() {
    return new AltActionsTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of ProposalType
   */
  public ProposalType createProposalType() {
    return new ProposalTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of TrgtResourceType
   */
  public TrgtResourceType createTrgtResourceType() {
    return new TrgtResourceTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of PSMType
   */
  public PSMType createPSMType() {
    return new PSMTypeImpl(ownerDocument);
  }

  /**
   * Create an instance of NoProbFoundType
   */
  public NoProbFoundType createNoProbFoundType() {
    return new NoProbFoundTypeImpl(ownerDocument);
  }

  /**
   * @param javaContentInterface Java content interface
   * @return Java object created using the ObjectFactory
   */
  public Object newInstance(Class javaContentInterface) throws JAXBException {
    Object newInstance = null;
    String elemName = javaContentInterface.getName();

    try {
    // Only WLMRecommendations is recognized, by its fully qualified name. Any other interface,
    // including the other types created above, returns null.
    if (elemName.equals("oracle.wlm.schemas.recommendations.WLMRecommendations")) {
       newInstance = new WLMRecommendationsImpl(ownerDocument);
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
    // The match uses the local name only, so the namespace plays no part. An unknown element
    // returns null rather than throwing.
    if (elemName.equals("WLMRecommendations")) {
      // A node that is not the Oracle parser's XMLElement fails this cast, and the failure is
      // rethrown as UnmarshalException.
      return new WLMRecommendationsImpl((XMLElement)node);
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
    // Only objects created after this call use the new document. A null argument is accepted as
    // is.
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
     // The URL is built from a fixed absolute path. File.toURI does not check that the file
     // exists.
     return new File("/ade_autofs/ud60_db/WLM_12.1.0.2.0DBWLMPSU_LINUX.X64.rdd/171024.2331/wlm/jsrc/oracle/wlm/schemas/recommendations/Recommendations.xsd").toURI().toURL();
   }

  private XMLDocument ownerDocument = new XMLDocument();
}
