/*
 * Passes ContentElement the fixed name UpdatedType and the owner document from
 * ObjectFactory.createUpdatedType.
 */
package oracle.wlm.schemas.policyset;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class UpdatedTypeImpl extends ContentElement implements UpdatedType
{
   public UpdatedTypeImpl(XMLDocument doc)
   {
      super(doc, "UpdatedType");
   }
}
