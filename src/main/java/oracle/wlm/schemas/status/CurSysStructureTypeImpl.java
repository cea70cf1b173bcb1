/*
 * Implements CurSysStructureType as a ContentElement tagged "CurSysStructureType"; the status
 * ObjectFactory creates it with its current owner document.
 */
package oracle.wlm.schemas.status;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class CurSysStructureTypeImpl extends ContentElement implements CurSysStructureType
{
   public CurSysStructureTypeImpl(XMLDocument doc)
   {
      super(doc, "CurSysStructureType");
   }
}
