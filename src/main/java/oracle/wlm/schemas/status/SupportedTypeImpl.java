/*
 * Implements SupportedType as a ContentElement tagged "SupportedType", created by the status
 * ObjectFactory in its current owner document.
 */
package oracle.wlm.schemas.status;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class SupportedTypeImpl extends ContentElement implements SupportedType
{
   public SupportedTypeImpl(XMLDocument doc)
   {
      super(doc, "SupportedType");
   }
}
