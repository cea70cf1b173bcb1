/*
 * Passes ContentElement the fixed name WLMRecommendationsType together with the owner document
 * from ObjectFactory.createWLMRecommendationsType, and adds no members.
 */
package oracle.wlm.schemas.recommendations;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class WLMRecommendationsTypeImpl extends ContentElement implements WLMRecommendationsType
{
   public WLMRecommendationsTypeImpl(XMLDocument doc)
   {
      super(doc, "WLMRecommendationsType");
   }
}
