/*
 * Passes ContentElement the fixed name NoProbFoundType together with the owner document that
 * ObjectFactory.createNoProbFoundType supplies.
 */
package oracle.wlm.schemas.recommendations;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class NoProbFoundTypeImpl extends ContentElement implements NoProbFoundType
{
   public NoProbFoundTypeImpl(XMLDocument doc)
   {
      super(doc, "NoProbFoundType");
   }
}
