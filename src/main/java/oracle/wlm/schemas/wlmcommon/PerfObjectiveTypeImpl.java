/*
 * Creates a ContentElement on the given XML document under the fixed name "PerfObjectiveType" and
 * adds nothing else.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class PerfObjectiveTypeImpl extends ContentElement implements PerfObjectiveType
{
   public PerfObjectiveTypeImpl(XMLDocument doc)
   {
      super(doc, "PerfObjectiveType");
   }
}
