/*
 * Passes the given document and the fixed name PerfDetailType to ContentElement, and adds no
 * members.
 */
package oracle.wlm.schemas.metrics;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class PerfDetailTypeImpl extends ContentElement implements PerfDetailType
{
   public PerfDetailTypeImpl(XMLDocument doc)
   {
      super(doc, "PerfDetailType");
   }
}
