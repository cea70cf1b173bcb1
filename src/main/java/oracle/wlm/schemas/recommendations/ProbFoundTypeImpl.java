/*
 * Passes ContentElement the fixed name ProbFoundType together with the owner document that
 * ObjectFactory.createProbFoundType supplies.
 */
package oracle.wlm.schemas.recommendations;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class ProbFoundTypeImpl extends ContentElement implements ProbFoundType
{
   public ProbFoundTypeImpl(XMLDocument doc)
   {
      super(doc, "ProbFoundType");
   }
}
