/*
 * Backs PCMetricsType with an empty element named PCMetricsType, owned by the given document.
 */
package oracle.wlm.schemas.metrics;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class PCMetricsTypeImpl extends ContentElement implements PCMetricsType
{
   public PCMetricsTypeImpl(XMLDocument doc)
   {
      super(doc, "PCMetricsType");
   }
}
