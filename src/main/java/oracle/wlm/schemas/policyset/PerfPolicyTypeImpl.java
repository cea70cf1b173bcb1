/*
 * Passes ContentElement the fixed name PerfPolicyType together with the owner document that
 * ObjectFactory.createPerfPolicyType supplies.
 */
package oracle.wlm.schemas.policyset;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class PerfPolicyTypeImpl extends ContentElement implements PerfPolicyType
{
   public PerfPolicyTypeImpl(XMLDocument doc)
   {
      super(doc, "PerfPolicyType");
   }
}
