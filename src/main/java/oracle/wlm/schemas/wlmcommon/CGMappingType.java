/*
 * Declares an empty interface holding one nested empty AllocationType interface.
 */
package oracle.wlm.schemas.wlmcommon;

public interface CGMappingType
{
   interface AllocationType
   {
   }
}
