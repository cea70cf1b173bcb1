/*
 * Creates a ContentElement on the given XML document under the fixed name "SvrPoolSizeType" and
 * adds nothing else.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class SvrPoolSizeTypeImpl extends ContentElement implements SvrPoolSizeType
{
   public SvrPoolSizeTypeImpl(XMLDocument doc)
   {
      super(doc, "SvrPoolSizeType");
   }
}
