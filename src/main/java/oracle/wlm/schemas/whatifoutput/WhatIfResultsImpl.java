/*
 * Implements WhatIfResults under the tag "WhatIf_Results": the document constructor serves
 * newInstance, and the XMLElement constructor wraps the node matched by unmarshal.
 */
package oracle.wlm.schemas.whatifoutput;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class WhatIfResultsImpl extends ContentElement implements WhatIfResults
{
   public WhatIfResultsImpl(XMLDocument doc)
   {
      super(doc, "WhatIf_Results");
   }

   public WhatIfResultsImpl(XMLElement elem)
   {
      super(elem);
   }
}
