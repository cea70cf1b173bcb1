/*
 * Implements CGMappingType as a ContentElement tagged "CGMappingType", with a nested
 * implementation for its inner interface.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class CGMappingTypeImpl extends ContentElement implements CGMappingType
{
   public CGMappingTypeImpl(XMLDocument doc)
   {
      super(doc, "CGMappingType");
   }

   /**
    * This class uses the same "AllocationType" tag as the top-level AllocationTypeImpl, but
    * implements only the nested interface.
    */
   public static class AllocationTypeImpl extends ContentElement implements CGMappingType.AllocationType
   {
      public AllocationTypeImpl(XMLDocument doc)
      {
         super(doc, "AllocationType");
      }
   }
}
