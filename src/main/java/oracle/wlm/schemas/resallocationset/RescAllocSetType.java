/*
 * Declares an empty content interface with no methods, implemented by RescAllocSetTypeImpl.
 */
package oracle.wlm.schemas.resallocationset;

public interface RescAllocSetType
{
}
