/*
 * Passes ContentElement the fixed name TierType and the document from
 * ObjectFactory.createTierType.
 */
package oracle.wlm.schemas.policyset;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class TierTypeImpl extends ContentElement implements TierType
{
   public TierTypeImpl(XMLDocument doc)
   {
      super(doc, "TierType");
   }
}
