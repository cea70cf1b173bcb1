package oracle.ops.verification.framework.util;

/**
 * The owner, group and permissions of a file on a node.
 */
public class FileInfo
{
  private String m_owner;
  private String m_group;
  private String m_permissions;

  /**
   * @param permissions the permission bits in octal, such as "640"
   */
  public FileInfo(String owner, String group, String permissions)
  {
    m_owner = owner;
    m_group = group;
    m_permissions = permissions;
  }

  public String getOwner()
  {
    return m_owner;
  }

  public String getGroup()
  {
    return m_group;
  }

  /** The permission bits in octal. */
  public String getPermissions()
  {
    return m_permissions;
  }
}
