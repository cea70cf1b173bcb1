/*
 * Implements WRCEnabledType as a ContentElement tagged "WRCEnabledType", created by the status
 * ObjectFactory in its current owner document.
 */
package oracle.wlm.schemas.status;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class WRCEnabledTypeImpl extends ContentElement implements WRCEnabledType
{
   public WRCEnabledTypeImpl(XMLDocument doc)
   {
      super(doc, "WRCEnabledType");
   }
}
