/*
 * Implements WhatIfInputType as a ContentElement tagged "WhatIfInputType", which has no
 * underscore, unlike the "WhatIf_Input" root tag.
 */
package oracle.wlm.schemas.whatifinput;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class WhatIfInputTypeImpl extends ContentElement implements WhatIfInputType
{
   public WhatIfInputTypeImpl(XMLDocument doc)
   {
      super(doc, "WhatIfInputType");
   }
}
