/*
 * Implements AllocationSetType as a ContentElement tagged "AllocationSetType"; the wlmcommon
 * ObjectFactory creates it with its current owner document.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class AllocationSetTypeImpl extends ContentElement implements AllocationSetType
{
   public AllocationSetTypeImpl(XMLDocument doc)
   {
      super(doc, "AllocationSetType");
   }
}
