/*
 * Declares an empty content interface with no methods, implemented by WorkReqClassTypeImpl.
 */
package oracle.wlm.schemas.status;

public interface WorkReqClassType
{
}
