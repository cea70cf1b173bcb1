package oracle.ops.verification.framework.config;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Defaults of the verification, read from the admin configuration that ships in the verification
 * home (cv/admin/cvu_config: name=value lines, # comments) into an AdminDataSegment.
 */
public class VDMUtil
{
  /** The admin configuration, relative to the cv/ folder of the verification home. */
  private static final String ADMIN_CONFIG_FILE = "admin/cvu_config";

  private static AdminDataSegment s_adminData;

  /**
   * The admin configuration; a file that cannot be read gives an empty segment, so that the
   * built-in defaults apply.
   */
  public static synchronized AdminDataSegment getAdminDataSegment()
  {
    if (s_adminData == null)
    {
      AdminDataSegment data = new AdminDataSegment("admin");
      String path = VerificationUtil.getCVUSubDirPath() + ADMIN_CONFIG_FILE;
      Properties props = new Properties();
      try (InputStream in = new FileInputStream(path))
      {
        props.load(in);
      }
      catch (IOException e)
      {
        Trace.out("Cannot read the admin configuration " + path + ": " + e.getMessage());
      }
      for (String name : props.stringPropertyNames())
        data.setProperty(name, props.getProperty(name).trim());
      s_adminData = data;
    }
    return s_adminData;
  }

  private static String getDefault(String name, String builtIn)
  {
    String value = getAdminDataSegment().getProperty(name);
    return value == null || value.length() == 0 ? builtIn : value;
  }

  /** Default remote shell (def_ssh_app). */
  public static String getDefaultSsh()
  {
    return getDefault(AdminDataSegment.PROP_DEF_SSH_APP, "/usr/bin/ssh");
  }

  /** Default remote copy (def_scp_app). */
  public static String getDefaultScp()
  {
    return getDefault(AdminDataSegment.PROP_DEF_SCP_APP, "/usr/bin/scp");
  }

  /** Default Oracle inventory group (def_group_oinstall). */
  public static String getDefaultOinstallGroup()
  {
    return getDefault(AdminDataSegment.PROP_DEF_GROUP_OINSTALL, "oinstall");
  }

  /** Default ASM admin group (def_group_asmadmin), or null when the configuration has none. */
  public static String getDefaultAsmAdminGroup()
  {
    return getDefault(AdminDataSegment.PROP_DEF_GROUP_ASM_ADMIN, null);
  }

  /** Default permissions of ASM disks (def_asm_disks_permissions), or null when none is set. */
  public static String getDefaultAsmDisksPermissions()
  {
    return getDefault(AdminDataSegment.PROP_DEF_ASM_DISKS_PERMISSIONS, null);
  }

  /** Default permissions of voting disks (def_vdisk_permissions), or null when none is set. */
  public static String getDefaultVDiskPermissions()
  {
    return getDefault(AdminDataSegment.PROP_VDISK_PERMISSIONS, null);
  }
}
