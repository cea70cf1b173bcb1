/*
 * Passes ContentElement the fixed name CGMapAllocationType together with the owner document from
 * ObjectFactory.createCGMapAllocationType, and adds no members.
 */
package oracle.wlm.schemas.resallocationinput;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class CGMapAllocationTypeImpl extends ContentElement implements CGMapAllocationType
{
   public CGMapAllocationTypeImpl(XMLDocument doc)
   {
      super(doc, "CGMapAllocationType");
   }
}
