/*
 * Implements the top-level AllocationType under the tag "AllocationType", the same tag used by the
 * nested CGMappingTypeImpl.AllocationTypeImpl.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class AllocationTypeImpl extends ContentElement implements AllocationType
{
   public AllocationTypeImpl(XMLDocument doc)
   {
      super(doc, "AllocationType");
   }
}
