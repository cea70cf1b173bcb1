/*
 * Content type returned by ObjectFactory.createPSMTrendType; it declares no methods.
 */
package oracle.wlm.schemas.metrics;

public interface PSMTrendType
{
}
