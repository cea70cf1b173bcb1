/*
 * Implements WLMSystemStatusType as a ContentElement tagged "WLMSystemStatusType"; unlike
 * WLMSystemStatus, it has no element-wrapping constructor.
 */
package oracle.wlm.schemas.status;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class WLMSystemStatusTypeImpl extends ContentElement implements WLMSystemStatusType
{
   public WLMSystemStatusTypeImpl(XMLDocument doc)
   {
      super(doc, "WLMSystemStatusType");
   }
}
