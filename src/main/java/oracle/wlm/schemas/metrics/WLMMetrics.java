/*
 * Empty interface with no methods; WLMMetricsImpl is its implementation.
 */
package oracle.wlm.schemas.metrics;

public interface WLMMetrics
{
}
