/*
 * Implements RescAllocSetType as a ContentElement tagged "RescAllocSetType" in the given document,
 * with only a document constructor.
 */
package oracle.wlm.schemas.resallocationset;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class RescAllocSetTypeImpl extends ContentElement implements RescAllocSetType
{
   public RescAllocSetTypeImpl(XMLDocument doc)
   {
      super(doc, "RescAllocSetType");
   }
}
