package oracle.wlm.schemas.whatifinput;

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
   public ObjectFactory()
   {
      // Each factory starts with its own empty document, shared by every object it creates until
      // setOwnerDocument replaces it.
      ownerDocument = new XMLDocument();
   }

   public DemandType createDemandType()
   {
      return new DemandTypeImpl(ownerDocument);
   }

   public WhatIfInputType createWhatIfInputType()
   {
      return new WhatIfInputTypeImpl(ownerDocument);
   }

   public WhatIfInput createWhatIfInput()
   {
      return new WhatIfInputImpl(ownerDocument);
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
         // Only the root interface matches, by exact fully qualified name; DemandType or
         // WhatIfInputType gives null.
         if (elemName.equals("oracle.wlm.schemas.whatifinput.WhatIfInput"))
            newInstance = new WhatIfInputImpl(ownerDocument);

      }
      catch (Exception e) {
         // Only the exception's text is carried over, not the exception itself.
         throw new JAXBException(e.toString());
      }

      return newInstance;
   }

   /**
    * No properties are kept: setProperty discards its arguments and getProperty always returns
    * null.
    */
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

         // The XML root name has an underscore, unlike the Java interface name, and is matched on
         // local name only.
         if (elemName.equals("WhatIf_Input")) {
            // A node that is not an XMLElement fails this cast and is reported as
            // UnmarshalException.
            return new WhatIfInputImpl((XMLElement)node);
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
      return new File("/ade_autofs/ud60_db/WLM_12.1.0.2.0DBWLMPSU_LINUX.X64.rdd/171024.2331/wlm/jsrc/oracle/wlm/schemas/whatifinput/WhatIf_Input.xsd").toURI().toURL();
   }

   private XMLDocument ownerDocument;
}
