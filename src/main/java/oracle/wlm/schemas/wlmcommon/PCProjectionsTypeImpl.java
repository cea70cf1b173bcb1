/*
 * Creates a ContentElement on the given XML document under the fixed name "PCProjectionsType" and
 * adds nothing else.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class PCProjectionsTypeImpl extends ContentElement implements PCProjectionsType
{
   public PCProjectionsTypeImpl(XMLDocument doc)
   {
      super(doc, "PCProjectionsType");
   }
}
