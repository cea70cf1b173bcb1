/*
 * Passes ContentElement the fixed name SysStructureType together with the owner document that
 * ObjectFactory.createSysStructureType supplies.
 */
package oracle.wlm.schemas.policyset;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class SysStructureTypeImpl extends ContentElement implements SysStructureType
{
   public SysStructureTypeImpl(XMLDocument doc)
   {
      super(doc, "SysStructureType");
   }
}
