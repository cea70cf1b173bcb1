/*
 * Declares an empty content interface with no methods, implemented by CurMASFarmTypeImpl.
 */
package oracle.wlm.schemas.status;

public interface CurMASFarmType
{
}
