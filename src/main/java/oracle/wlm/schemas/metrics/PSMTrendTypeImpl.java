/*
 * Backs PSMTrendType with an empty element named PSMTrendType, owned by the given document.
 */
package oracle.wlm.schemas.metrics;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class PSMTrendTypeImpl extends ContentElement implements PSMTrendType
{
   public PSMTrendTypeImpl(XMLDocument doc)
   {
      super(doc, "PSMTrendType");
   }
}
