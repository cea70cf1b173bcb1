/*
 * Passes ContentElement the fixed name SPDirectiveType together with the owner document that
 * ObjectFactory.createSPDirectiveType supplies.
 */
package oracle.wlm.schemas.policyset;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class SPDirectiveTypeImpl extends ContentElement implements SPDirectiveType
{
   public SPDirectiveTypeImpl(XMLDocument doc)
   {
      super(doc, "SPDirectiveType");
   }
}
