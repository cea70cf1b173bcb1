/*
 * Passes ContentElement the fixed name PSMType and the owner document from
 * ObjectFactory.createPSMType.
 */
package oracle.wlm.schemas.recommendations;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class PSMTypeImpl extends ContentElement implements PSMType
{
   public PSMTypeImpl(XMLDocument doc)
   {
      super(doc, "PSMType");
   }
}
