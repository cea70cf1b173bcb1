/*
 * Passes ContentElement the fixed name GeneratedType and the owner document from
 * ObjectFactory.createGeneratedType.
 */
package oracle.wlm.schemas.policyset;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class GeneratedTypeImpl extends ContentElement implements GeneratedType
{
   public GeneratedTypeImpl(XMLDocument doc)
   {
      super(doc, "GeneratedType");
   }
}
