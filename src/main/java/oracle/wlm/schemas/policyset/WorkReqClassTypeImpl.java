/*
 * Passes ContentElement the fixed name WorkReqClassType together with the owner document that
 * ObjectFactory.createWorkReqClassType supplies.
 */
package oracle.wlm.schemas.policyset;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class WorkReqClassTypeImpl extends ContentElement implements WorkReqClassType
{
   public WorkReqClassTypeImpl(XMLDocument doc)
   {
      super(doc, "WorkReqClassType");
   }
}
