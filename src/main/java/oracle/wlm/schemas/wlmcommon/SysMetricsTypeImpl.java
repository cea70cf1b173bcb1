/*
 * Creates a ContentElement on the given XML document under the fixed name "SysMetricsType" and
 * adds nothing else.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class SysMetricsTypeImpl extends ContentElement implements SysMetricsType
{
   public SysMetricsTypeImpl(XMLDocument doc)
   {
      super(doc, "SysMetricsType");
   }
}
