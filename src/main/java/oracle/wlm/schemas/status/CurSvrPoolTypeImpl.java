/*
 * Implements CurSvrPoolType as a ContentElement tagged "CurSvrPoolType", created by the status
 * ObjectFactory in its current owner document.
 */
package oracle.wlm.schemas.status;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class CurSvrPoolTypeImpl extends ContentElement implements CurSvrPoolType
{
   public CurSvrPoolTypeImpl(XMLDocument doc)
   {
      super(doc, "CurSvrPoolType");
   }
}
