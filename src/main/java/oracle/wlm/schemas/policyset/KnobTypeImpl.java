/*
 * Passes ContentElement the fixed name KnobType and the document from
 * ObjectFactory.createKnobType.
 */
package oracle.wlm.schemas.policyset;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class KnobTypeImpl extends ContentElement implements KnobType
{
   public KnobTypeImpl(XMLDocument doc)
   {
      super(doc, "KnobType");
   }
}
