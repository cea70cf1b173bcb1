/*
 * Passes ContentElement the fixed name AuthDirectiveType together with the owner document that
 * ObjectFactory.createAuthDirectiveType supplies.
 */
package oracle.wlm.schemas.policyset;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class AuthDirectiveTypeImpl extends ContentElement implements AuthDirectiveType
{
   public AuthDirectiveTypeImpl(XMLDocument doc)
   {
      super(doc, "AuthDirectiveType");
   }
}
