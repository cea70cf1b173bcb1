/*
 * Passes ContentElement the fixed name SitAnalysisType together with the owner document that
 * ObjectFactory.createSitAnalysisType supplies.
 */
package oracle.wlm.schemas.recommendations;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class SitAnalysisTypeImpl extends ContentElement implements SitAnalysisType
{
   public SitAnalysisTypeImpl(XMLDocument doc)
   {
      super(doc, "SitAnalysisType");
   }
}
