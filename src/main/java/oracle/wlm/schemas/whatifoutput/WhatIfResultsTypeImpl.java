/*
 * Implements WhatIfResultsType as a ContentElement tagged "WhatIfResultsType", which has no
 * underscore, unlike the "WhatIf_Results" root tag.
 */
package oracle.wlm.schemas.whatifoutput;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class WhatIfResultsTypeImpl extends ContentElement implements WhatIfResultsType
{
   public WhatIfResultsTypeImpl(XMLDocument doc)
   {
      super(doc, "WhatIfResultsType");
   }
}
