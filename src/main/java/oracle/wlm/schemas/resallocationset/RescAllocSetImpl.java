/*
 * Backs RescAllocSet with a ContentElement, either created in a given document under the tag
 * "RescAllocSet" or wrapped around an existing element.
 */
package oracle.wlm.schemas.resallocationset;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class RescAllocSetImpl extends ContentElement implements RescAllocSet
{
   public RescAllocSetImpl(XMLDocument doc)
   {
      super(doc, "RescAllocSet");
   }

   public RescAllocSetImpl(XMLElement elem)
   {
      super(elem);
   }
}
