/*
 * Passes ContentElement the fixed name SPDOverrideType together with the owner document that
 * ObjectFactory.createSPDOverrideType supplies.
 */
package oracle.wlm.schemas.policyset;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class SPDOverrideTypeImpl extends ContentElement implements SPDOverrideType
{
   public SPDOverrideTypeImpl(XMLDocument doc)
   {
      super(doc, "SPDOverrideType");
   }
}
