/*
 * Implements the status root: the document constructor makes a new "WLMSystemStatus" element for
 * newInstance, while the XMLElement constructor wraps a node matched by unmarshal.
 */
package oracle.wlm.schemas.status;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class WLMSystemStatusImpl extends ContentElement implements WLMSystemStatus
{
   public WLMSystemStatusImpl(XMLDocument doc)
   {
      super(doc, "WLMSystemStatus");
   }

   public WLMSystemStatusImpl(XMLElement elem)
   {
      super(elem);
   }
}
