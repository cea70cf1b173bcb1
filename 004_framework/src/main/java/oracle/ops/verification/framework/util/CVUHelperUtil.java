package oracle.ops.verification.framework.util;

/**
 * Helpers that query the cluster's resources and nodes through its tools.
 */
public class CVUHelperUtil
{
}
