package oracle.wlm.schemas.status;

import java.io.File;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

/**
 * ObjectFactory provides factory methods to create objects for the corresponding schemas.
 */

public class ObjectFactory
{
   /**
    * Each factory starts with its own empty document, so objects from two factories belong to
    * different documents unless setOwnerDocument gives them the same one.
    */
   public ObjectFactory()
   {
      ownerDocument = new XMLDocument();
   }

   /**
    * Every create method below passes the document current at call time, so objects made before a
    * setOwnerDocument call keep the document they were given.
    */
   public DBClassifierType createDBClassifierType()
   {
      return new DBClassifierTypeImpl(ownerDocument);
   }

   public ASClassifierType createASClassifierType()
   {
      return new ASClassifierTypeImpl(ownerDocument);
   }

   public CurCRSClusterType createCurCRSClusterType()
   {
      return new CurCRSClusterTypeImpl(ownerDocument);
   }

   public CurMASFarmType createCurMASFarmType()
   {
      return new CurMASFarmTypeImpl(ownerDocument);
   }

   public SupportedType createSupportedType()
   {
      return new SupportedTypeImpl(ownerDocument);
   }

   public SvrPoolType createSvrPoolType()
   {
      return new SvrPoolTypeImpl(ownerDocument);
   }

   public WRCEnabledType createWRCEnabledType()
   {
      return new WRCEnabledTypeImpl(ownerDocument);
   }

   public CurSvrPoolType createCurSvrPoolType()
   {
      return new CurSvrPoolTypeImpl(ownerDocument);
   }

   public EntryPtSetType createEntryPtSetType()
   {
      return new EntryPtSetTypeImpl(ownerDocument);
   }

   public WLMSystemStatusType createWLMSystemStatusType()
   {
      return new WLMSystemStatusTypeImpl(ownerDocument);
   }

   public WorkReqClassType createWorkReqClassType()
   {
      return new WorkReqClassTypeImpl(ownerDocument);
   }

   public WLMSystemStatus createWLMSystemStatus()
   {
      return new WLMSystemStatusImpl(ownerDocument);
   }

   public CRSResourceType createCRSResourceType()
   {
      return new CRSResourceTypeImpl(ownerDocument);
   }

   public CurSysStructureType createCurSysStructureType()
   {
      return new CurSysStructureTypeImpl(ownerDocument);
   }

   /**
    * Create an instance of the given Java content interface.  Returns null if the
    * interface is not known to this factory.
    */
   public Object newInstance (Class javaContentInterface) throws JAXBException
   {
      String elemName;
      Object newInstance = null;

      elemName = javaContentInterface.getName();

      try {
         // Of the fourteen types created above, only WLMSystemStatus matches here, by exact fully
         // qualified name; any other Class, including WLMSystemStatusType, gives null.
         if (elemName.equals("oracle.wlm.schemas.status.WLMSystemStatus"))
            newInstance = new WLMSystemStatusImpl(ownerDocument);

      }
      catch (Exception e) {
         // Only the exception's text is carried over, not the exception itself.
         throw new JAXBException(e.toString());
      }

      return newInstance;
   }

   public Object getProperty(String s) { return null; }

   public void setProperty(String s, Object ob) { }


   /**
    * Unmarshal an XML node into the Java content registered for it.  If it is the
    * root element the corresponding Java content object is returned, otherwise null.
    */
   public Object unmarshal(Node node) throws UnmarshalException
   {
      String elemName;
      // A null node fails here, outside the try, with an unwrapped NullPointerException.
      elemName = node.getLocalName();
      try {

         // Matching uses the local name only, so a namespace prefix makes no difference; a null
         // local name throws inside the try and surfaces as UnmarshalException.
         if (elemName.equals("WLMSystemStatus")) {
            // A node that is not an XMLElement fails this cast and is reported as
            // UnmarshalException.
            return new WLMSystemStatusImpl((XMLElement)node);
         }

      }
      catch (Exception e) {
         throw new UnmarshalException(e.toString());
      }
      return null;
   }

   /**
    * Set the owner document of the objects being created to the XML document "doc".
    */
   public void setOwnerDocument(XMLDocument doc)
   {
      // No null check is made; every create and newInstance call after this uses the new document.
      ownerDocument = doc;
   }

   /**
    * Return the current owner document that is currently being used to construct any new
    * objects that are created.
    */
   public XMLDocument getOwnerDocument()
   {
      return ownerDocument;
   }

   public Object getSchemaLocation() throws Exception
   {
      // File.toURI does not check that the file exists, so this URL is returned whether or not the
      // schema is present.
      return new File("/ade_autofs/ud60_db/WLM_12.1.0.2.0DBWLMPSU_LINUX.X64.rdd/171024.2331/wlm/jsrc/oracle/wlm/schemas/status/WLMStatus.xsd").toURI().toURL();
   }

   private XMLDocument ownerDocument;
}
