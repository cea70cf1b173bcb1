/*
 * Declares an empty content interface with no methods, implemented by DemandTypeImpl.
 */
package oracle.wlm.schemas.whatifinput;

public interface DemandType
{
}
