/*
 * Passes the given document and the fixed name SPMetricType to ContentElement, and adds no
 * members.
 */
package oracle.wlm.schemas.metrics;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class SPMetricTypeImpl extends ContentElement implements SPMetricType
{
   public SPMetricTypeImpl(XMLDocument doc)
   {
      super(doc, "SPMetricType");
   }
}
