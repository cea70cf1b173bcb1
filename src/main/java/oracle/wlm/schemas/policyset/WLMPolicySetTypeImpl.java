/*
 * Passes ContentElement the fixed name WLMPolicySetType together with the owner document that
 * ObjectFactory.createWLMPolicySetType supplies.
 */
package oracle.wlm.schemas.policyset;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class WLMPolicySetTypeImpl extends ContentElement implements WLMPolicySetType
{
   public WLMPolicySetTypeImpl(XMLDocument doc)
   {
      super(doc, "WLMPolicySetType");
   }
}
