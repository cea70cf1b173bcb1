package oracle.ops.verification.framework.storage;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.verification.OracleFileType;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.util.MultiNodeException;

/**
 * Checks storage across nodes.
 */
public class VerifyStorage
{
  /**
   * Prints what identifies the storage of $p on a node: for a block device its identifiers and
   * size (lsblk), else the file system's UUID and source (findmnt: "server:/export" for NFS).
   */
  private static final String IDENTITY =
    "if [ -b \"$p\" ]; then lsblk -dn -o UUID,PARTUUID,SERIAL,WWN,SIZE -- \"$p\"; "
    + "else findmnt -n -o UUID,SOURCE -T \"$p\" && stat -L -c %s -- \"$p\"; fi";

  private NativeSystem m_nativeSystem = new SystemFactory().CreateSystem();

  public VerifyStorage()
  {
  }

  /**
   * True when every node sees the same storage at the path: the same device, or the same shared
   * file system and the same file size.
   * @param fileType the kind of file kept there
   * @param crsVersion the cluster's version (traced)
   * @throws StorageException when the storage cannot be identified on any node
   * @throws MultiNodeException when it cannot be identified on some of the nodes (named)
   */
  public boolean isShared(String path, String[] nodes, OracleFileType fileType, String crsVersion)
    throws StorageException, MultiNodeException
  {
    String cmd = "p=" + NativeSystem.quote(path) + "; " + IDENTITY;
    String first = null;
    boolean same = true;
    List<String> failed = new ArrayList<String>();
    for (String node : nodes)
    {
      NativeResult nr = new NativeResult();
      m_nativeSystem.runCommandOnNode(node, cmd, nr);
      String identity = String.join(" ", nr.getResultString()).trim().replaceAll("\\s+", " ");
      Trace.out(fileType + " " + path + " on " + node + " (version " + crsVersion + "): " + identity);
      if (!nr.getStatus() || identity.length() == 0)
        failed.add(node);
      else if (first == null)
        first = identity;
      else if (!first.equals(identity))
        same = false;
    }
    if (failed.size() == nodes.length)
      throw new StorageException("Cannot identify the storage of \"" + path + "\" on any node.");
    if (!failed.isEmpty())
      throw new MultiNodeException("Cannot identify the storage of \"" + path + "\" on nodes: "
                                   + String.join(",", failed));
    return same;
  }
}
