/*
 * Implements ErrorMsgType as a ContentElement tagged "ErrorMsgType", created by the wlmcommon
 * ObjectFactory in its owner document.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class ErrorMsgTypeImpl extends ContentElement implements ErrorMsgType
{
   public ErrorMsgTypeImpl(XMLDocument doc)
   {
      super(doc, "ErrorMsgType");
   }
}
