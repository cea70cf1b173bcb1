package oracle.cluster.verification;

import oracle.ops.verification.framework.engine.ResultSet;

/**
 * The per-node results of a disk information query for a path.
 */
public class DiskInfoResultSet extends ResultSet
{
}
