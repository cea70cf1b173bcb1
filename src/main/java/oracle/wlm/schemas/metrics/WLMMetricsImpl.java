/*
 * Builds WLMMetrics content in one of two ways: from a document with the fixed element name
 * WLMMetrics, or around an existing XMLElement.
 */
package oracle.wlm.schemas.metrics;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class WLMMetricsImpl extends ContentElement implements WLMMetrics
{
   public WLMMetricsImpl(XMLDocument doc)
   {
      super(doc, "WLMMetrics");
   }

   public WLMMetricsImpl(XMLElement elem)
   {
      super(elem);
   }
}
