/*
 * The document constructor uses the element name RescAlloc_Input, which differs from the class
 * name; ObjectFactory.unmarshal matches that same name before calling the XMLElement constructor.
 */
package oracle.wlm.schemas.resallocationinput;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class RescAllocInputImpl extends ContentElement implements RescAllocInput
{
   public RescAllocInputImpl(XMLDocument doc)
   {
      super(doc, "RescAlloc_Input");
   }

   public RescAllocInputImpl(XMLElement elem)
   {
      super(elem);
   }
}
