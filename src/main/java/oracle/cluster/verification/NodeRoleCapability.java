package oracle.cluster.verification;

/**
 * The node roles a check applies to: hub-capable nodes only, or every node.
 */
public enum NodeRoleCapability
{
  HUB_CAPABLE,
  ALL_NODES
}
