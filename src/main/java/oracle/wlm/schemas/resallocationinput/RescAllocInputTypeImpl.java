/*
 * Passes ContentElement the fixed name RescAllocInputType together with the owner document from
 * ObjectFactory.createRescAllocInputType, and adds no members.
 */
package oracle.wlm.schemas.resallocationinput;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class RescAllocInputTypeImpl extends ContentElement implements RescAllocInputType
{
   public RescAllocInputTypeImpl(XMLDocument doc)
   {
      super(doc, "RescAllocInputType");
   }
}
