/*
 * Stand-in for the XML parser's DOM document, oracle.xml.parser.v2.XMLDocument, built on
 * Xerces' DOM. Every element it creates is an XMLElement, also when Xerces' DOMParser builds it
 * (document-class-name property set to this class, defer-node-expansion off).
 */
package oracle.xml.parser.v2;

import org.apache.xerces.dom.DocumentImpl;

import org.w3c.dom.Element;

/**
 * An XML document whose elements are XMLElement nodes.
 */
public class XMLDocument extends DocumentImpl
{
   public XMLDocument()
   {
   }

   public Element createElement(String tagName)
   {
      return new XMLElement(this, tagName);
   }

   public Element createElementNS(String namespaceURI, String qualifiedName)
   {
      return new XMLElement(this, namespaceURI, qualifiedName);
   }

   /** Called by Xerces' DOM parser for each element it reads. */
   public Element createElementNS(String namespaceURI, String qualifiedName, String localName)
   {
      return new XMLElement(this, namespaceURI, qualifiedName);
   }
}
