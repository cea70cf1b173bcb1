/*
 * Empty interface with no methods; ObjectFactory.createRescAllocInputType returns
 * RescAllocInputTypeImpl as this type.
 */
package oracle.wlm.schemas.resallocationinput;

public interface RescAllocInputType
{
}
