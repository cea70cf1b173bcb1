/*
 * Declares an empty content interface with no methods, implemented by SvrPoolTypeImpl.
 */
package oracle.wlm.schemas.status;

public interface SvrPoolType
{
}
