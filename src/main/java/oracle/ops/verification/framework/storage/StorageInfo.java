package oracle.ops.verification.framework.storage;

/**
 * The storage behind a path on one node: its type, the path it resolves to and the path as given.
 */
public class StorageInfo
{
  /** Storage type codes (getType). */
  public static final int UNKNOWN = 0;
  /** A raw (character) device; it is known by the path as given. */
  public static final int RAW = 1;
  /** A file on the first cluster file system (ocfs). */
  public static final int OCFS = 2;
  /** A file on a file system of the node alone (ext*, xfs, btrfs, tmpfs, overlay, ...). */
  public static final int LOCAL_FS = 3;
  /** A file on the second cluster file system (ocfs2). */
  public static final int OCFS2 = 7;
  /** A file on a network file system (nfs, nfs4). */
  public static final int NFS = 8;
  /** A block device. */
  public static final int BLOCK_DEVICE = 13;

  private String m_node;
  private int m_type;
  private String m_path;
  private String m_origPath;

  public StorageInfo(String node, int type, String path, String origPath)
  {
    m_node = node;
    m_type = type;
    m_path = path;
    m_origPath = origPath;
  }

  /**
   * The type of a path from stat's file type (%F) and file system type (%T) of it.
   */
  public static int typeOf(String fileType, String fsType)
  {
    if (fileType.equals("character special file"))
      return RAW;
    if (fileType.equals("block special file"))
      return BLOCK_DEVICE;
    if (fsType.startsWith("nfs"))
      return NFS;
    if (fsType.equals("ocfs2"))
      return OCFS2;
    if (fsType.equals("ocfs"))
      return OCFS;
    return fsType.length() > 0 ? LOCAL_FS : UNKNOWN;
  }

  public String getNode()
  {
    return m_node;
  }

  public int getType()
  {
    return m_type;
  }

  /** The path the given one resolves to (links followed). */
  public String getPath()
  {
    return m_path;
  }

  /** The path as given. */
  public String getOrigPath()
  {
    return m_origPath;
  }

  /**
   * Whether a reservation policy that keeps other nodes off is set on the device. Linux disks
   * carry no such attribute, so it is never set here.
   */
  public boolean isPolicySet()
  {
    return false;
  }

  /**
   * Whether a reservation lock is set on the device. Linux disks carry no such attribute, so it is
   * never set here.
   */
  public boolean isLockSet()
  {
    return false;
  }
}
