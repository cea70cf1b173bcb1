/*
 * Empty interface with no methods; ObjectFactory.createFetchAllocationType returns
 * FetchAllocationTypeImpl as this type.
 */
package oracle.wlm.schemas.resallocationinput;

public interface FetchAllocationType
{
}
