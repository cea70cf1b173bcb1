/*
 * Checks the admin defaults that VDMUtil reads from the shipped cvu_config, and what each getter
 * returns once its property is removed.
 */
package oracle.ops.verification.framework.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The admin defaults come from the admin configuration shipped in cv/admin/cvu_config (the
 * verification home is the checkout under surefire).
 */
public class VDMUtilTest
{
  @Test
  public void defaultsComeFromTheShippedConfiguration()
  {
    assertEquals("/usr/bin/ssh", VDMUtil.getDefaultSsh());
    assertEquals("/usr/bin/scp", VDMUtil.getDefaultScp());
    assertEquals("asmadmin", VDMUtil.getDefaultAsmAdminGroup());
    assertEquals("0660", VDMUtil.getDefaultAsmDisksPermissions());
    assertEquals("0640", VDMUtil.getDefaultVDiskPermissions());
  }

  @Test
  public void missingPropertiesKeepTheBuiltInShellOrGiveNull()
  {
    AdminDataSegment admin = VDMUtil.getAdminDataSegment();
    String[] names = {AdminDataSegment.PROP_DEF_SCP_APP, AdminDataSegment.PROP_DEF_GROUP_ASM_ADMIN,
                      AdminDataSegment.PROP_VDISK_PERMISSIONS};
    String[] saved = new String[names.length];
    for (int i = 0; i < names.length; i++)
    {
      saved[i] = admin.getProperty(names[i]);
      // The segment is the one VDMUtil reads, so clearing these three properties changes its
      // answers: scp falls back to /usr/bin/scp, and the other two getters return null.
      admin.setProperty(names[i], null);
    }
    try
    {
      assertEquals("/usr/bin/scp", VDMUtil.getDefaultScp());
      assertNull(VDMUtil.getDefaultAsmAdminGroup());
      assertNull(VDMUtil.getDefaultVDiskPermissions());
    }
    finally
    {
      // The saved values are put back in finally so that later tests see the shipped
      // configuration.
      for (int i = 0; i < names.length; i++)
        admin.setProperty(names[i], saved[i]);
    }
  }
}
