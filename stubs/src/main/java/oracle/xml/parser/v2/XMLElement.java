/*
 * Stand-in for the XML parser's DOM element, oracle.xml.parser.v2.XMLElement, built on
 * Xerces' DOM; XMLDocument creates these.
 */
package oracle.xml.parser.v2;

import org.apache.xerces.dom.ElementNSImpl;

/**
 * An element of an XMLDocument.
 */
public class XMLElement extends ElementNSImpl
{
   /** An element named without namespace processing (DOM Level 1). */
   protected XMLElement(XMLDocument doc, String tagName)
   {
      super(doc, tagName);
   }

   /** An element with a namespace URI (may be null) and a qualified name. */
   protected XMLElement(XMLDocument doc, String namespaceURI, String qualifiedName)
   {
      super(doc, namespaceURI, qualifiedName);
   }
}
