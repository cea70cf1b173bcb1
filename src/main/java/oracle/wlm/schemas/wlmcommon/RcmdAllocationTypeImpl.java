/*
 * Creates a ContentElement on the given XML document under the fixed name "RcmdAllocationType" and
 * adds nothing else.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class RcmdAllocationTypeImpl extends ContentElement implements RcmdAllocationType
{
   public RcmdAllocationTypeImpl(XMLDocument doc)
   {
      super(doc, "RcmdAllocationType");
   }
}
