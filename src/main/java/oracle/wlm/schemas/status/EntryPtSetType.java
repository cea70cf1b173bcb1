/*
 * Declares an empty content interface with no methods, implemented by EntryPtSetTypeImpl.
 */
package oracle.wlm.schemas.status;

public interface EntryPtSetType
{
}
