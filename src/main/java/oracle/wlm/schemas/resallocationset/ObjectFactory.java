package oracle.wlm.schemas.resallocationset;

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

   public RescAllocSet createRescAllocSet()
   {
      return new RescAllocSetImpl(ownerDocument);
   }

   public RescAllocSetType createRescAllocSetType()
   {
      return new RescAllocSetTypeImpl(ownerDocument);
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
         // Only the root interface matches, and only by its exact fully qualified name;
         // RescAllocSetType.class gives null even though createRescAllocSetType exists.
         if (elemName.equals("oracle.wlm.schemas.resallocationset.RescAllocSet"))
            newInstance = new RescAllocSetImpl(ownerDocument);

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

         // A null local name, as on nodes made with DOM Level 1 methods, throws inside the try and
         // surfaces as UnmarshalException, as does a node that is not an XMLElement at the cast.
         if (elemName.equals("RescAllocSet")) {
            return new RescAllocSetImpl((XMLElement)node);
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
      return new File("/ade_autofs/ud60_db/WLM_12.1.0.2.0DBWLMPSU_LINUX.X64.rdd/171024.2331/wlm/jsrc/oracle/wlm/schemas/resallocationset/RescAllocSet.xsd").toURI().toURL();
   }

   private XMLDocument ownerDocument;
}
