/*
 * Empty interface with no methods; ObjectFactory.createSvrPoolType returns SvrPoolTypeImpl as this
 * type.
 */
package oracle.wlm.schemas.policyset;

public interface SvrPoolType
{
}
