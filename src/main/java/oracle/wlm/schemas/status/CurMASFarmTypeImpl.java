/*
 * Implements CurMASFarmType as a ContentElement tagged "CurMASFarmType", created by the status
 * ObjectFactory in its current owner document.
 */
package oracle.wlm.schemas.status;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class CurMASFarmTypeImpl extends ContentElement implements CurMASFarmType
{
   public CurMASFarmTypeImpl(XMLDocument doc)
   {
      super(doc, "CurMASFarmType");
   }
}
