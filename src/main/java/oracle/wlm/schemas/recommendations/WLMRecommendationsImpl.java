/*
 * ObjectFactory calls the document constructor, with the fixed name WLMRecommendations, for new
 * content, and the XMLElement constructor when unmarshal finds a WLMRecommendations node.
 */
package oracle.wlm.schemas.recommendations;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class WLMRecommendationsImpl extends ContentElement implements WLMRecommendations
{
   public WLMRecommendationsImpl(XMLDocument doc)
   {
      super(doc, "WLMRecommendations");
   }

   public WLMRecommendationsImpl(XMLElement elem)
   {
      super(elem);
   }
}
