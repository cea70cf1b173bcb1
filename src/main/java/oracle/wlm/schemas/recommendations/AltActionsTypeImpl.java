/*
 * Passes ContentElement the fixed name AltActionsType together with the owner document that
 * ObjectFactory.createAltActionsType supplies.
 */
package oracle.wlm.schemas.recommendations;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class AltActionsTypeImpl extends ContentElement implements AltActionsType
{
   public AltActionsTypeImpl(XMLDocument doc)
   {
      super(doc, "AltActionsType");
   }
}
