package oracle.cluster.common;

/**
 * The role of a node in a cluster with hub and leaf nodes: a hub node runs the cluster's storage
 * and database services, a leaf (RIM) node attaches to a hub.
 */
public enum NodeRole
{
  HUB,
  RIM
}
