/*
 * Declares an empty content interface with no methods, implemented by WhatIfResultsTypeImpl.
 */
package oracle.wlm.schemas.whatifoutput;

public interface WhatIfResultsType
{
}
