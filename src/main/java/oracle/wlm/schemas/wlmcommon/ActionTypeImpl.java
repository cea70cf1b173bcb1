/*
 * Implements ActionType as a ContentElement tagged "ActionType", created by the wlmcommon
 * ObjectFactory in its owner document.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class ActionTypeImpl extends ContentElement implements ActionType
{
   public ActionTypeImpl(XMLDocument doc)
   {
      super(doc, "ActionType");
   }
}
