package oracle.wlm.schemas;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The element behind every content object of the WLM schemas: an element of the owner document,
 * named after the object's type.
 */
public class ContentElement extends XMLElement
{
   /**
    * A new empty element of doc named name.
    */
   protected ContentElement(XMLDocument doc, String name)
   {
      super(doc, null, name);
   }

   /**
    * A new element of elem's document with elem's name, attributes and content, for a root
    * element being unmarshalled; elem itself is left as it is.
    */
   protected ContentElement(XMLElement elem)
   {
      super((XMLDocument)elem.getOwnerDocument(), elem.getNamespaceURI(), elem.getNodeName());
      NamedNodeMap attrs = elem.getAttributes();
      for (int i = 0; i < attrs.getLength(); i++)
         setAttributeNode((Attr)attrs.item(i).cloneNode(true));
      for (Node child = elem.getFirstChild(); child != null; child = child.getNextSibling())
         appendChild(child.cloneNode(true));
   }
}
