/*
 * ObjectFactory uses the document constructor, with the fixed name WLMPolicySet, for new content,
 * and the XMLElement constructor when unmarshalling a WLMPolicySet node.
 */
package oracle.wlm.schemas.policyset;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class WLMPolicySetImpl extends ContentElement implements WLMPolicySet
{
   public WLMPolicySetImpl(XMLDocument doc)
   {
      super(doc, "WLMPolicySet");
   }

   public WLMPolicySetImpl(XMLElement elem)
   {
      super(elem);
   }
}
