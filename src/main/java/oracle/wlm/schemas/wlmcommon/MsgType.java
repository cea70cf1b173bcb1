/*
 * Declares an empty content interface with no methods, implemented by MsgTypeImpl.
 */
package oracle.wlm.schemas.wlmcommon;

public interface MsgType
{
}
