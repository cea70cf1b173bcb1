/*
 * Passes ContentElement the fixed name FetchAllocationType together with the owner document from
 * ObjectFactory.createFetchAllocationType, and adds no members.
 */
package oracle.wlm.schemas.resallocationinput;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class FetchAllocationTypeImpl extends ContentElement implements FetchAllocationType
{
   public FetchAllocationTypeImpl(XMLDocument doc)
   {
      super(doc, "FetchAllocationType");
   }
}
