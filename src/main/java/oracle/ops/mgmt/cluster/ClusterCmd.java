package oracle.ops.mgmt.cluster;

import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * File operations on cluster nodes: directly on this machine for the local node, through the
 * remote shell and remote copy for another node (see NativeSystem).
 */
public class ClusterCmd
{
  private NativeSystem m_nativeSystem = new SystemFactory().CreateSystem();

  public ClusterCmd()
  {
  }

  /**
   * True when the path exists on the node.
   * @throws ClusterException when the node cannot be reached
   */
  public boolean fileExists(String node, String path) throws ClusterException
  {
    try
    {
      return m_nativeSystem.pathExists(node, path, 0);
    }
    catch (RemoteDirException e)
    {
      throw new ClusterException(e.getMessage());
    }
  }

  /**
   * Copies a file of the node to a path on this machine.
   * @return true when the copy succeeded
   */
  public boolean copyFileFromNode(String node, String remotePath, String localPath)
  {
    return m_nativeSystem.copyFile(node, remotePath, NativeSystem.getLocalHostName(), localPath);
  }
}
