/*
 * Implements EntryPtSetType as a ContentElement tagged "EntryPtSetType", created by the status
 * ObjectFactory in its current owner document.
 */
package oracle.wlm.schemas.status;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class EntryPtSetTypeImpl extends ContentElement implements EntryPtSetType
{
   public EntryPtSetTypeImpl(XMLDocument doc)
   {
      super(doc, "EntryPtSetType");
   }
}
