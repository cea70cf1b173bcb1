/*
 * Implements WhatIfInput under the tag "WhatIf_Input", the same name that the whatifinput
 * unmarshal matches before wrapping an element here.
 */
package oracle.wlm.schemas.whatifinput;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class WhatIfInputImpl extends ContentElement implements WhatIfInput
{
   public WhatIfInputImpl(XMLDocument doc)
   {
      super(doc, "WhatIf_Input");
   }

   public WhatIfInputImpl(XMLElement elem)
   {
      super(elem);
   }
}
