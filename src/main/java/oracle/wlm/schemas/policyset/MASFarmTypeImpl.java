/*
 * Passes ContentElement the fixed name MASFarmType and the owner document from
 * ObjectFactory.createMASFarmType.
 */
package oracle.wlm.schemas.policyset;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class MASFarmTypeImpl extends ContentElement implements MASFarmType
{
   public MASFarmTypeImpl(XMLDocument doc)
   {
      super(doc, "MASFarmType");
   }
}
