/*
 * Keeps a segment's administrative defaults as string name/value pairs in a HashMap, with the
 * public constants serving as the lookup keys. Only code in this package can create a segment or
 * store values, because the constructor and setProperty are package-private; other callers can
 * only read through getProperty and getPropertyList.
 */
package oracle.ops.verification.framework.config;

import java.util.HashMap;
import java.util.Iterator;

public class AdminDataSegment extends DataSegment {
    /**
     * Keys of the default value properties.
     */
    
    public static final String PROP_DEF_USER_ORACLE = "def_user_oracle";
    public static final String PROP_DEF_USER_NOBODY = "def_user_nobody";
    public static final String PROP_DEF_GROUP_DBA = "def_group_dba";
    public static final String PROP_DEF_GROUP_ASM_ADMIN = "def_group_asmadmin";
    public static final String PROP_DEF_GROUP_ASM_DBA = "def_group_asmdba";
    public static final String PROP_DEF_ASM_DISKS_PERMISSIONS = "def_asm_disks_permissions";
    public static final String PROP_DEF_GROUP_OPER = "def_group_oper";
    public static final String PROP_DEF_GROUP_OINSTALL = "def_group_oinstall";
    
    public static final String PROP_DEF_DIR_TEMP = "def_dir_temp";
    
    public static final String PROP_XCHK_APP_LOC = "xcheck_app_location";
    
    public static final String PROP_DEF_SSH_APP = "def_ssh_app";
    public static final String PROP_DEF_SCP_APP = "def_scp_app";
    public static final String PROP_DEF_RSH_APP = "def_rsh_app";
    
    public static final String PROP_DEF_UMASK = "def_umask";
    public static final String PROP_DEF_IOSCHEDULER = "def_ioscheduler";
    public static final String PROP_DEF_RELAXATION_FACTOR_PERCENTAGE = "def_relax_factor_percent";
    // Ocr/Olr properties
    public static final String PROP_OCR_LOC_OWNER = "def_ocr_loc_owner";
    public static final String PROP_OCR_LOC_GROUP = "def_ocr_loc_group";
    public static final String PROP_OCR_LOC_PERMISSIONS = "def_ocr_loc_permissions";
    public static final String PROP_OCR_OWNER = "def_ocr_owner";
    public static final String PROP_OCR_GROUP = "def_ocr_group";
    public static final String PROP_OCR_PERMISSIONS = "def_ocr_permissions";
    public static final String PROP_OCR_SIZE = "def_ocr_size";
    public static final String PROP_OLR_LOC_OWNER = "def_olr_loc_owner";
    public static final String PROP_OLR_LOC_GROUP = "def_olr_loc_group";
    public static final String PROP_OLR_LOC_PERMISSIONS = "def_olr_loc_permissions";
    public static final String PROP_OLR_LOC_SIHA_PERMISSIONS = "def_olr_loc_siha_permissions";
    public static final String PROP_OLR_OWNER_CRS = "def_olr_owner_crs";
    public static final String PROP_OLR_OWNER_SIHA = "def_olr_owner_siha";
    public static final String PROP_OLR_GROUP = "def_olr_group";
    public static final String PROP_OLR_PERMISSIONS = "def_olr_permissions";
    public static final String PROP_VDISK_PERMISSIONS = "def_vdisk_permissions";

  // run levels
  public static final String PROP_RUN_LEVELS = "run_level";
  public static final String PROP_REM_COMMAND = "rem_command";
  public static final String PROP_REM_CDMFILES = "rem_cmd_files";
  
  public static final String PROP_FILE_CONSTRAINTS = "file_constraints_xml";
  
  public static final String PROP_FILE_CDM_XML = "file_cdm_xml";

  // def_ocr_version property
  public static final String PROP_DEF_OCR_VERSION = "def_ocr_ver";
  
  //def_nfs_options
  public static final String PROP_DEF_NFS_OPTIONS = "def_nfs_options"; 
  
  public static final String PROP_RAC_BIN_NFS_OPTIONS = "def_rac_bin_nfs_options";
  public static final String PROP_RAC_DATA_NFS_OPTIONS = "def_rac_data_nfs_options";
  public static final String PROP_RAC_OCR_VDISK_NFS_OPTIONS = "def_rac_ocr_vdisk_nfs_options";
  public static final String PROP_BASELINE_DELTA = "baseline_delta";
    
  //branches of system requirement data segment
  public static final String BRANCH_SYSREQ_CRS = "SystemRequirement_crs";
  public static final String BRANCH_SYSREQ_DB = "SystemRequirement_db";
    
  /**
   * Raw map from property name to value; setProperty is the only writer and accepts only Strings,
   * which keeps the cast in getProperty from failing.
   */
  private HashMap m_hmdata = new HashMap();
    
    /**
     * The name is handed to DataSegment; nothing is stored in the map at construction, so the
     * segment starts empty.
     */
    AdminDataSegment(String name){
        super(name);
    }
    
    /**
     * A repeated name replaces the earlier value, so the last call wins; HashMap also accepts a
     * null name or value here.
     */
    void setProperty(String name, String value){
        m_hmdata.put(name, value);
    }

  /**
   * Returns null both for a name that was never set and for one stored with a null value, so
   * callers cannot tell the two apart.
   */
  public String getProperty(String name)
  {
    return (String)m_hmdata.get(name);
  }

  /**
   * Iterates the live key set in HashMap order, not insertion order; calling setProperty with a
   * new name during iteration can throw ConcurrentModificationException, and Iterator.remove
   * deletes that property from this segment.
   */
  public Iterator getPropertyList(){
        return m_hmdata.keySet().iterator();
    }
}
