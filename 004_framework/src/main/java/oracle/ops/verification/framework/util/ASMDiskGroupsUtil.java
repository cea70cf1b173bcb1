package oracle.ops.verification.framework.util;

/**
 * Queries the ASM instances and disk groups of the cluster's nodes.
 */
public class ASMDiskGroupsUtil
{
}
