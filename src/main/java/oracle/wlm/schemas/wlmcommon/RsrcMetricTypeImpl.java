/*
 * Creates a ContentElement on the given XML document under the fixed name "RsrcMetricType" and
 * adds nothing else.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class RsrcMetricTypeImpl extends ContentElement implements RsrcMetricType
{
   public RsrcMetricTypeImpl(XMLDocument doc)
   {
      super(doc, "RsrcMetricType");
   }
}
