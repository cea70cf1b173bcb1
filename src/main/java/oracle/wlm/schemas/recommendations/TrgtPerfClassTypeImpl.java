/*
 * Passes ContentElement the fixed name TrgtPerfClassType together with the owner document that
 * ObjectFactory.createTrgtPerfClassType supplies.
 */
package oracle.wlm.schemas.recommendations;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class TrgtPerfClassTypeImpl extends ContentElement implements TrgtPerfClassType
{
   public TrgtPerfClassTypeImpl(XMLDocument doc)
   {
      super(doc, "TrgtPerfClassType");
   }
}
