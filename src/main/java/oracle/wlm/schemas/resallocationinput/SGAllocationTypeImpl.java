/*
 * Passes ContentElement the fixed name SGAllocationType together with the owner document that
 * ObjectFactory.createSGAllocationType supplies.
 */
package oracle.wlm.schemas.resallocationinput;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class SGAllocationTypeImpl extends ContentElement implements SGAllocationType
{
   public SGAllocationTypeImpl(XMLDocument doc)
   {
      super(doc, "SGAllocationType");
   }
}
