/*
 * Creates a ContentElement on the given XML document under the fixed name "ResultsType", adding
 * nothing else.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class ResultsTypeImpl extends ContentElement implements ResultsType
{
   public ResultsTypeImpl(XMLDocument doc)
   {
      super(doc, "ResultsType");
   }
}
