/*
 * Passes ContentElement the fixed name CAMDomainType and the owner document from
 * ObjectFactory.createCAMDomainType.
 */
package oracle.wlm.schemas.policyset;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class CAMDomainTypeImpl extends ContentElement implements CAMDomainType
{
   public CAMDomainTypeImpl(XMLDocument doc)
   {
      super(doc, "CAMDomainType");
   }
}
