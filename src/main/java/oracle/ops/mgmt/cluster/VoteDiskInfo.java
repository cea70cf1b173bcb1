package oracle.ops.mgmt.cluster;

/**
 * A voting disk of the cluster as the cluster's control tool lists it: its path (or disk label)
 * and, for a disk of an ASM disk group, the group's name.
 */
public class VoteDiskInfo
{
  private String m_path;
  private String m_group;

  /**
   * @param path the disk's path or label
   * @param group the ASM disk group holding it, or null or "" when it is not in ASM
   */
  public VoteDiskInfo(String path, String group)
  {
    m_path = path;
    m_group = group == null ? "" : group;
  }

  /** 1 when the disk belongs to an ASM disk group, else 0. */
  public int isASMPath()
  {
    return m_group.length() > 0 ? 1 : 0;
  }

  /** The ASM disk group's name ("" when the disk is not in ASM). */
  public String getGroup()
  {
    return m_group;
  }

  public String getPath()
  {
    return m_path;
  }

  public String toString()
  {
    return m_path + (m_group.length() > 0 ? " [" + m_group + "]" : "");
  }
}
