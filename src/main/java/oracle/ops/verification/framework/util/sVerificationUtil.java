/*
 * Linux-specific answers to host questions for the verification framework, such as where the
 * inventory lives, which distribution is installed, the CRS home of a node, whether the
 * shared-disk helper is installed and configured the same way on every node, and which addresses a
 * name resolves to. Most methods either read a small local file or run a shell command through
 * RuntimeExec, NativeSystem or GlobalExecution, then reduce the output to a single value. Failures
 * are traced and then either thrown, recorded on a caller's Result or ResultSet, or returned as
 * null, depending on the method. The only mutable shared state is the static
 * m_asmLibInstallRsltSet cache, which isASMLibInstallConsistent fills and reuses across calls.
 * isASMLibConfigured chains the install check and the configuration check in that order.
 */
package oracle.ops.verification.framework.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Pattern;

import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.KFODUtil;
import oracle.cluster.verification.DiskInfoResultSet;
import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.NodeResultsUnavailableException;
import oracle.cluster.verification.VerificationResult;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.ops.mgmt.cluster.RemoteDirException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.report.ReportUtil;

/**
 *
 * This is the platform specific Utility class.
 *
 */
class sVerificationUtil
{
    ///////////////////////////////
    //CONSTANTS
    /////////////////////////////
    static final String INVENTORY_LOC_PROPERTY = "inventory_loc";

    /**
     * Suffix appended to the inventory_loc value. With '/' as the separator,
     * inventory_loc=/u01/app/inv yields /u01/app/inv/ContentsXML/inventory.xml.
     */
    static final String INVENTORY_XML_PATH_EXTENSION =
        VerificationConstants.FILE_SEPARATOR + "ContentsXML" +
        VerificationConstants.FILE_SEPARATOR + "inventory.xml";

    /**
     * Configuration names that getExecutionEnvironment reads to find a user-chosen remote shell
     * and remote copy program.
     */
    static final String ORACLE_SRVM_REMOTESHELL     = "ORACLE_SRVM_REMOTESHELL";
    static final String ORACLE_SRVM_REMOTECOPY      = "ORACLE_SRVM_REMOTECOPY";

    /**
     * System properties that getExecutionEnvironment sets to the validated program path, or to the
     * default ssh or scp location when sshonly applies.
     */
    static final String SRVM_PROPERTY_REMOTESHELL = "oracle.srvm.remoteshell";
    static final String SRVM_PROPERTY_REMOTECOPY  = "oracle.srvm.remotecp";
    static final String DEFAULT_SSH_LOC = "CV_DEFAULT_SSH_LOC";
    static final String DEFAULT_SCP_LOC = "CV_DEFAULT_SCP_LOC";
    static final String OS_VER_COMPAT_XML_FILENAME = "usm_oscompat.xml";
    /**
     * Returned by getFileListCommand. -d lists a directory itself rather than its contents, -1
     * prints one entry per line, and -c sorts by change time. The trailing space lets a caller
     * append the path directly.
     */
    static final String LS_C1_COMMAND = "ls -dc1 ";
    static final String NEW_LINE_STRING = "\\n";
    /**
     * The only wildcard that containsWildCard looks for. '?' is not checked there.
     */
    static final String WILD_CARD_CHARACTER = "*";
    static final String USM_DRIVER_SCRIPT = "acfsdriverstate";
    static final String STR_USMDEV_OWNER = "root";
    static final String STR_USMDEV_PERMS = "0770";
    static final String TZ_FILE_LOC = "/usr/share/zoneinfo/";
    static final String CSSDPATH = "/etc/init.d/init.cssd";

    static final String ROOT_USER = "root";
    static final String EXADATA_FILE = "/opt/oracle.cellos/ORACLE_CELL_OS_IS_SETUP";
    /**
     * Probed in this order by isODASystem. The first path that exists is enough for a true result.
     */
    static final String[] ODA_FILE_ARR = {"/opt/oracle/extapi/64/liboak.1.so",
                          "/opt/oracle/extapi/64/oak/liboak.1.so",
                          "/opt/oracle/extapi/64/liboak.2.so",
                          "/opt/oracle/extapi/64/oak/liboak.2.so"};
    /**
     * Default discovery strings returned by getDefaultDiscoveryDevice. The pre-12c one is also
     * used in a development environment and for versions that are not after 12.1.
     */
    static final String DEFAULT_ASM_DISKS_PRE_12C = "/dev/raw/*";
    static final String DEFAULT_ASM_DISKS_POST_12C = "/dev/sd*";
                          
    /**
     * Every node is checked for these paths. The init script decides whether the helper counts as
     * installed, and the mount path decides whether it counts as configured.
     */
    private static final String m_asmLibInitDPath     = "/etc/init.d/oracleasm";
    private static final String m_asmLibMountPath     = "/dev/oracleasm";


    ////////////////////////////////////////////////////////////////////////////
    // VARIABLES
    ///////////////////////////////////////////////////////////////////////////
    private static final String INVENTORY_GROUP_PROPERTY="inst_group";

    /**
     * Message bundles keyed by prefix. s_gMsgBundle is used only for the message about a failed
     * configuration check.
     */
    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
    private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");

    /**
     * Platform accepted by checkPlatform. Architecture entries are shell-style patterns and are
     * turned into regular expressions before matching.
     */
    private static String m_supportedOSName = "Linux";
    private static String[] m_supportedArchs = {"*86_64"};
    /**
     * Run through NativeSystem by getCurrentArch. All of its output lines are joined and trimmed
     * to form the architecture.
     */
    private static final String ARCH_COMMAND = "/bin/uname -m";
    /**
     * isDisplayEnabled runs the /usr/bin variant first and falls back to the X11R6 path only when
     * the first gives no output.
     */
    private static final String XDPYINFO_COMMAND_X11R6 = "/usr/X11R6/bin/xdpyinfo";
    private static final String XDPYINFO_COMMAND = "/usr/bin/xdpyinfo";
    /**
     * The sed script prints only the digits after "PATCHLEVEL =" in the release file. A line
     * "PATCHLEVEL = 3" prints "3", and a file without such a line prints nothing.
     */
    private static final String SUSE_PATCHLEVEL_COMMAND = "/bin/sed -n 's/\\(.*\\)PATCHLEVEL\\([ \\t]*\\)=\\([ \\t]*\\)\\([0-9]*\\)\\(.*\\)/\\4/p' /etc/SuSE-release";

    /**
     * Platform executable names, resolved once when the class loads. getAFDDriverCommandPath and
     * getAFDToolCommandPath join them onto a grid home.
     */
    private static final String m_afdDriverStateCommand = (new SystemFactory()).CreateSystem().getExeName("afddriverstate");
    private static final String m_afdToolCommand = (new SystemFactory()).CreateSystem().getExeName("afdtool");
     /**
      * Result of the last install check, kept across calls. isASMLibInstallConsistent reuses it
      * when it holds exactly the requested nodes and discards it otherwise.
      */
     private static ResultSet m_asmLibInstallRsltSet = null;
    ///////////////////////////////////////////////////////////////////////////
    //
    // CONSTRUCTOR
    //
    //////////////////////////////////////////////////////////////////////////
    protected sVerificationUtil() {}


    //////////////////////////////////////////////////////////////////////////
    // PUBLIC METHODS
    /////////////////////////////////////////////////////////////////////////
    /**
     * To get the inventory File location on the local node
     * @return Full path to inventory.xml file
     * @throws InvalidOUIInventoryDataException  if the parsing of the Inventory
     * config can't be parsed or it is in  an invalid format.
     */
    protected String getInventoryFileLocation()
        throws InvalidOUIInventoryDataException
    {
        //get the inventory config file location
        String invCfgFilePtr = getInventoryConfigFilePointer();
        // The pointer file path is traced before any checks, so a failure that follows can be
        // matched to the file that was tried.
        if( Trace.isLevelEnabled(5) )
        {
            Trace.out("Inventory Config File's name is:'"+invCfgFilePtr+"'");
        }

        //get the config file
        File configFile  = new File(invCfgFilePtr);
        // A missing pointer file gets the same message "4026" as a read failure below, so callers
        // cannot tell the two apart by message.
        if ( !configFile.exists() )
        {
            if(Trace.isLevelEnabled(5))
            {
                Trace.out(
                    "Inventory Config File '" + invCfgFilePtr +
                    "'   doesn't exist");
            }

            throw new InvalidOUIInventoryDataException(
                s_msgBundle.getMessage(
                    "4026",false,new String[]{invCfgFilePtr}));

        }


        // read the properties file
        FileInputStream fis = null;
        // Properties.load parses key=value lines. The loop then walks every key rather than
        // calling getProperty, because the match must ignore case and surrounding spaces.
        try
        {
            fis = new FileInputStream(configFile.getAbsolutePath());
            Properties props = new Properties();
            props.load(fis);
            // get the property propName.

            Enumeration e = props.propertyNames();
            String propName = null;
            String propValue = null;
            while(e.hasMoreElements())
            {

                propName = (String)e.nextElement();
                propValue = props.getProperty(propName);
                // Keys are trimmed and compared without case, so "INVENTORY_LOC" also matches. The
                // value is used exactly as Properties returned it.
                if( propName.trim().
                    equalsIgnoreCase(sVerificationUtil.INVENTORY_LOC_PROPERTY))
                {
                    if(Trace.isLevelEnabled(5))
                    {
                        Trace.out(propName + "=" + propValue);
                    }
                    // The value is the inventory directory. The ContentsXML/inventory.xml suffix
                    // is appended, and this method does not check that the resulting file exists.
                    String invFileLocation =
                        propValue + sVerificationUtil.INVENTORY_XML_PATH_EXTENSION;
                    if(Trace.isLevelEnabled(5))
                    {
                        Trace.out("Inventory File Location is-->"
                            + invFileLocation);
                    }
                    return invFileLocation;
                }
            }

            // This is reached only when the file was read but no key matched. Its message is a
            // literal string, not a bundle message.
            throw new InvalidOUIInventoryDataException(
                "Property '" + sVerificationUtil.INVENTORY_LOC_PROPERTY +
                "' wasn't found in inventory config file '" + invCfgFilePtr + "'");
        }
        catch( IOException e )
        {
            if(Trace.isLevelEnabled(5))
            {
                Trace.out(e);
            }

            // An IOException from opening or loading the file becomes "4026". The original
            // exception is kept only in the trace.
            throw new InvalidOUIInventoryDataException(
                s_msgBundle.getMessage(
                    "4026",false,new String[]{invCfgFilePtr}));
        }
        finally
        {
            // The finally block also runs for the return inside the loop, so the stream is closed
            // on every path. A failed close is only traced.
            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch( IOException e2)
                {
                    if(Trace.isLevelEnabled(5))
                    {
                        Trace.out(e2);
                    }
                }
            }
        }
    }

    /**
     * To get OUI inventory pointer file path
     * @return  Value of OUI Inventory Config file pointer
     */
    public static String getInventoryConfigFilePointer()
    {
        //On unix, the inventory config file is at /etc/oraInst.loc
        return "/etc/oraInst.loc";
    }

    /**
     * To get Unique Distribution version.
     * Queries the installed release packages one after another.
     * @return the unique distribution id, or null if unable to determine it.
     *
     */
    public static String getUniqueDistributionID()
    {
        //This array stores the command output
        String output[] = null;

        // get uniq distribution release
        String version_cmd_arr[] = {
            //Oracle Linux
            "/bin/rpm -q --whatprovides --qf  %{V} oraclelinux-release" ,
            //OEL3-5
            "/bin/rpm -q --whatprovides --qf  %{V} enterprise-release" ,
            //RHEL
            "/bin/rpm -q --whatprovides --qf  %{V} redhat-release" ,
            // SLES for VMware
            "/bin/rpm -q --qf  %{version} SLES-for-VMware-release",
            //SUSE9-11
            "/bin/rpm -q --qf  %{version} sles-release",
            "/bin/rpm -q --qf  %{version} asianux-release" };

        //This array stores the shell name in first element and
        //the arguments to be passed for it in second element
        String[] cmd = new String[3];
        // Running through "/bin/sh -c" lets each query string, including its %{...} format, pass
        // to the shell as one argument.
        cmd[0] = "/bin/sh";
        cmd[1] = "-c";

        // The queries run in array order and the first one that exits with 0 stops the loop. That
        // leaves i as the index of the matching query, which later selects the mapping branch.
        boolean distributionFound = false;
        int i;

        for (i = 0; i < version_cmd_arr.length; i++)
        {
            cmd[2] = version_cmd_arr[i];
            RuntimeExec runtimeExec = new RuntimeExec(cmd, null, null);
            runtimeExec.runCommand();

            // Output and error are read before the exit code is checked, so a failed query can log
            // both.
            String[] error = runtimeExec.getError();
            output = runtimeExec.getOutput();
            if (runtimeExec.getExitValue() == 0)
            {
                distributionFound = true;
                break;
            }
            else
            {
                if (Trace.isLevelEnabled(5))
                {
                    Trace.out("Non-zero exit status for cmd: " + cmd[0]);
                }
                // cmd[0] is the shell path, not the query, so the log shows "/bin/sh" followed by
                // that query's output and error lines.
                VerificationLogData.logError(cmd[0]);
                if (output != null && output.length != 0)
                {
                    for (int j = 0; j < output.length; j ++)
                    {
                        VerificationLogData.logError(output[j]);
                        if (Trace.isLevelEnabled(5))
                        {
                            Trace.out(output[j]);
                        }
                    }
                }

                if (error != null && error.length != 0)
                {
                    for (int j = 0; j < error.length; j ++)
                    {
                        VerificationLogData.logError(error[j]);
                        if (Trace.isLevelEnabled(5))
                        {
                            Trace.out(error[j]);
                        }
                    }
                }
            }
        }

        // All six queries exited non-zero, so no release package was found and null is returned.
        if (!distributionFound)
        {
            if(Trace.isLevelEnabled(5))
                {
                    Trace.out("==== Could not retrieve unique distribution tag" );
                }
            return null;
        }

        if (Trace.isLevelEnabled(5))
        {
            Trace.out("Successfully executed command: '" +
                      VerificationUtil.strArr2List(cmd, " ") + "'");
        }

        // A query can succeed and still print nothing. Only the first output line is used later,
        // so an empty first line also gives null.
        if (output == null || output.length == 0 ||
            output[0] == null || output[0].length() == 0)
        {
            if (Trace.isLevelEnabled(5))
            {
                Trace.out("Command output is empty");
            }
            if(Trace.isLevelEnabled(5))
                {
                    Trace.out("Could not retrieve unique distribution tag" );
                }
            return null;
        }

        if (Trace.isLevelEnabled(5))
        {
            Trace.out("The command output is: '" +
                      output[0] + "'");
        }

        // The logged index tells which release query matched. For example, index 2 means the third
        // query in the array.
        VerificationLogData.logInfo("DistributionID["+ i + "]:"+output[0]);
        String distributionId = null;

        //Note: i represents the index of the cmd, which fetched the version number.
        if ((i == 0)) //oraclelinux-release
        {
            // Only the leading characters of the version are tested. "6.4" from the first query
            // goes to the startsWith("6") branch, and a major version not listed leaves
            // distributionId null.
            if (output[0].startsWith("5"))
            {
                distributionId = "OEL5";
            }
            else if (output[0].startsWith("6"))
            {
                distributionId = "OEL6";
            }
            else if (output[0].startsWith("7"))
            {
                distributionId = "OL7";
            }
        }
        //enterprise-release (OL5 etc)
        else if (i == 1)
        {
            // In this branch and the following ones, a version that matches none of the listed
            // prefixes leaves the result null.
            if (output[0].startsWith("3"))
            {
                distributionId = "OEL3";
            }
            else if (output[0].startsWith("4"))
            {
                distributionId = "OEL4";
            }
            else if (output[0].startsWith("5"))
            {
                distributionId = "OEL5";
            }
        }
        //redhat-release
        else if (i == 2)
        {
            if (output[0].startsWith("2"))
            {
                distributionId = "RH2.1AS";
            }
            else if (output[0].startsWith("3"))
            {
                distributionId = "RHEL3";
            }
            else if (output[0].startsWith("4"))
            {
                distributionId = "RHEL4";
            }
            else if (output[0].startsWith("5"))
            {
                distributionId = "RHEL5";
            }
            else if (output[0].startsWith("6"))
            {
                distributionId = "RHEL6";
            }
            else if (output[0].startsWith("7"))
            {
                distributionId = "RHEL7";
            }
        }
        //SuSE
        else if (i == 3)
        {
            // The two queries at index 3 and 4 map versions in the same way. "10" and "11" need
            // both digits to match, so "12" matches nothing and gives null.
            if (output[0].startsWith("9"))
            {
                distributionId = "SUSE9";
            }
            else  if (output[0].startsWith("10"))
            {
                distributionId = "SUSE10";
            }
            else  if (output[0].startsWith("11"))
            {
                distributionId = "SUSE11";
            }
        }
        else if (i == 4)
        {
            if (output[0].startsWith("9"))
            {
                distributionId = "SUSE9";
            }
            else  if (output[0].startsWith("10"))
            {
                distributionId = "SUSE10";
            }
            else  if (output[0].startsWith("11"))
            {
                distributionId = "SUSE11";
            }
        }
        else if (i == 5)
        {
            // Unlike the other branches, this one never leaves null: any version without a listed
            // prefix falls back to the literal in the final else.
            if (output[0].startsWith("1"))
            {
                distributionId = "ASIANUX1";
            }
            else if (output[0].startsWith("2"))
            {
                distributionId = "ASIANUX2";
            }
            else if (output[0].startsWith("3"))
            {
                distributionId = "ASIANUX3";
            }
            else
            {
                distributionId = "RHEL4";
            }
        }


        // This is traced without a level check and logged, so the chosen id, possibly null, is
        // always recorded.
        Trace.out("==== Distribution Id determined to be " + distributionId);
        VerificationLogData.logInfo("==== Distribution Id determined to be " + distributionId);
        return distributionId;
    }

    /**
     * Sets the remote copy and remote shell java system properties
     * depending on user specified environment variables
     * @throws InvalidEnvironmentException
     */
    public static void getExecutionEnvironment()
        throws InvalidEnvironmentException
    {

        String remoteShellFileName = null;
        String remoteCopyFileName  = null;

        // An unset or all-blank value skips validation and leaves the existing system property
        // untouched.
        String val = VerificationUtil.getConfiguredValue(ORACLE_SRVM_REMOTESHELL, true);
        if( val != null && val.trim().length() != 0)
        {
            String[] fileArg  = { val };
            File userFile    = new File( val );
            // Only the last path component is compared, exactly and with case. "/usr/bin/ssh"
            // passes, while "/usr/bin/SSH" or "ssh2" is rejected before the file is even checked.
            String fileName   = userFile.getName();

            if( Trace.isLevelEnabled( 5 ) )
                Trace.out( "User specified remote shell command=" + val );

            // The checks run in order: name, then existence, then regular file. So a missing
            // "/x/telnet" reports the name error, not the missing file.
            if( !fileName.equals( "ssh") && !fileName.equals( "rsh") )
            {
                throw new InvalidEnvironmentException(
                    MessageBundle.getMessageBundle("Prkc").getMessage("1042", false, fileArg));
            }

            if( !userFile.exists() )
            {
                // remote shell file does not exist
                throw new InvalidEnvironmentException(
                    s_msgBundle.getMessage("0040", true, fileArg));
            }

            if( !userFile.isFile() )
            {
                //remote shell file does exists but it is not a file
                throw new InvalidEnvironmentException(
                    s_msgBundle.getMessage("0041", true, fileArg));
            }

            // The bare name is kept for the sshonly decision below. The full path is what goes
            // into the system property.
            remoteShellFileName = fileName;
            System.setProperty(
                sVerificationUtil.SRVM_PROPERTY_REMOTESHELL, val);
        }

        // The remote copy program follows the same three checks, but only "scp" or "rcp" is
        // accepted.
        val = VerificationUtil.getConfiguredValue(ORACLE_SRVM_REMOTECOPY, true);

        if( val != null  && val.trim().length() != 0)
        {
            String[] fileArg  = { val };
            File userFile    = new File( val );
            String fileName   = userFile.getName();

            if( Trace.isLevelEnabled( 5 ) )
                Trace.out( "User specified remote copy command=" + val );

            if( !fileName.equals( "scp") && !fileName.equals( "rcp") )
            {
                throw new InvalidEnvironmentException(
                    MessageBundle.getMessageBundle("Prkc").getMessage("1043", false, fileArg));
            }

            if( !userFile.exists() )
            {
                //remote cp file does not exist
                throw new InvalidEnvironmentException(
                    s_msgBundle.getMessage("0042", true, fileArg));
            }

            if( !userFile.isFile() )
            {
                //remote cp file does exists but it is not a file
                throw new InvalidEnvironmentException(
                    s_msgBundle.getMessage("0051", true, fileArg));
            }

            remoteCopyFileName = fileName;
            System.setProperty(
                sVerificationUtil.SRVM_PROPERTY_REMOTECOPY, val);
        }
        //if the "sshonly" is set we will supply the default ssh and scp if not provided
        boolean bSshonly = false;
        // If ParamManager is not initialised, sshonly stays false and no defaults are applied. The
        // exception is only traced.
        try
        {
            bSshonly  = ParamManager.getInstance().checkArgSshonly();
        }
        catch( UninitializedParamManagerException e)
        {
            if( Trace.isLevelEnabled( 5 ) )
                Trace.out(e);
        }

        if (bSshonly)
        {
            // This branch is taken only when a shell was configured and it is not ssh. Since the
            // name check above admits only ssh or rsh, that means rsh, and sshonly is then
            // ignored.
            if ( remoteShellFileName != null && 
                ( remoteShellFileName == null ||
                  !remoteShellFileName.equalsIgnoreCase("ssh") ) )
            {
                if( Trace.isLevelEnabled( 5 ) )
                    Trace.out("==== Ignored sshonly flag since the specified remote shell was not SSH");
            }
            else
            {
                //user should have set sshonly without setting ssh
                if ( remoteShellFileName == null )
                {
                    // sshonly with no configured shell installs the default ssh path. A configured
                    // ssh is left as it is.
                    String sshLoc = VDMUtil.getDefaultSsh();
                    System.setProperty(
                        sVerificationUtil.SRVM_PROPERTY_REMOTESHELL, sshLoc);
                    if( Trace.isLevelEnabled( 5 ) )
                        Trace.out("==== SSH Location set as :" + sshLoc);

                }

                // Any copy program other than scp, including a validated rcp or none at all, is
                // replaced by the default scp path under sshonly.
                if ( remoteCopyFileName == null ||
                     !remoteCopyFileName.equalsIgnoreCase("scp")  )
                {
                    //by default we have to set scp too
                    String scpLoc = VDMUtil.getDefaultScp();
                    System.setProperty(
                        sVerificationUtil.SRVM_PROPERTY_REMOTECOPY, scpLoc);
                    if( Trace.isLevelEnabled( 5 ) )
                        Trace.out("==== SCP Location set as :" + scpLoc);
                }
            }
        }
    }

    /**
     * To get current user's group
     * @return user's group name
     * @throws InvalidEnvironmentException if unable to determine the effective group for current user
     */
    public static String getCurrentGroup() throws InvalidEnvironmentException
    {
        NativeSystem nativeSys = (new SystemFactory()).CreateSystem();

        try
        {
            // A NativeException is turned into InvalidEnvironmentException with message "9035".
            // The native cause is only traced.
            return nativeSys.getEffectiveGroup();
        }
        catch (NativeException ne)
        {

            if (Trace.isLevelEnabled(5))
            {
                Trace.out("getEffectiveGroup failed!");
            }
            if (Trace.isLevelEnabled(5))
            {
                Trace.out(ne);
            }
            throw new InvalidEnvironmentException(
                s_msgBundle.getMessage("9035", false));

        }
    }

    /**
     * Determine if a condition is true or not.
     * For supported Linux platform, handles only OCFS/OCFS2
     * by determing if ocfs.conf/cluster.conf files are present on the local system or not.
     * @param condition OCFS | OCFS2
     * @return true if the config file is present else false
     */
    public static boolean evaluateCondition( String condition)
    {
        //deal with OCFS
        if ("OCFS".equalsIgnoreCase(condition))
        {
            // The condition is matched exactly, ignoring case. "ocfs" takes this branch and
            // "OCFS2" takes the next one; no prefix matching is done.
            return isOCFSConfigured();
        }
        else if ("OCFS2".equalsIgnoreCase(condition))
        {
            return isOCFS2Configured();
        }
        else
        {
            // Any other condition, including null, returns false. "OCFS".equalsIgnoreCase(null) is
            // false, so null never throws here.
            if ( Trace.isLevelEnabled(5) )
            {
                Trace.out("ERROR with CONDITION handling: '" +
                          condition +
                          "' is NOT handled by evaluateCondition() SOSD.");
            }
            return false;
        }
    }

    /**
     * To determine if OCFS is configured on the system
     * @return true if OCFS is configured else false
     */
    private static boolean isOCFSConfigured()
    {
        String ocfsConfFileStr = "/etc/ocfs.conf" ;

        // Only the file's existence is tested and its contents are never read. File.exists is also
        // true when a directory sits at that path.
        return new File(ocfsConfFileStr).exists();
    }

    /**
     * To determine if OCFS2 is configured on the system
     * @return true if OCFS2 is configured else false
     */
    private static boolean isOCFS2Configured()
    {
        String ocfs2ConfFileStr = "/etc/ocfs2/cluster.conf" ;

        // The same existence-only test, applied to the cluster.conf path.
        return new File(ocfs2ConfFileStr).exists();
    }

    /**
     * Get the file path for prereq xml file
     * Looks for it either as a environment variable or system property
     * @return prereq xml file path if one of environment variable or system property is set else null
     */
    public static String getPreReqXmlPath() throws XmlFilePathException
    {
        // The environment variable wins over the system property of the same name. When neither is
        // set, null is returned and nothing here throws.
        String xmlFile = VerificationUtil.getEnv("CV_PREREQ_XML");
        if (xmlFile == null)
        {
            xmlFile = System.getProperty("CV_PREREQ_XML");
        }
        return xmlFile;
    }

    /**
     * To get the component software configuration xml path.
     * Value for this xml path is set as either environment variable or system property
     * <it>(CV_SOFTWARE_XML)</it>
     * @return Comp software configuration xml path
     * @throws XmlFilePathException if unable to get the path for comp software configuration file.
     */
    public static String getCompSoftwareConfigXmlPath() throws XmlFilePathException
    {
        String xmlFile = VerificationUtil.getEnv("CV_SOFTWARE_XML");
        if (xmlFile == null)
        {
            xmlFile = System.getProperty("CV_SOFTWARE_XML");
        }
        // Unlike getPreReqXmlPath, a missing value is an error here, and the exception names the
        // variable to set.
        if (xmlFile == null)
        {
            throw new XmlFilePathException("Unable to find the location for comp software config xml file." +
                VerificationConstants.LINE_SEPARATOR +
                "Set CV_SOFTWARE_XML environment variable to the correct location.");
        }
        if (Trace.isLevelEnabled(5))
        {
            Trace.out("software distribution config xml file is: '" + xmlFile + "'");
        }
        return xmlFile;
    }

    /**
     * Resolves the compatibility XML path from the environment variable, then the system property,
     * then a path under the CV home. The CV home is joined to "cv" with no separator, so it must
     * end with one: "/opt/grid/" gives /opt/grid/cv/cvdata/usm_oscompat.xml.
     */
    public static String getOSVersionCompatXmlPath()
    {
        String xmlFile = VerificationUtil.getEnv("CV_OSVERCOMPAT_XML");
        if (xmlFile == null)
        {
            xmlFile = System.getProperty("CV_OSVERCOMPAT_XML");
        }
        if (xmlFile == null)
        {
            String fsep = System.getProperty("file.separator");
            String cvhome = VerificationUtil.getCVHome();
            xmlFile = cvhome +"cv" + fsep + "cvdata" + fsep + OS_VER_COMPAT_XML_FILENAME;
        }
        Trace.out("====  File listing supported OS versions for USM: "+xmlFile);
        return xmlFile;
    }


    /**
     * Names are matched without case, and any unknown name returns null. Each known name hands off
     * to its own lookup.
     */
    public static String getVariableValue(String name)
    {
        String returnValue = null;
        if ("SHELL".equalsIgnoreCase(name))
        {
            // The regex split on the separator keeps the last path component, and it is
            // upper-cased. SHELL=/bin/bash becomes "BASH".
            String shellPath = VerificationUtil.getEnv("SHELL");
            //split works on reg patterns!
            String[] shellPathArr = shellPath.split(File.separator);
            returnValue = shellPathArr[shellPathArr.length -1].toUpperCase();
        }
        else if ("PROCESSOR_NAME".equalsIgnoreCase(name))
        {
            returnValue = getProcessorName();
        }
        else if ("KERNEL_RELEASE".equalsIgnoreCase(name))
        {
            returnValue = getKernelRelease();
        }
        else if ("SUSE_PATCHLEVEL".equalsIgnoreCase(name))
        {
            returnValue = getSuSEPatchLevel();
        }

        return returnValue;
    }

    /**
     * Runs "uname -r" through the shell and returns its first output line. It returns null only
     * when there is no usable output.
     */
    public static String getKernelRelease()
    {
        //This array stores the command output
        String output[] = null;

        String[] cmd = new String[3];
        cmd[0] = "/bin/sh";
        cmd[1] = "-c";
        cmd[2] = "/bin/uname -r";

        RuntimeExec runtimeExec = new RuntimeExec(cmd, null,null);
        runtimeExec.runCommand();

        String[] error = runtimeExec.getError();
                output = runtimeExec.getOutput();

        // A non-zero exit is logged along with output and error, but the method still continues. A
        // non-empty first line is returned even after a failure exit.
        if (runtimeExec.getExitValue() != 0)
        {
            VerificationLogData.logError(cmd[0]);
            Trace.out(5, "Non-zero exit status for cmd: " + cmd[0]);

            if (output != null && output.length != 0)
            {
                for (int j = 0; j < output.length; j ++)
                {
                    VerificationLogData.logError(output[j]);
                    Trace.out(5, output[j]);
                }
            }

            if (error != null && error.length != 0)
            {
                for (int j = 0; j < error.length; j ++)
                {
                    VerificationLogData.logError(error[j]);
                    Trace.out(5, error[j]);
                }
            }
        }
        
        if (output == null || output.length == 0 ||
            output[0] == null || output[0].length() == 0)
        {
            if( Trace.isLevelEnabled(5) )
            {
                Trace.out("Command output is empty");
                Trace.out("Could not retrieve kernel release");
            }
            return null;
        }

        if( Trace.isLevelEnabled(5) )
            Trace.out("The command output is: '" +output[0]+ "'");

        return output[0];
    }
    
    /**
     * Classifies the kernel by the last dot-separated token of the release. matches() needs the
     * whole token to fit each pattern, without case. "2.6.9-42.ELsmp" ends in "ELsmp" and gives
     * "smp", while "2.6.18-8.el5" ends in "el5", matches none, and is returned as is.
     */
    private static String getProcessorName()
    {
        String osRelease = getKernelRelease();
        // Pattern.quote makes the dot a literal separator. A bare "." as a regex would match every
        // character.
        String[] osReleaseTokens = osRelease.split(Pattern.quote("."));
        String osReleaseLastToken = osReleaseTokens[osReleaseTokens.length - 1];
        if (Pattern.compile("EL$", Pattern.CASE_INSENSITIVE).matcher(osReleaseLastToken).matches())
        {
            return "uniprocessor";
        }
        else if (Pattern.compile("ELsmp$", Pattern.CASE_INSENSITIVE).matcher(osReleaseLastToken).matches())
        {
            return "smp";
        }
        else if (Pattern.compile("ELhugemem$", Pattern.CASE_INSENSITIVE).matcher(osReleaseLastToken).matches())
        {
            return "hugemem";
        }
        else if (Pattern.compile(".*xen.*", Pattern.CASE_INSENSITIVE).matcher(osReleaseLastToken).matches())
        {
            return "xen";
        }
        else
        {
            return osReleaseLastToken;
        }
    }
    /**
     * To get the unix Oracle Inventory group
     * commonly called oinstall
     * @return null if the inventory config doesn't contain the property or
     * an exception occured reading the inventory config or the inventory config
     * file is invalid and can't be parsed.
     */
    public static String getOraInventoryGroup()
    {
        //get the inventory config file location
        String invCfgFilePtr = getInventoryConfigFilePointer();
        // This follows the same lookup as getInventoryFileLocation, but it prints errors through
        // ReportUtil and returns null instead of throwing.
        Trace.out("Inventory Config File's name is:'"+invCfgFilePtr+"'");

        //get the config file
        File configFile  = new File(invCfgFilePtr);
        // A missing pointer file prints message "4025" and returns at once, so "4027" below is not
        // printed for this case.
        if ( !configFile.exists() )
        {
            Trace.out(
                "Inventory Config File '" + invCfgFilePtr + "' doesn't exist");
            ReportUtil.printError(
                s_msgBundle.getMessage(
                    "4025",
                    true,
                    new String[]{invCfgFilePtr}));

            return null;
        }


        // read the properties file
        FileInputStream fis = null;
        try
        {
            fis = new FileInputStream(configFile.getAbsolutePath());
            Properties props = new Properties();
            props.load(fis);
            // get the property propName.

            Enumeration e = props.propertyNames();
            String propName = null;
            String propValue = null;
            while(e.hasMoreElements())
            {

                propName = (String)e.nextElement();
                propValue = props.getProperty(propName);
                // The key is matched trimmed and without case, and the group value is trimmed
                // before it is returned.
                if( propName.trim().
                    equalsIgnoreCase(sVerificationUtil.INVENTORY_GROUP_PROPERTY))
                {
                    Trace.out("Oracle Inventory Group is-->"
                        + propValue);
                    return propValue.trim();
                }
            }
        }
        catch( IOException e )
        {
            // After an IOException, "4026" is printed and control falls through past the finally
            // block. So "4027" is printed as well before null is returned.
            Trace.out(e);

            ReportUtil.printError(
                s_msgBundle.getMessage(
                    "4026",
                    false,
                    new String[]{invCfgFilePtr}));
        }
        finally
        {
            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch( IOException e2)
                {
                    Trace.out(e2);
                }
            }
        }

        // Reached when the key was absent or reading failed. It names both the missing property
        // and the file.
        ReportUtil.printError(
            s_msgBundle.getMessage(
                "4027",
                 false,
                 new String[]{
                     sVerificationUtil.INVENTORY_GROUP_PROPERTY,
                     invCfgFilePtr }));
        return null;
    }
    
    /**
     * Returns the default ASM discovery strings for the given version.
     * Without these, the default discovery strings would be empty and
     * adding the paths to discover would fail.
     */
    public String[] getDefaultDiscoveryDevice(String version)
    {
    	// Every path returns a one-element array. Versions that do not pass isVersionPost against
    	// "12.1" get the pre-12c default.
    	if ( VerificationUtil.isVersionPost(version,"12.1") )
    	{
            // development environment uses the pre-12c default
            if ( Utils.isDevelopmentEnv() )
            {
                return new String[] { DEFAULT_ASM_DISKS_PRE_12C };
            }

            // Without a CRS home there is no tool to ask, so the post-12c default is used. With
            // one, KFODUtil from that home supplies the discovery string.
            String crsHome = VerificationUtil.getCRSHome();
            if (crsHome == null)
            {
                return new String[] { DEFAULT_ASM_DISKS_POST_12C };
            }
            else
            {
                try
                {
                    KFODUtil kfodUtl = new KFODUtil(crsHome);
                    return new String[] { kfodUtl.getASMDefaultDiscoveryString() };
                }
                catch (CmdToolUtilException e)
                {
                    // A failed tool run falls back to the same default as a missing CRS home. The
                    // error is only traced.
                    Trace.out("cmd tool didn't run " + e.getMessage());

                    return new String[] { DEFAULT_ASM_DISKS_POST_12C };
                }
            }
    	}
        else
        {
            return new String[] { DEFAULT_ASM_DISKS_PRE_12C };
        } 
    }

    /**
     * Only '*' counts as a wildcard. The path must not be null, since contains would throw.
     */
    public boolean containsWildCard(String path)
    {
       return path.contains(WILD_CARD_CHARACTER);
    }
    
    /**
     * The command ends with a space, so a caller appends the path directly, for example "ls -dc1
     * /dev/sd*".
     */
    public String getFileListCommand()
    {
       return LS_C1_COMMAND;
    }
    
    /**
     * Arrays.asList returns a fixed-size list backed by cmdOut. Writes through set change the
     * caller's array, and add or remove throws UnsupportedOperationException.
     */
    public List<String> parseFileListOutput(String[] cmdOut)
    {
        //convert the array into a list of Strings
        List<String> fList = Arrays.asList(cmdOut);
        
        if (Trace.isLevelEnabled(5)) 
        {
            // for debugging purpose
            Trace.out("Size of parsed output list is = " + fList.size());
            for (int i = 0 ; i < fList.size() ; i++)
            {
                Trace.out ("Output " + i + " : " + fList.get(i));
            }
        } 
        return fList;
    }
    
    /**
     * Each call returns a new String instance with the constant's text.
     */
    public String getUSMDriverScript()
    {
      return new String(USM_DRIVER_SCRIPT);
    }
    
    public String getUSMDeviceOwner()
    {
        return new String(STR_USMDEV_OWNER);
    }
    
    public String getDefaultUSMDevPerms()
    {
        return new String(STR_USMDEV_PERMS);
    }
    
    /**
     * Checks whether the given OS name and architecture match the supported platform.
     * @param osname
     * @param osarch
     * @return true if both match, else false
     */
    public static boolean checkPlatform(String osname, String osarch)
    {
        // Every pattern is tried and any match sets the flag. The architecture check must pass
        // together with the OS name check below.
        boolean match = false;

        for (String arch : m_supportedArchs)
        {
            // '*' becomes ".*" and '?' becomes ".?". No other characters are escaped, and the
            // whole osarch must match: "*86_64" accepts "x86_64" but rejects "i686".
            String archRegEx = arch.replaceAll("\\*", ".*");
            archRegEx = archRegEx.replaceAll("\\?", ".?");

            if (Pattern.matches(archRegEx, osarch))
            {
                match = true;
            }
        }

        if (Trace.isLevelEnabled(5))
        {
            Trace.out("Match = " + match);
    }

        // The OS name is compared after upper-casing both sides. "linux" passes, but "Linux 2"
        // does not, since the full string must be equal.
        if (osname.toUpperCase().equals(m_supportedOSName.toUpperCase()) && match)
        {
            if (Trace.isLevelEnabled(5))
            {
                Trace.out("Return value = true");
            }
        return true;
    }

        if (Trace.isLevelEnabled(5))
        {
            Trace.out("Return value = false");
        }

    return false;
}

    /**
     * Applies only the OS name part of checkPlatform and ignores the architecture.
     */
    public static boolean checkPlatformOS(String osname)
    {
        if (osname.toUpperCase().equals(m_supportedOSName.toUpperCase()))
        {
            if (Trace.isLevelEnabled(5))
            {
                Trace.out("Return value = true");
            }

            return true;
        }

        if (Trace.isLevelEnabled(5))
        {
            Trace.out("Return value = false");
    }
        return false;
    }

    public static String getSupportedOS()
    {
        return m_supportedOSName;
    }

    /**
     * Arrays.toString gives the bracketed form, "[*86_64]" for the current table.
     */
    public static String getSupportedArch()
    {
        return Arrays.toString(m_supportedArchs);
    }

    /**
     * The running JVM's os.name. No command is run.
     */
    public static String getCurrentOS()
    {
        return (System.getProperty("os.name"));
    }

    /**
     * Runs uname -m through NativeSystem and joins all output lines with no separator, then trims.
     * It returns null when the status is false or there is no output.
     */
    public static String getCurrentArch()
    {
        String arch = null;
        NativeSystem nativeSystem = new SystemFactory().CreateSystem();
        NativeResult result = new NativeResult();

        nativeSystem.runRemoteExecCmd(ARCH_COMMAND, null, null,
        result);

        if (result.getStatus())
        {
            String[] res = result.getResultString();

            if (((res != null) && (res.length > 0)))
            {
                arch = VerificationUtil.strArr2List(res, "").trim();
            }
            else
            {
                Trace.out("runCmd failed to return successful status");
            }
        }
        else
        {
            Trace.out("runCmd failed to return successful status");
        }

        return arch;
    }

    /**
     * Uses the same run-join-trim steps as getCurrentArch with the sed command. It returns null
     * when the command fails or prints nothing, which includes a release file without a PATCHLEVEL
     * line.
     */
    public static String getSuSEPatchLevel()
    {
        String patchLevel = null;
        NativeSystem nativeSystem = new SystemFactory().CreateSystem();
        NativeResult result = new NativeResult();

        nativeSystem.runRemoteExecCmd(SUSE_PATCHLEVEL_COMMAND, null, null,
        result);

        if (result.getStatus())
        {
            String[] res = result.getResultString();

            if (((res != null) && (res.length > 0)))
            {
                patchLevel = VerificationUtil.strArr2List(res, "").trim();
            }
            else
            {
                Trace.out("runCmd failed to return successful status");
            }
        }
        else
        {
            Trace.out("runCmd failed to return successful status");
        }

        return patchLevel;
    }


    
    /**
     * Change perms of file using chmod command.
     */
    public static void setFileDirPerm(String permStr, String fileDir)
    {
        // Runtime.exec(String) splits the command on whitespace and does not use a shell. So
        // fileDir must not contain spaces, or chmod receives it as several arguments.
        String cmdToRun = "chmod " + permStr + " " + fileDir;
        Runtime rt = null;
        Process proc = null;

        try
        {
            rt = Runtime.getRuntime();
            proc = rt.exec(cmdToRun);
            // The call waits for chmod to finish, but its exit code is never read. A failed chmod
            // and an IOException are both silent apart from the trace.
            proc.waitFor();
        }
        catch (IOException e)
        {
            Trace.out(e);
            //ignore the  exception
        }
        catch (InterruptedException e)
        {
            Trace.out(e);
        }
    }

    /**
     * Get 1000ms for Linux default threshold for CTSS.
     */
    public static float getCTSSOffsetLimit()
    {
      // The fixed threshold that the existing comment calls 1000 ms. No system value is consulted.
      return 1000;
    }
    
    /**
     * Reads crs_home, ignoring case, from the OLR config of the literal "localnode". A missing
     * config file gives message "9406", and read failures keep their own message.
     */
    public static String getHAHomeWithException() throws HAHomeNotFoundException 
    {
        NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
        String olrFileName = nativeSys.getOLRConfigLocation("localnode", new Version());

        if (Trace.isLevelEnabled(5)) 
            Trace.out("olrFileName=" + olrFileName);
        File cnfgFile = new File(olrFileName);

        if (!cnfgFile.exists()) 
        {
            if (Trace.isLevelEnabled(5)) 
                Trace.out(olrFileName + " does not exist");
            throw new HAHomeNotFoundException(s_msgBundle.getMessage("9406", false, new Object[]{ olrFileName }));
            
        }
        if (Trace.isLevelEnabled(5)) 
            Trace.out("configFile=" + cnfgFile.getAbsolutePath());
        
        try {
            String olrCrsHomePropertyValue = Utils.getPropertyValue(cnfgFile.getAbsolutePath(), "crs_home", true);
            if (Trace.isLevelEnabled(5)) 
                Trace.out("crs_home=" + olrCrsHomePropertyValue);
            return olrCrsHomePropertyValue;            
        } 
        catch (FileNotFoundException fnfe) 
        {
            if (Trace.isLevelEnabled(5)) 
                Trace.out("FileNotFoundException is caught:" + fnfe.getMessage());
            throw new HAHomeNotFoundException(fnfe.getMessage());
        } 
        catch(IOException ie)
        {
            if (Trace.isLevelEnabled(5)) 
                Trace.out("IO Exception is caught");
            throw new HAHomeNotFoundException(ie.getMessage());
        }
    }
    
    /**
     * Looks up the user's shell from the seventh colon field, using /etc/passwd followed by ypcat
     * output. awk exits at the first matching line, so a local entry wins. The user name arrives
     * as $1: cmd[3] becomes $0 and cmd[4] becomes $1, and awk reads it through ENVIRON, so the
     * name is never part of the script text.
     */
    public static String getLoginShell()
    {
      
      
      String user = System.getProperty("user.name");
      String[] output = null;
              
      String[] error = null;
      
      String cmd[] = new String[5];
      
      cmd[0] = "/bin/sh";
      cmd[1] = "-c";
      
      cmd[2]="(/bin/cat /etc/passwd;/usr/bin/ypcat passwd)|U=\"$1\" /bin/awk -F: '{if ($1==ENVIRON[\"U\"]) {print $7;exit 0;} }'";
      cmd[3]="sh";
      cmd[4]=user;
      
      Trace.out("cmd[2] is: " + cmd[2]);

      RuntimeExec runtimeExec = new RuntimeExec(cmd, null,null);
      runtimeExec.runCommand();
      error = runtimeExec.getError();
      output = runtimeExec.getOutput();


        // An unknown user makes awk print nothing with exit 0, so empty output is treated as
        // failure just like a non-zero exit, and null is returned.
        if (runtimeExec.getExitValue() != 0 ||
        	output == null || output.length == 0)
        {
              VerificationLogData.logError(cmd[0]);
              if (runtimeExec.getExitValue() != 0)
                  Trace.out(5,"Non-zero exit for cmd: " + cmd[0]);
              if (output != null && output.length != 0)
              {
                  for (int j = 0; j < output.length; j ++)
                  {
                      VerificationLogData.logError(output[j]);
                      Trace.out(5, output[j]);
                  }
              }
              else
                  Trace.out(5,"output is NULL/EMPTY");
                  // Despite its indentation, this error-line loop runs whether or not there was
                  // output, before null is returned.
                  if (error != null && error.length != 0) 
                  {
                      for (int j = 0; j < error.length; j ++)
                      {
                          VerificationLogData.logError(error[j]);
                          Trace.out(5, error[j]);
                       }
                  }
                  return null;
              
          }
                Trace.out("Login shell for user '" +user +"' is: "+ output[0] );
                        
                    // Only the first line is returned, which is the shell from the first matching
                    // entry.
                    return output[0];

    }

    /**
     * True whenever os.name starts with "linux", in any case. No udev file or service is checked.
     */
    public static boolean isUDEVSupported()
    {
        if(getCurrentOS().toLowerCase().startsWith("linux"))
        {
            Trace.out("UDEV supported on this OS");
            return true;
        }
        
        return false;
    }
    
    /**
     * Gets the CRS home for the given node.
     * If the OLR config file doesn't exist on the node, the CRS home recorded
     * in the local inventory is returned; otherwise the crs_home property is
     * read from the OLR config of that node.
     */ 
    public static String getCRSHome(String node, Result result)
    {

        ErrorDescription errDesc = null;
        String inventoryFile = null;
        OUIData ouid = null;
        // An instance is needed only because getInventoryFileLocation is an instance method.
        sVerificationUtil sVerUtil = new sVerificationUtil();
        try
        {
          inventoryFile = sVerUtil.getInventoryFileLocation();
          ouid = OUIData.getInstance(inventoryFile);
        }
        catch (InvalidOUIInventoryDataException e)
        {
          // An unreadable inventory sets status 2, records and prints the message, and returns
          // null before any node is contacted.
          errDesc = new ErrorDescription(e.getMessage());
          result.addErrorDescription(errDesc);
          result.setStatus(2);
          ReportUtil.printError(e.getMessage());
          Trace.out(e);
          return null;
        }

        // A null OUIData sets status 2 but adds no error description.
        if (ouid == null)
        {
            Trace.out("sVerificationUtil::getCRSHome(node, result): ERROR instantiating the OUIData object");
            result.setStatus(2);
            return null;
        }



        NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
        String olrFileName = nativeSys.getOLRConfigLocation(node, new Version());

        boolean fileExist = false;
        if (Trace.isLevelEnabled(5)) 
            Trace.out("sVerificationUtil::olrFileName=" + olrFileName);
        // check if the OLR config file exists on the node
        try {
            // A RemoteDirException here is only traced. It leaves fileExist false, so the node is
            // then handled as having no OLR config.
            fileExist = nativeSys.pathExists( node, olrFileName, 2);
        }
        catch (RemoteDirException rde) {
            Trace.out(rde.getMessage());
        }

        if (!fileExist)
        {
            if (Trace.isLevelEnabled(5))
            {
                Trace.out(olrFileName +
                    " does not exist, Hence considering pre-TB returning CRS Home of Local Node.");
            }
            // In this case the value comes from the local inventory, so it does not depend on
            // which node was asked about.
            result.setStatus(1);
            VerificationLogData.logInfo("ouid.CRSHome:"+ouid.getCRSHomeLocation());
            return ouid.getCRSHomeLocation();

        }
        // the OLR config file exists, read crs_home from the OLR config of the node


        if (ouid.isCRSInstalledOnNode(node))
        {
            // The node is listed in the inventory as having CRS installed. Its own OLR config is
            // now the source.
            Trace.out("sVerificationUtil::CRS found installed  on node: " +
                      node);
            String olrCrsHome=null;

            // getOLRPropertyValue may add its own error descriptions. The status is then set to 1
            // or 2 here depending only on whether the value is non-empty.
            olrCrsHome =
                getOLRPropertyValue( node, "crs_home", result, true);
            if (VerificationUtil.isStringGood(olrCrsHome))
            {
                result.setStatus(1);
            }
            else
            {
                result.setStatus(2);
            }
            VerificationLogData.logInfo("olrCRSHome:"+olrCrsHome);

            return olrCrsHome;
        }
        else
        {
            Trace.out("sVerificationUtil::CRS wasn't found installed  on node: " +
                      node);
            // A node missing from the inventory gets message "7593" and status 2.
            errDesc =
                new ErrorDescription(
                    s_msgBundle.getMessage(
                        "7593",
                        false,
                        new String[]{
                            node}));

            result.addErrorDescription(errDesc);
            result.setStatus(2);
            return null;
        }
    }


    /**
     * Resolves a property from the OLR config on a node. The literal "localnode" is replaced by
     * the real local node name, so messages and the local copy's file name carry that name.
     * Failures set status 2 and return null.
     */
    public static String getOLRPropertyValue(String nodeName, 
                                             String propertyName, 
                                             Result result, 
                                             boolean ignoreCase)
    {
        String node = null;
        if("localnode".equalsIgnoreCase(nodeName))
        {        
            try 
            {
                //get the local node name
                node = VerificationUtil.getLocalNodename();
            } 
            catch (NodelistNotFoundException nlnfe) 
            {
                result.addErrorDescription(new ErrorDescription(nlnfe.getMessage()));
                result.setStatus(2);
                return null;
            }
        } 
        else
        {
          node = nodeName;
        }

        NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
        String olrFileName = nativeSys.getOLRConfigLocation(node, new Version());
        boolean fileExist = false;
        try 
        {
            // Unlike getCRSHome, a failure to check the path is reported on the result here and
            // ends the lookup.
            fileExist = nativeSys.pathExists( node, olrFileName, 2);
        } 
        catch (RemoteDirException rde) 
        {
            Trace.out(rde.getMessage());
            result.addErrorDescription(new ErrorDescription(rde.getMessage()));
            result.setStatus(2);
            return null;
        }
          
        if (!fileExist)
        {
            // A missing config file is reported with message "5311", which names both the file and
            // the node.
            String errMsg = s_msgBundle.getMessage("5311", true, new String[]{ olrFileName, node });
            result.addErrorDescription(new ErrorDescription(errMsg));
            result.setStatus(2);
            return null;
        }

        //Finally get the property value.
        String olrPropertyValue = getPropertyValue(node, olrFileName, propertyName, result, ignoreCase); 
        if(Trace.isLevelEnabled(5))
            Trace.out(propertyName + "=" + olrPropertyValue);
        
        // Status 1 is set only when nothing failed and the value is non-empty. An empty value with
        // no error leaves the caller's status unchanged.
        if (result.getStatus() != 2 &&
            VerificationUtil.isStringGood(olrPropertyValue))
        {
            result.setStatus(1);
        }
        
        VerificationLogData.logInfo("OLRPropterty:"+propertyName+" Value: "+olrPropertyValue);
        return olrPropertyValue;
    }


    /**
     * Copies a config file from the node into the local destination directory, reads one property
     * from the copy, then deletes the copy. Every failure sets status 2 and returns null.
     */
    public static String getPropertyValue(String nodeName, 
                                          String cnfgFilePath, 
                                          String propName, 
                                          Result result, 
                                          boolean ignoreCase)
    {
            
        ErrorDescription errDesc = null;
        String propValue = null;
        NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
        String destinationFullPath = null;

        // Any null or blank argument returns at once with status 2 and no error description.
        if(null == cnfgFilePath || 
           0 == cnfgFilePath.trim().length() || 
           null == propName || 
           0 == propName.trim().length() || 
           null == nodeName || 
           0 == nodeName.trim().length())
        {
            result.setStatus(2);
            return null;
        }
        
        // Only the name after the last separator is kept. "/etc/oracle/olr.loc" from node1 is
        // copied to getDestLoc() + "node1.olr.loc", so copies from different nodes do not collide.
        String shortFileName = cnfgFilePath.substring(cnfgFilePath.lastIndexOf(File.separator)+1);
        destinationFullPath = VerificationUtil.getDestLoc() + nodeName + "." + shortFileName; 
        File localCnfgFileCopy = new File(destinationFullPath);
        
        //the empty file is put initially so that if there is failure to
            //copy the file, the absolutePath will be still good for reporting

            //Create empty file
            try
            {
                // createNewFile returns false without error when the file already exists, so an
                // earlier copy at that name is simply reused as the target.
                localCnfgFileCopy.createNewFile();
            } 
            catch(Exception e)
            {
                Trace.out("Error creating file" + destinationFullPath);
                Trace.out( e.getMessage() );
                errDesc = new ErrorDescription(
                    s_msgBundle.
                        getMessage(
                            "7706",
                            false, 
                            new String[]{ destinationFullPath } ));
                        result.addErrorDescription(errDesc);
                        result.setStatus(2);
                        return null;
            }

        // copyFile reports nothing back here. Whether the copy worked is judged only by the file
        // checks and the read that follow.
        nativeSys.copyFile(nodeName, cnfgFilePath, "localnode", destinationFullPath);
        
        if ( false == localCnfgFileCopy.exists() )
        {
                if(Trace.isLevelEnabled(5))
                {
                    Trace.out(destinationFullPath + " does not exist");
                }
                errDesc = new ErrorDescription( s_msgBundle.getMessage("5311", false, 
                                                                       new String[]{destinationFullPath, nodeName }));
                result.addErrorDescription(errDesc);
                result.setStatus(2);
                return null;
        }
                
        //Finally get the property value.
        try
        {
            // ignoreCase decides whether the key must match exactly. A FileNotFoundException and
            // other IO errors are reported differently below.
            propValue = Utils.getPropertyValue(localCnfgFileCopy.getAbsolutePath(), propName,ignoreCase);
        }
        catch( FileNotFoundException e )
        {
            errDesc = new ErrorDescription(
                s_msgBundle.getMessage(
                    "5311",
                    false,
                    new String[]{
                        localCnfgFileCopy.getAbsolutePath(),
                        nodeName}));
            result.addErrorDescription(errDesc);
            result.setStatus(2);
            ReportUtil.printError(e.getMessage());
            Trace.out( e );
            return null;
        }
        catch( IOException e )
        {
                errDesc = new ErrorDescription(e.getMessage());
                result.addErrorDescription(errDesc);
                ReportUtil.printError(e.getMessage());
                Trace.out( e );
                result.setStatus(2);
                return null;
        }
        // The local copy is removed only on this success path. The error returns above leave it in
        // place.
        nativeSys.removeFile("localnode", localCnfgFileCopy.getAbsolutePath());
        VerificationLogData.logInfo("Propterty:"+propName+" Value: "+propValue);
        return propValue;
        
    }
    
    public static String getTZFileLoc() {
        return TZ_FILE_LOC;
    }

    public static String getCSSDFileLoc() {
        return CSSDPATH;
    }

    /**
     * A single entry holding the variable name with its '=' sign and no value.
     */
    public static String[] getLdLibraryStrings()
    {
        return new String[] {"LD_LIBRARY_PATH="};
    }

    /**
     * Always false, whatever node is given.
     */
    public static boolean isAutoMountEnabled(String node)
    {
      Trace.out("NOT SUPPORTED ON UNIX!");
      return false;
    }
    
    /**
     * True if either xdpyinfo location produces output. The /usr/bin one is tried first.
     */
    public static boolean isDisplayEnabled() {
        boolean displayEnabled = isDisplayEnabled(XDPYINFO_COMMAND);
        if(displayEnabled)
        {
            // got displayEnabled on /usr/bin/xdpyinfo return true
            return displayEnabled;
        }
        // Try /usr/X11R6/bin/xdpyinfo
        return isDisplayEnabled(XDPYINFO_COMMAND_X11R6);
        
    }
    
    /*
    Runs the given display check command and reports whether it produced output.
    */
    private static boolean isDisplayEnabled(String displayCheckCommand) {
        // Success requires both a true status and at least one output line. The text itself is not
        // inspected.
        NativeSystem nativeSystem = (new SystemFactory()).CreateSystem();
        NativeResult result = new NativeResult();
        
        nativeSystem.runRemoteExecCmd(displayCheckCommand, null, null, result);

        if(result.getStatus()) {
            String[] res = result.getResultString();
            if ((res != null && res.length > 0))
                return true;
            else {
                Trace.out("DISPLAY variable is not set properly");
                return false;
            }
        }
        else {
            Trace.out("DISPLAY variable is not set properly");
            return false;
        }
    }
    
    /**
     * Runs "id root" and takes the second space-separated field, then the text between its first
     * '(' and ')'. "uid=0(root) gid=0(root) groups=0(root)" yields "root". An IOException is
     * recorded on rootGrpRS and null is returned; so is an interruption.
     */
    static String getLocalRootGroup(ResultSet rootGrpRS)
    {
        // the group name is taken from the output of "id root"
        String cmd = "/usr/bin/id root";
        Runtime r = Runtime.getRuntime();
        StringBuffer sb = new StringBuffer();

        try{
            Process p = r.exec(cmd);
            InputStream is = p.getInputStream();
            int c;
            // Output is read one byte at a time, and each byte is cast to a char. That is enough
            // for the ASCII names id prints.
            while ((c = is.read()) != -1)
            {
            sb.append((char)c);
            }
            is.close();
            p.getErrorStream().close();
            p.getOutputStream().close();
            p.waitFor();
        }catch(IOException | InterruptedException e){
            Trace.out(e.getMessage());
            rootGrpRS.addErrorDescription(new ErrorDescription(e.getMessage()));
            return null;
        }

        String gidField = sb.toString().split(" ")[1];
        return gidField.substring(gidField.indexOf('(')+1, gidField.indexOf(')'));
    }
    /**
     * The fixed superuser name, the same value as STR_USMDEV_OWNER.
     */
    public static String getRootUsername()
    {
        return ROOT_USER;
    }

    /**
     * Not supported on Unix; always returns null.
     */
    public static DiskInfoResultSet getDiskInfoForPath(String[] nodeList, String path)
        throws InvalidPathException
    {
        Trace.out("NOT SUPPORTED ON UNIX!");
        return null;
    }
        
    /**
     * Checks the file /opt/oracle.cellos/ORACLE_CELL_OS_IS_SETUP to identify
     * an Exadata system.
     * 
     * returns true if /opt/oracle.cellos/ORACLE_CELL_OS_IS_SETUP exists; otherwise false
     */
    public static boolean isExadataSystem()
    {
        // Only the existence of the marker file decides the result; its contents are never read.
        return new File(EXADATA_FILE).exists();

    }
    /**
     * The first existing file in ODA_FILE_ARR returns true. Each file checked before it is traced
     * as missing.
     */
    public static boolean isODASystem( )
    {
        for(String file:ODA_FILE_ARR )
        {
            if(new File(file).exists())
            {
                Trace.out("ODA file '"+file+"' exists");
                return true;
            }
            Trace.out("ODA file '"+file+"' does not exist");
        }
        return false;
    }

    /** check if ASMLib is installed on one or more nodes, indicating installation inconsistency**/

    public static boolean isASMLibInstallConsistent(String[] nodeList, ResultSet asmLibInstallRsltSet,
                                                    Vector<String> asmLibNotInstallNodes, Vector<String> operationFailedNode)
    {
        // The install state counts as consistent when the init script is present on all nodes or
        // absent on all of them. The nodes are added to the caller's vectors according to the
        // status each one reports.
        Trace.out("ENTRY");
        boolean isASMLibInst=false;
        // An empty or null node list returns false without touching any result set or vector.
        if(null == nodeList || 0 ==  nodeList.length )
        {
            return isASMLibInst;
        }
        // A null set is replaced by a local one. Results then go nowhere the caller can see, but
        // the return value is still computed.
        if(null == asmLibInstallRsltSet)
        {
            asmLibInstallRsltSet = new ResultSet();
        }
        if (m_asmLibInstallRsltSet != null)
        {
            Set<String> resultAvailableNodes = new HashSet<String>();
            try
            {
                if (m_asmLibInstallRsltSet.hasNodeResults())
                {
                    for (VerificationResult nodeResult : m_asmLibInstallRsltSet.getNodeResults())
                    {
                        resultAvailableNodes.add(nodeResult.getNode());
                    }
                    // The cache is reused only for the same nodes. A cache for {n1,n2,n3} and a
                    // request for {n1,n2} or one that adds n4 force a fresh check.
                    if(resultAvailableNodes.size()==nodeList.length&& resultAvailableNodes.containsAll(Arrays.asList(nodeList)))
                    {
                        Trace.out("Returning based on the earlier validation of ASMLib install consistency on nodes "+VerificationUtil.strArr2List(nodeList));
                        VerificationLogData.log("Returning based on the earlier validation of ASMLib install consistency on nodes "+VerificationUtil.strArr2List(nodeList));
                        asmLibInstallRsltSet.uploadResultSet(m_asmLibInstallRsltSet);
                    }
                    else
                    {
                        Trace.out("retrieving the status of ASMLib consistency again as the method was called with different node list earlier \n"+"Current node list ="+VerificationUtil.strArr2List(nodeList)+"\nPrevious node list="+resultAvailableNodes);
                        // Clearing the cache here makes the block below run the file check again
                        // for the current list.
                        m_asmLibInstallRsltSet= null;
                    }
                }
            }
            catch (NodeResultsUnavailableException e)
            {
                Trace.out("Caught NodeResultsUnavailableException - ignoring");
                m_asmLibInstallRsltSet= null;
            }
        }
        if(m_asmLibInstallRsltSet == null)
        {
            // The fresh check tests for the init script on every node. The cache keeps the raw
            // per-node results, and they are copied into the caller's set.
            m_asmLibInstallRsltSet = new ResultSet();
            GlobalExecution globalExec = new GlobalExecution();
            globalExec.checkFileExistence(nodeList, m_asmLibInitDPath, m_asmLibInstallRsltSet);
            asmLibInstallRsltSet.uploadResultSet(m_asmLibInstallRsltSet);
        }
        if(asmLibInstallRsltSet.allSuccess())
        {
             Trace.out("ASMLib is found installed on all the nodes : "+ VerificationUtil.strArr2List(nodeList) );
             VerificationLogData.logFine("ASMLib is found installed on all the nodes : "+VerificationUtil.strArr2List(nodeList));
             isASMLibInst = true;
        }
        else
        {
            // In the results, status 1 means the file was found and 3 means it was not. Any other
            // status is recorded as a node whose state could not be determined, with message
            // "10108".
            Hashtable htInst = asmLibInstallRsltSet.getResultTable();
            Enumeration e = htInst.keys();
            while (e.hasMoreElements())
            {
                String node = (String) e.nextElement();
                Result resultNode = (Result)htInst.get(node);
                if(resultNode.getStatus() == 1)
                 {
                     Trace.out("ASMLib is found installed on node ("+node+")");
                     VerificationLogData.logFine("ASMLib is found installed on node ("+node+")");

                }
                else if(resultNode.getStatus() == 3)
                {
                    Trace.out("ASMLib not found installed on node ("+node+")");
                    VerificationLogData.logFine("ASMLib not found installed on node ("+node+")");
                    asmLibNotInstallNodes.add(node);
                    String errMsg = s_msgBundle.getMessage("10106", true, new String[]{ node });
                    asmLibInstallRsltSet.addErrorDescription(node, new ErrorDescription(errMsg));
                }
                else
                {
                    operationFailedNode.add(node);
                    Trace.out("Failed to determine the status of ASMLib installation on node ("+node+")");
                    VerificationLogData.logFine("Failed to determine the status of ASMLib installation on node ("+node+")");
                    String errMsg = s_msgBundle.getMessage("10108", true, new String[]{ node });
                    asmLibInstallRsltSet.addErrorDescription(node, new ErrorDescription(errMsg));
                }
            }

            // A mixed state returns false. If every node lacks the script, the state is
            // consistent: the error entries are replaced with a status-1 result per node, so three
            // nodes all missing it give true, but two of three give false.
            if(asmLibNotInstallNodes.size() == nodeList.length)
            {
                isASMLibInst = true;
                Trace.out("ASMLib is not installed on any of the nodes : "+ VerificationUtil.strArr2List(nodeList));
                 VerificationLogData.logFine("ASMLib is not installed on any of the nodes : "+VerificationUtil.strArr2List(nodeList));
                asmLibInstallRsltSet.clear();
                Result nodeResult = null;
                for( String node: nodeList )
                {
                    nodeResult = new Result(node);
                    nodeResult.setStatus(1);
                    asmLibInstallRsltSet.addResult(node, nodeResult );
                }

            }

        }
        Trace.out("EXIT");
        return isASMLibInst;

    }

    /**
     * Checks for the mount path on every node. The per-node sorting and the all-missing rule match
     * the install check, but there is no cache and failures are logged as errors.
     */
    public static boolean isASMLibConfiguredConsistently(String[] nodeList, ResultSet asmLibconfiguredRsltSet,
                                                         Vector<String> asmLibNotConfiguredNodes, Vector<String> operationFailedNode)
    {
        Trace.out("ENTRY");
        boolean isASMLibConfig=false;
        if(null == nodeList || 0 ==  nodeList.length )
        {
            return isASMLibConfig;
        }
        if(null == asmLibconfiguredRsltSet)
        {
            asmLibconfiguredRsltSet = new ResultSet();
        }
        GlobalExecution  globalExec = new GlobalExecution();
        // The caller's set receives the raw results, and those results also drive the per-node
        // sorting below.
        globalExec.checkFileExistence(nodeList, m_asmLibMountPath, asmLibconfiguredRsltSet);
        if(asmLibconfiguredRsltSet.allSuccess())
        {
             Trace.out("ASMLib found configured on all the nodes : "+ VerificationUtil.strArr2List(nodeList) );
             VerificationLogData.logFine("ASMLib found configured on all the nodes : "+VerificationUtil.strArr2List(nodeList));
             isASMLibConfig = true;
        }
        else
        {
            Hashtable htConf = asmLibconfiguredRsltSet.getResultTable();
            Enumeration e = htConf.keys();
            while (e.hasMoreElements())
            {
                String node = (String) e.nextElement();
                Result resultNode = (Result)htConf.get(node);
                if(resultNode.getStatus() == 1)
                 {
                     Trace.out("ASMLib found configured on node ("+node+")");
                     VerificationLogData.logFine("ASMLib found configured on node ("+node+")");
                }
                else if (resultNode.getStatus() == 3)
                {
                    asmLibNotConfiguredNodes.add(node);
                    Trace.out("ASMLib not found configured on node ("+node+")");
                    VerificationLogData.logError("ASMLib not found configured on node ("+node+")");
                    String errMsg = s_msgBundle.getMessage("10110", true, new String[]{ node });
                    asmLibconfiguredRsltSet.addErrorDescription(node, new ErrorDescription(errMsg));
                }
                else
                {
                    operationFailedNode.add(node);
                    Trace.out("Failed to determine the status of ASMLib configuration on node ("+node+")");
                    VerificationLogData.logError("Failed to determine the status of ASMLib configuration on node ("+node+")");
                    String errMsg = s_gMsgBundle.getMessage("10120", true, new String[]{ node });
                    asmLibconfiguredRsltSet.addErrorDescription(node, new ErrorDescription(errMsg));
                }
            }
            // When the mount path is missing everywhere, the result is true and every node is
            // recorded with status 1, as in the install check.
            if(asmLibNotConfiguredNodes.size() == nodeList.length)
            {
                isASMLibConfig = true;
                Trace.out("ASMLib is not configured on any of the nodes : "+ VerificationUtil.strArr2List(nodeList));
                 VerificationLogData.logFine("ASMLib is not configured on any of the nodes : "+VerificationUtil.strArr2List(nodeList));
                asmLibconfiguredRsltSet.clear();
                Result nodeResult = null;
                for( String node: nodeList )
                {
                    nodeResult = new Result(node);
                    nodeResult.setStatus(1);
                    asmLibconfiguredRsltSet.addResult(node, nodeResult );
                }

            }
        }
        Trace.out("EXIT");
        return isASMLibConfig;

    }

    /**
     * True only when the install state is consistent and the mount path exists on every node. A
     * consistent state with the path missing everywhere returns false through the check below.
     */
    public static boolean isASMLibConfigured(String[] nodeList)
    {
        ResultSet asmLibChkRsltSet = new ResultSet();
        Vector<String> asmLibNotInstallNodes=new Vector<String>();
        Vector<String> operationFailedNodes=new Vector<String>();
        Vector<String> asmLibNotConfigNodes=new Vector<String>();
        boolean isConfigConsistent = false;
        Trace.out("checking if installation is consistent");
        boolean isInstallConsistent = sVerificationUtil.isASMLibInstallConsistent(nodeList,asmLibChkRsltSet,asmLibNotInstallNodes,operationFailedNodes);
        if(!isInstallConsistent)
        {
          Trace.out("install not consistent");
          return false;
        }
        Trace.out("checking if configuration is consistent");
        // The shared result set is cleared so the configuration check starts empty.
        // operationFailedNodes keeps collecting across both checks.
        asmLibChkRsltSet.clear();
        isConfigConsistent = sVerificationUtil.isASMLibConfiguredConsistently(nodeList, asmLibChkRsltSet, asmLibNotConfigNodes, operationFailedNodes);
        // isConfigConsistent can be true either because every node has the path or because none
        // has it. A non-empty missing list means the second case, which is not configured.
        if(isConfigConsistent && asmLibNotConfigNodes.size()>0)
        {
          Trace.out("ASMLib is not configured on nodes "+ asmLibNotConfigNodes);
          return false;
        }
        return isConfigConsistent;
    }

    /**
     * Joins giHome, "bin" and the executable name resolved at class load. A giHome ending in a
     * separator gives a doubled separator.
     */
    public static String getAFDDriverCommandPath(String giHome) {
        return giHome + VerificationConstants.FILE_SEPARATOR + "bin" + VerificationConstants.FILE_SEPARATOR + m_afdDriverStateCommand;
    }

    public static String getAFDToolCommandPath(String giHome) {
        return giHome + VerificationConstants.FILE_SEPARATOR + "bin" + VerificationConstants.FILE_SEPARATOR + m_afdToolCommand;
    }

   /**
    * Runs nslookup for nodeName on localHost, with an AAAA query when isIPV6 is set, and collects
    * addresses from the output. Only an exit status of "0" leads to parsing, and the list is empty
    * otherwise.
    */
   public static List<String> getNSLookupIPAddresses(String nodeName, String localHost, boolean isIPV6)
    {
    	GlobalExecution globalExec = new GlobalExecution();
    	sCommandsUtil cmdsUtil=new sCommandsUtil();
    	List<String> nsIPAddrs = new ArrayList<String>();
    	ResultSet nameSrvcRsltSet = new ResultSet();

    	String cmd = null;
    	if (isIPV6)
    	{
    		cmd = cmdsUtil.getNslookup() + " -type=AAAA "+nodeName;
    	}
    	else
    	{
    		cmd = cmdsUtil.getNslookup() + " "+nodeName;
    	}
        Trace.out("Running CMD: " + cmd + "\n on Node: " + localHost);	
        
    	Hashtable nsLookupOutput = globalExec.runExeWithOutput(new String[]{localHost}, cmd, nameSrvcRsltSet);
    	// The per-host output packs both the value and the exit status. fetchVerificationValue and
    	// fetchVerificationResult split it into the two parts.
    	String output = (String)nsLookupOutput.get(localHost);
    	String cmdOutput = VerificationUtil.fetchVerificationValue(output);
    	String exitStat = VerificationUtil.fetchVerificationResult(output);

    	if((exitStat != null) && exitStat.contentEquals("0"))
    	{
    		Trace.out("nslookup command succeeded");
    		String[] nsOutputLines = VerificationUtil.string2strArr(cmdOutput,VerificationUtil.LINE_SEPARATOR);
    		int count = nsOutputLines.length;

    		for(int i=0; i < count; i++)
    		{
    			String outLine = nsOutputLines[i];
    			Trace.out("nslookup outputLine: \n"+outLine);
    			String[] outLineArray = VerificationUtil.string2strArr(outLine, " ");

    			// Two output forms are accepted. One is a "Name:" line for the node followed by an
    			// "Address:" line; the other is the single-line form in the comment below.
    			// startsWith lets "node1" match "node1.example".
    			if (outLineArray.length > 1 && 
    					outLineArray[0].trim().startsWith("Name:") && 
    					outLineArray[1].trim().startsWith(nodeName))
    			{
    				// The index is moved forward so the address line is read here and is not
    				// examined again as a possible name line.
    				i++;
    				//the next line holds the IP address
    				String addrLine = nsOutputLines[i];
    				Trace.out("nslookup outputLine2: \n"+addrLine);
    				String[] addrLineArray = VerificationUtil.string2strArr(addrLine, ":");
    				if (addrLineArray.length > 1 && addrLineArray[0].trim().startsWith("Address"))
    				{
    					Trace.out("Adding name: '"     + outLineArray[1] + "'" + 
    							" and IP addr: '"  + addrLineArray[1] + "'" + " from nslookup");
    					nsIPAddrs.add(addrLineArray[1].trim());
    				}
    			}
    			else if (outLineArray.length > 4 && outLineArray[0].trim().startsWith(nodeName) )
    			{
    				//line of the form
    				//'host1.example   has   AAAA   address   fe80::214:5eff:fe58:df88'
    				if (outLineArray[1].trim().equals("has") &&
    						outLineArray[2].trim().equals("AAAA") &&
    						outLineArray[3].trim().equals("address"))
    				{
    					// The fifth whitespace-separated field of the single-line form is the
    					// address.
    					Trace.out("Adding IP addr: '" + outLineArray[4] + "' from nslookup");
    					nsIPAddrs.add(outLineArray[4].trim());    					
    				}
    				else
    				{
    					Trace.out("could not understand : " + outLineArray[0]);
    				}
    			}
    		}
    	}
    	// The list is empty when the command failed or no line matched. Addresses keep the order
    	// in which they appeared.
    	return nsIPAddrs;
    }

	 /**
	  * Fixed directory returned without checking that it exists.
	  */
	 public static String getDomainSocketsDir() {

        return "/var/tmp/.oracle";
    }

    /**
     * Fixed inittab path. The file is not read here.
     */
    public static String getInitTabLoc()
    {
        return "/etc/inittab";
    }

    /**
     * Fixed init script directory, the parent of both CSSDPATH and the helper init script.
     */
    public static String getInitdLoc()
    {
        return "/etc/init.d";
    }
}
