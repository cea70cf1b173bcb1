/*
 * Implements CurCRSClusterType as a ContentElement tagged "CurCRSClusterType"; the status
 * ObjectFactory creates it with its current owner document.
 */
package oracle.wlm.schemas.status;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class CurCRSClusterTypeImpl extends ContentElement implements CurCRSClusterType
{
   public CurCRSClusterTypeImpl(XMLDocument doc)
   {
      super(doc, "CurCRSClusterType");
   }
}
