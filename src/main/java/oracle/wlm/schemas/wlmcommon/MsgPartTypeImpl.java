/*
 * Implements MsgPartType and its three parameter kinds as ContentElements, each tagged with its
 * own name. In each parameter kind, setValue turns its argument into the element's text content,
 * using XML Schema lexical forms for dates and doubles. The value-taking create methods of the
 * wlmcommon ObjectFactory call setValue right after construction.
 */
package oracle.wlm.schemas.wlmcommon;

import java.util.Calendar;

import javax.xml.bind.DatatypeConverter;

import oracle.wlm.schemas.ContentElement;
import oracle.xml.parser.v2.XMLDocument;

public class MsgPartTypeImpl extends ContentElement implements MsgPartType
{
   public MsgPartTypeImpl(XMLDocument doc)
   {
      super(doc, "MsgPartType");
   }

   public static class DTParmImpl extends ContentElement implements MsgPartType.DTParm
   {
      public DTParmImpl(XMLDocument doc)
      {
         super(doc, "DTParm");
      }

      public void setValue(Calendar value)
      {
         // The Calendar is written as xsd:dateTime lexical text, with a date and a time joined by
         // "T".
         setTextContent(DatatypeConverter.printDateTime(value));
      }
   }

   public static class NumParmImpl extends ContentElement implements MsgPartType.NumParm
   {
      public NumParmImpl(XMLDocument doc)
      {
         super(doc, "NumParm");
      }

      public void setValue(double value)
      {
         // printDouble gives xsd:double lexical text, so positive infinity becomes "INF" rather
         // than Java's "Infinity".
         setTextContent(DatatypeConverter.printDouble(value));
      }
   }

   public static class StrParmImpl extends ContentElement implements MsgPartType.StrParm
   {
      public StrParmImpl(XMLDocument doc)
      {
         super(doc, "StrParm");
      }

      public void setValue(String value)
      {
         // Unlike the other two kinds, this string is stored as given, with no conversion.
         setTextContent(value);
      }
   }
}
