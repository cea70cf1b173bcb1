/*
 * Passes ContentElement the fixed name PerfClassType and the owner document from
 * ObjectFactory.createPerfClassType.
 */
package oracle.wlm.schemas.policyset;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class PerfClassTypeImpl extends ContentElement implements PerfClassType
{
   public PerfClassTypeImpl(XMLDocument doc)
   {
      super(doc, "PerfClassType");
   }
}
