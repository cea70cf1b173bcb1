package oracle.wlm.schemas.whatifoutput;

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

   public WhatIfResults createWhatIfResults()
   {
      return new WhatIfResultsImpl(ownerDocument);
   }

   public WhatIfResultsType createWhatIfResultsType()
   {
      return new WhatIfResultsTypeImpl(ownerDocument);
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
         // Only the root interface matches, by exact fully qualified name; WhatIfResultsType gives
         // null.
         if (elemName.equals("oracle.wlm.schemas.whatifoutput.WhatIfResults"))
            newInstance = new WhatIfResultsImpl(ownerDocument);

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

         // The XML root name has an underscore, unlike the Java interface name; a non-XMLElement
         // node or a null local name is reported as UnmarshalException.
         if (elemName.equals("WhatIf_Results")) {
            return new WhatIfResultsImpl((XMLElement)node);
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
      // File.toURI does not check that the file exists, so this URL is returned whether or not the
      // schema is present.
      return new File("/ade_autofs/ud60_db/WLM_12.1.0.2.0DBWLMPSU_LINUX.X64.rdd/171024.2331/wlm/jsrc/oracle/wlm/schemas/whatifoutput/WhatIf_Output.xsd").toURI().toURL();
   }

   private XMLDocument ownerDocument;
}
