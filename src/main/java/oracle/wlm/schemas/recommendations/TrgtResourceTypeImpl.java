/*
 * Passes ContentElement the fixed name TrgtResourceType together with the owner document that
 * ObjectFactory.createTrgtResourceType supplies.
 */
package oracle.wlm.schemas.recommendations;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class TrgtResourceTypeImpl extends ContentElement implements TrgtResourceType
{
   public TrgtResourceTypeImpl(XMLDocument doc)
   {
      super(doc, "TrgtResourceType");
   }
}
