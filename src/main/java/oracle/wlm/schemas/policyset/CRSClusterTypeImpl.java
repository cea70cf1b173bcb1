/*
 * Passes ContentElement the fixed name CRSClusterType together with the owner document that
 * ObjectFactory.createCRSClusterType supplies.
 */
package oracle.wlm.schemas.policyset;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class CRSClusterTypeImpl extends ContentElement implements CRSClusterType
{
   public CRSClusterTypeImpl(XMLDocument doc)
   {
      super(doc, "CRSClusterType");
   }
}
