/*
 * Empty interface with no methods; ObjectFactory.createSitAnalysisType returns SitAnalysisTypeImpl
 * as this type.
 */
package oracle.wlm.schemas.recommendations;

public interface SitAnalysisType
{
}
