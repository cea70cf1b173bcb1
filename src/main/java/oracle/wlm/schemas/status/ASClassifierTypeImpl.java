/*
 * Implements ASClassifierType as a ContentElement tagged "ASClassifierType"; the status
 * ObjectFactory creates it with its current owner document.
 */
package oracle.wlm.schemas.status;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class ASClassifierTypeImpl extends ContentElement implements ASClassifierType
{
   public ASClassifierTypeImpl(XMLDocument doc)
   {
      super(doc, "ASClassifierType");
   }
}
