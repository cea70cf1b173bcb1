/*
 * Passes ContentElement the fixed name ProposalType and the owner document from
 * ObjectFactory.createProposalType.
 */
package oracle.wlm.schemas.recommendations;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class ProposalTypeImpl extends ContentElement implements ProposalType
{
   public ProposalTypeImpl(XMLDocument doc)
   {
      super(doc, "ProposalType");
   }
}
