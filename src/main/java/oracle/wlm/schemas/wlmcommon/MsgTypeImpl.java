/*
 * Implements MsgType as a ContentElement tagged "MsgType" in the given document.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class MsgTypeImpl extends ContentElement implements MsgType
{
   public MsgTypeImpl(XMLDocument doc)
   {
      super(doc, "MsgType");
   }
}
