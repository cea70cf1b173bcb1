/*
 * Declares an empty content interface with no methods, implemented by CurSvrPoolTypeImpl.
 */
package oracle.wlm.schemas.status;

public interface CurSvrPoolType
{
}
