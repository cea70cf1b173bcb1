package oracle.ops.verification.framework.storage;

import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;

/**
 * Finds the storage behind a path on each node, with stat and readlink run on the node.
 */
public class TypeFinder
{
  private NativeSystem m_nativeSystem = new SystemFactory().CreateSystem();

  public TypeFinder()
  {
  }

  /**
   * One StorageInfo per node, in the order of the nodes.
   * @throws StorageException when the path cannot be examined on a node (missing, or the node
   *         cannot be reached)
   */
  public List<StorageInfo> getStorageInstance(String path, String[] nodes) throws StorageException
  {
    String cmd = "p=" + NativeSystem.quote(path) + "; stat -L -c %F -- \"$p\" && stat -f -L -c %T -- \"$p\""
                 + " && readlink -f -- \"$p\"";
    List<StorageInfo> infos = new ArrayList<StorageInfo>();
    for (String node : nodes)
    {
      NativeResult nr = new NativeResult();
      m_nativeSystem.runCommandOnNode(node, cmd, nr);
      String[] out = nr.getResultString();
      Trace.out("storage of " + path + " on " + node + ": " + String.join("|", out));
      if (!nr.getStatus() || out.length < 3)
        throw new StorageException("Cannot find the storage of \"" + path + "\" on node \"" + node + "\": "
                                   + nr.getErrorString());
      infos.add(new StorageInfo(node, StorageInfo.typeOf(out[0].trim(), out[1].trim()), out[2].trim(), path));
    }
    if (infos.isEmpty())
      throw new StorageException("No node to find the storage of \"" + path + "\" on.");
    return infos;
  }
}
