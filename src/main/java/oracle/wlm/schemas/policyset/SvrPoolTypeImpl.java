/*
 * Passes ContentElement the fixed name SvrPoolType and the owner document from
 * ObjectFactory.createSvrPoolType.
 */
package oracle.wlm.schemas.policyset;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class SvrPoolTypeImpl extends ContentElement implements SvrPoolType
{
   public SvrPoolTypeImpl(XMLDocument doc)
   {
      super(doc, "SvrPoolType");
   }
}
