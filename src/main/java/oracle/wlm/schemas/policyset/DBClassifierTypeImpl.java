/*
 * Passes ContentElement the fixed name DBClassifierType together with the owner document that
 * ObjectFactory.createDBClassifierType supplies.
 */
package oracle.wlm.schemas.policyset;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class DBClassifierTypeImpl extends ContentElement implements DBClassifierType
{
   public DBClassifierTypeImpl(XMLDocument doc)
   {
      super(doc, "DBClassifierType");
   }
}
