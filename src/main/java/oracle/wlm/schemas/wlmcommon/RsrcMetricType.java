/*
 * Declares no members; it only marks RsrcMetricTypeImpl as a RsrcMetricType.
 */
package oracle.wlm.schemas.wlmcommon;

public interface RsrcMetricType
{
}
