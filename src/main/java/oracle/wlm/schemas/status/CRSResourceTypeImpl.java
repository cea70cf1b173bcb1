/*
 * Implements CRSResourceType as a ContentElement tagged "CRSResourceType"; the status
 * ObjectFactory creates it with its current owner document.
 */
package oracle.wlm.schemas.status;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class CRSResourceTypeImpl extends ContentElement implements CRSResourceType
{
   public CRSResourceTypeImpl(XMLDocument doc)
   {
      super(doc, "CRSResourceType");
   }
}
