/*
 * Implements DemandType as a ContentElement tagged "DemandType", created by the whatifinput
 * ObjectFactory in its owner document.
 */
package oracle.wlm.schemas.whatifinput;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class DemandTypeImpl extends ContentElement implements DemandType
{
   public DemandTypeImpl(XMLDocument doc)
   {
      super(doc, "DemandType");
   }
}
