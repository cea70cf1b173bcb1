/*
 * Declares an empty MsgPartType with three nested parameter interfaces, each setting one value
 * type: Calendar, double or String.
 */
package oracle.wlm.schemas.wlmcommon;

import java.util.Calendar;

public interface MsgPartType
{
   interface DTParm
   {
      void setValue(Calendar value);
   }

   interface NumParm
   {
      void setValue(double value);
   }

   interface StrParm
   {
      void setValue(String value);
   }
}
