/*
 * Creates a ContentElement on the given XML document under the fixed name "SliceCPUCountType" and
 * adds nothing else.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class SliceCPUCountTypeImpl extends ContentElement implements SliceCPUCountType
{
   public SliceCPUCountTypeImpl(XMLDocument doc)
   {
      super(doc, "SliceCPUCountType");
   }
}
