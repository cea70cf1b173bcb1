/*
 * Passes the given document and the fixed name WLMMetricsType to ContentElement, and adds no
 * members.
 */
package oracle.wlm.schemas.metrics;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class WLMMetricsTypeImpl extends ContentElement implements WLMMetricsType
{
   public WLMMetricsTypeImpl(XMLDocument doc)
   {
      super(doc, "WLMMetricsType");
   }
}
