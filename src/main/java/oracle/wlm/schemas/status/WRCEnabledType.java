/*
 * Declares an empty content interface with no methods, implemented by WRCEnabledTypeImpl.
 */
package oracle.wlm.schemas.status;

public interface WRCEnabledType
{
}
