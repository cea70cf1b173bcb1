/*
 * Checks the voting disk configuration of a cluster and records the outcome per node in the
 * inherited m_resultSet. performTask first picks the nodes to check: either the given node list,
 * or the nodes with CRS installed, narrowed to hub nodes in a big cluster. It then gathers voting
 * disk locations from cluster data, from a remote node, or from values set earlier with
 * setDiskList or setDiskPaths. It sorts them into ASM, stamp and plain lists and resolves stamps
 * to device paths. Plain locations are checked for consistent storage type, sharedness, a minimum
 * count of unique locations, and owner, group and permissions; ASM disk groups are checked on
 * every node. The setters must be called before performTask, because it reads their fields only
 * once, at the start of each step.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.cluster.common.NodeRole;
import oracle.cluster.verification.NodeRoleCapability;
import oracle.cluster.verification.OracleFileType;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.common.CVUException;
import oracle.cluster.verification.nodemgr.NodeManagerException;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.NoSuchCRSHomeException;
import oracle.ops.mgmt.cluster.NoSuchExecutableException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.cluster.VoteDiskInfo;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.RunGenericCommand;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.ASMDiskGroup;
import oracle.ops.verification.framework.storage.StorageException;
import oracle.ops.verification.framework.storage.StorageInfo;
import oracle.ops.verification.framework.storage.StorageUtil;
import oracle.ops.verification.framework.storage.TypeFinder;
import oracle.ops.verification.framework.storage.VerifyStorage;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtil;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtilException;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.FileInfo;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.MultiNodeException;

/**
 * Runs as one verification task; all setters only store flags or inputs, and performTask does the
 * work in a fixed order of node selection, location collection, stamp resolution, per-location
 * storage checks, attribute checks and the ASM disk group check.
 */
public class TaskVotingDisk extends Task {

    /**
     * Outside prereq mode performTask overwrites this with locations read from the cluster. Each
     * entry whose isASMPath() returns 1 is grouped by disk group; an entry whose path contains
     * "ORCL:" or "AFD:" is treated as a stamp; any other entry is treated as a plain location.
     */
    private VoteDiskInfo[] m_voteDiskList = null;

    /**
     * When true and m_isUpgrade is false, the node list is used without the CRS install check.
     * When true, the voting disk locations come from the setters instead of the cluster, and
     * owner, group and permissions are passed as null unless m_isAddNode is set.
     */
    private boolean m_isPreReq = false;

    /**
     * Read only together with m_usingASM and m_isUpgrade, to decide whether the ASM disk group
     * check runs during an upgrade.
     */
    private boolean m_isRolling = false;

    /**
     * When true, CRS installation is checked even in prereq mode, plain locations keep their
     * configured path instead of the resolved storage path, and the ASM disk group check runs only
     * if m_isRolling is also set.
     */
    private boolean m_isUpgrade = false;

    /**
     * Only setAddNode sets this, and nothing clears it. It enables the check for at least two
     * hub-capable nodes, skips sharedness for OCFS on non-Unix systems, and forces expected owner,
     * group and permissions to be computed.
     */
    private boolean m_isAddNode = false;

    /**
     * Only ever set to true, and performTask does not reset it. When true it suppresses the count
     * warning and, outside prereq and upgrade mode, enables the ASM disk group check.
     */
    private boolean m_usingASM = false;

    /**
     * Plain strings classified with VerificationUtil.isASMPath; ASM-looking ones go to a list that
     * is only traced, so they never reach the disk group check.
     */
    private String[] m_voteDiskPaths = null;

    /**
     * Unique paths of the ASM-flagged VoteDiskInfo entries, in first-seen order. These paths are
     * skipped by the sharedness check. Later they are appended to the location list for the owner,
     * group and permissions check, unless VerificationUtil.isASMPath reports them as ASM paths.
     */
    private List<String> m_vdiASMPaths = new ArrayList<>();

    /**
     * Set to true only on the early return taken when no active CRS version object is found.
     */
    private boolean m_couldNotFindCRSVersion = false;

    /**
     * Compared against "12.1" through VerificationUtil.isVersionPost; if it is later, a RAW
     * storage entry seen after a location's first entry fails that location.
     */
    private String m_destinationVersion;

    /**
     * Delegates with a null handler and completion action 1, then assigns the node list afterward,
     * because the delegated constructor does not take one.
     */
    public TaskVotingDisk( String[] nodeList ) {
        this( ( MultiTaskHandler )null, 1 );

        m_nodeList = nodeList;

        // So Default status is success
        m_resultSet.setStatus( 1 );
    }

    /**
     * Builds the object exactly as the node-list-only constructor does, delegating with a null
     * handler.
     */
    public TaskVotingDisk( String[] nodeList, MultiTaskHandler multiTaskHandler ) {
        this( ( MultiTaskHandler )null, 1 );

        m_nodeList = nodeList;

        // So Default status is success
        m_resultSet.setStatus( 1 );
    }

    /**
     * Uses completion action 1 and leaves m_nodeList to be set by the inherited state.
     */
    public TaskVotingDisk( MultiTaskHandler multiTaskHandler ) {
        this( multiTaskHandler, 1 );
    }

    public TaskVotingDisk( MultiTaskHandler multiTaskHandler, int actionOnCompletion ) {
        super( multiTaskHandler, actionOnCompletion );
    }

    /**
     * Must be set before performTask. It changes both which nodes are checked and where the voting
     * disk locations come from.
     */
    public void setPreReq( boolean isPreReq ) {
        m_isPreReq = isPreReq;
    }

    /**
     * <p>
     * This Method sets the array of Vote Disk location paths to the supplied
     * argument. Only one of setDiskList(), setDiskPaths() or setPreReq(true) should
     * be invoked for this object.
     * </p>
     * @param vdPaths the array of Vote Disk location path Strings
     * @see #setPreReq(boolean)
     */
    public void setDiskPaths( String[] vdPaths ) {
        // Read only in the prereq branch of performTask, and only when m_voteDiskList is null.
        m_voteDiskPaths = vdPaths;
    }

    /**
     * <p>
     * This Method sets the list of Vote Disks to the supplied argument. Only one of
     * setDiskList(), setDiskPaths() or setPreReq(true) should be invoked for this
     * object.
     * </p>
     * @param vdList the array of Vote Disk Objects
     * @see #setPreReq(boolean)
     */
    public void setDiskList( VoteDiskInfo[] vdList ) {
        // In the prereq branch this list takes precedence over setDiskPaths. Outside prereq mode
        // performTask replaces it with the cluster's own list.
        m_voteDiskList = vdList;
    }

    /**
     * Matters only when m_usingASM and m_isUpgrade are both true; then it enables the ASM disk
     * group check.
     */
    public void setisRolling( boolean isRolling ) {
        m_isRolling = isRolling;
    }

    public void setisUpgrade( boolean isUpgrade ) {
        m_isUpgrade = isUpgrade;
    }

    /**
     * Returns true once a performTask run has returned false because no active CRS version could
     * be obtained; it is never set back to false.
     */
    public boolean isM_couldNotFindCRSVersion() {
        return this.m_couldNotFindCRSVersion;
    }

    /**
     * Returns true when the final m_resultSet reports all success, and also on two early passes:
     * add node with fewer than two hub-capable nodes, and prereq mode with no locations supplied.
     * Every other early return is false and records a status for the nodes involved. Steps that
     * run later see lists changed by earlier steps, so their order matters.
     */
    @Override
    public boolean performTask()  {
        String cause = null;
        ErrorDescription errDesc = null;
        StorageInfo stInfo = null;
        String[] validNodes = null;
        String notSharedMsg = null;
        // voteDskLocs holds plain locations and is rewritten in place with resolved storage paths.
        // voteDskLocs_orig keeps the configured form at the same index, for messages. uniqueLocs
        // counts distinct filesystems or raw devices for the count rule. vdiGroups maps each ASM
        // disk group to its voting disk paths.
        List<String> voteDskLocs = new ArrayList<String>();
        List<String> voteDskLocsASM = new ArrayList<String>();
        List<String> voteDskLocsSTAMP = new ArrayList<String>();
        List<String> voteDskLocs_orig = new ArrayList<String>();
        Vector<String> uniqueLocs = new Vector<String>();
        Hashtable<String,List<String>> vdiGroups = new Hashtable<String,List<String>>();
        Vector<String> failNodeVect = new Vector<String> ();
        Vector<String> succNodeVect = new Vector<String> ();
        // Set only for OCFS or OCFS2 storage on a non-Unix system during add node; it then keeps
        // attribute results from being uploaded or reported as failures.
        boolean isNTAddNodeOCFS = false;
        NativeSystem nativeSystem = new SystemFactory().CreateSystem();



        Trace.out( "ENTRY" );

        // Each run starts from status 1, the success default, before any step adds node results.
        m_resultSet.setStatus( 1 );

        ReportUtil.sureprintln( Task.LSEP +
                                s_msgBundle.getMessage( "5429", false ) );

        // Big cluster mode restricts later checks to hub nodes and changes where the voting disk
        // list is read from.
        boolean isBigCluster = m_nodeMgr.isBigCluster();

        // In plain prereq mode CRS may not be installed yet, so every listed node is checked.
        // Otherwise only nodes where CRS is found are kept, and a warning lists the dropped and
        // kept nodes.
        if ( m_isPreReq && !m_isUpgrade) {
            validNodes = m_nodeList;
        } else {
            VerificationUtil.isCRSInstalled( m_nodeList, succNodeVect, failNodeVect );
            // If no node has CRS, validNodes stays null, and the run fails at the null check below
            // unless the big cluster branch returns first.
            if ( succNodeVect.size() != 0 ) {
                validNodes = succNodeVect.toArray( new String[succNodeVect.size()] );
                if ( failNodeVect.size() != 0 ) {
                    ReportUtil.printWarning( s_msgBundle.getMessage( "4038", true ) );
                    ReportUtil.sureprintNodelist( failNodeVect );
                    ReportUtil.sureprintln( s_msgBundle.getMessage( "0008", false ) );
                    ReportUtil.sureprintNodelist( validNodes );
                }
            }
        }
        // if it is big cluster, we should only focus on those nodes that
        // are HUB-Capable
        if ( isBigCluster ) {
            String[] validHubNodes = null;
            String[] validRIMNodes = null;
            String[] allHubNodes = null;
            String[] allRIMNodes = null;

            // if task is called for addnode, check whether at least two
            // hub capable nodes are available
            if ( m_isAddNode ) {
                try {
                    allHubNodes = m_nodeMgr.getHubCapableNodes( m_nodeList );
                    Trace.out( "HubCapableNodes are: " + VerificationUtil.strArr2List( allHubNodes ) );
                    // With fewer than two hub-capable nodes the task prints message 5432 and
                    // returns true without running any voting disk check.
                    if ( allHubNodes == null || allHubNodes.length < 2 ) {
                        ReportUtil.sureprintln( Task.LSEP +
                                                s_msgBundle.getMessage( "5432", false ) );
                        return true;
                    }
                } catch ( NodeManagerException e ) {
                    Trace.out( "Node manger exception " + e.getMessage() );
                }
            } else {
                // Outside add node, hub and RIM names come from CVUHelperUtil by role, not from
                // m_nodeList, so the filter below intersects the two.
                allHubNodes = CVUHelperUtil.getNodeNames( NodeRole.HUB );
                allRIMNodes = CVUHelperUtil.getNodeNames( NodeRole.RIM );
            }

            // failing if no valid HUB nodes
            if ( allHubNodes == null || allHubNodes.length == 0 ) {
                String failMsg = Task.LSEP + s_gMsgBundle.getMessage( "1051", true ) + Task.LSEP +
                    s_msgBundle.getMessage( "5447", true );
                ReportUtil.printError( failMsg );
                errDesc = new ErrorDescription( failMsg );
                m_resultSet.addErrorDescription( errDesc );
                m_resultSet.addResult( m_nodeList, 2 );
                Trace.out( "No valid HUB nodes found." );
                return false;
            }

            // Example: validNodes {n1,n2,n3} and allHubNodes {n1,n3,n4} give validHubNodes
            // {n1,n3}. The list is cleared so that it can be reused for the RIM filter.
            if ( validNodes != null ) {
                // filter HUB nodes from nodes for which CRS home is obtained
                List<String> validNodeList = new ArrayList<String>();
                validNodeList.addAll( Arrays.asList( validNodes ) );
                validNodeList.retainAll( Arrays.asList( allHubNodes ) );
                validHubNodes = validNodeList.toArray( new String[0] );
                validNodeList.clear();

                // filter RIM nodes from nodes for which CRS home is obtained
                if ( allRIMNodes != null ) {
                    validNodeList.addAll( Arrays.asList( validNodes ) );
                    validNodeList.retainAll( Arrays.asList( allRIMNodes ) );
                    validRIMNodes = validNodeList.toArray( new String[0] );

                    // upload status for RIM nodes
                    m_resultSet.addResult( validRIMNodes, 1 );
                }

                // set validNodes to the valid HUB nodes
                validNodes = validHubNodes;
            }
        }

        // If no nodes are valid, fail.
        if ( validNodes == null ) {
            notSharedMsg = Task.LSEP + s_msgBundle.getMessage( "4037", true ) + Task.LSEP +
                s_msgBundle.getMessage( "5447", true );
            ReportUtil.printError( notSharedMsg );
            errDesc = new ErrorDescription( notSharedMsg );
            m_resultSet.addErrorDescription( errDesc );
            m_resultSet.addResult( m_nodeList, 2 );
            Trace.out( "No valid nodes found." );
            return false;
        }

        // Base error with message 5431. Exception handlers below append their cause to it, so each
        // failure message starts with the same headline.
        errDesc = new ErrorDescription( "5431", s_msgBundle );

        // Get a Version object representing the active version of CRS
        Version verCRSActive = VerificationUtil.getCRSActiveVersionObj();

        // If no active version of CRS is found, get out.
        if ( verCRSActive == null ) {
            cause = s_msgBundle.getMessage( "5434", true );
            ReportUtil.printError( cause );

            ReportUtil.sureprintln( Task.LSEP + s_msgBundle.getMessage( "5431", true ) );

            // Upload status for HUB nodes
            // Needed when we do this task in Big Clusters
            m_resultSet.addResult( m_nodeList, 2 );

            // Create ErrorDescription Object from ExceptionMessage
            errDesc.setErrorMessage( errDesc.getErrorMessage() + Task.LSEP +
                                     cause );

            // upload ErrorDescription for each node
            m_resultSet.addErrorDescription( errDesc );
            Trace.out( "No active CRS version found." );
            m_couldNotFindCRSVersion = true;
            return false;

        }

        // Outside prereq mode the locations are read from the cluster, and any failure in reading
        // them ends the run with status 2 for m_nodeList.
        if ( !m_isPreReq ) {
            try {
                String crsHome = VerificationUtil.getCRSHome();
                // A null CRS home records message 5301 as a per-node error description and returns
                // false before any location is read.
                if ( crsHome == null ) {
                    String errMsg = s_msgBundle.getMessage( "5301", true );
                    ErrorDescription errorDesc = new ErrorDescription( errMsg );
                    m_resultSet.addResult( m_nodeList, 2 );
                    m_resultSet.addErrorDescription( m_nodeList, errorDesc );
                    ReportUtil.printError( errMsg );
                    return false;
                }
                Trace.out( "crshome obtained is :" + crsHome );

                boolean votingDiskListObtained = false;

                // in big cluster when on a rim node, obtain voting disk list from the first node
                if ( isBigCluster && m_nodeMgr.isActiveRimNode( m_localNode ) ) {
                    m_voteDiskList = VerificationUtil.getVoteDiskListFromNode( crsHome, m_nodeList[0] );
                    votingDiskListObtained = true;
                    Trace.out( "obtained vote disk list from node: '"+ m_nodeList[0]+"'" );
                }

                if ( !votingDiskListObtained ) {
                    Trace.out( "Getting Voting Disk locations from 'ClusterInfo'" );
                    // ClusterInfo is built from a fresh getCRSHome call and the active version,
                    // then returns the configured voting disk locations.
                    ClusterInfo ci = new oracle.ops.mgmt.cluster.ClusterInfo(
                                            VerificationUtil.getCRSHome(),
                                            verCRSActive );
                    m_voteDiskList = ci.getVoteDiskLocations();
                }
                // Sorts each entry into one of three lists. Example: (DATA,p1,ASM), (DATA,p2,ASM),
                // (DATA,p1,ASM) give vdiGroups {DATA=[p1,p2]} and m_vdiASMPaths [p1,p2], because
                // both lists skip a duplicate path.
                for ( VoteDiskInfo vdiL : m_voteDiskList ) {
                    if ( vdiL.isASMPath() == 1 ) {
                        Trace.out( "Voting Disk location on ASM: " + vdiL.toString() );
                        m_usingASM = true;
                        List<String> vlPaths = null;
                        if ( vdiGroups.containsKey( vdiL.getGroup() ) ) {
                            // add new vdisk path, we need to ensure it's unique
                            vlPaths = vdiGroups.get( vdiL.getGroup() );
                            if ( !vlPaths.contains( vdiL.getPath() ) ) {
                                vlPaths.add( vdiL.getPath() );
                            }
                            
                            if ( !m_vdiASMPaths.contains( vdiL.getPath() ) ) {
                            	m_vdiASMPaths.add( vdiL.getPath() );
                            }
                            
                            vdiGroups.remove( vdiL.getGroup() );
                            vdiGroups.put( vdiL.getGroup(), vlPaths );
                        }
                        else {
                            // create new vdisk list and group, add path
                            vlPaths = new ArrayList<String>();
                            vlPaths.add( vdiL.getPath() );
                            vdiGroups.put( vdiL.getGroup(), vlPaths );
                            if ( !m_vdiASMPaths.contains( vdiL.getPath() ) ) {
                                m_vdiASMPaths.add( vdiL.getPath() );
                            }
                        }
                    } else if ( vdiL.getPath().contains( "ORCL:" ) || vdiL.getPath().contains( "AFD:" ) ) {
                        Trace.out( "Processing vote disk STAMP: " + vdiL.getPath() );
                        voteDskLocsSTAMP.add( vdiL.getPath() );
                    } else {
                        Trace.out( "Processing vote disk loc: " + vdiL.getPath() );
                        voteDskLocs.add( vdiL.getPath() );
                    }
                }
            } catch ( NoSuchCRSHomeException nocrsh ) {

                // upload status for HUB nodes
                // needed when we do this task in Big Clusters
                m_resultSet.addResult( m_nodeList, 2 );

                errDesc.setErrorMessage( errDesc.getErrorMessage() + Task.LSEP +
                                         nocrsh.getMessage() );
                // upload ErrorDescription for each node
                m_resultSet.addErrorDescription( errDesc );
                Trace.out( "NOSUCHCRSHOMEEXCEPTION: \n" + errDesc.getErrorMessage() );
                Trace.stackTrace();
                ReportUtil.printError( errDesc.getErrorMessage() );
                return false;
            } catch ( NoSuchExecutableException nsee ) {

                // upload status for HUB nodes
                // needed when we do this task in Big Clusters
                m_resultSet.addResult( m_nodeList, 2 );

                errDesc.setErrorMessage( errDesc.getErrorMessage() + Task.LSEP +
                                         nsee.getMessage() );
                // upload ErrorDescription for each node
                m_resultSet.addErrorDescription( errDesc );
                // The detailed trace and stack trace are written only when trace level 5 is
                // enabled.
                if ( Trace.isLevelEnabled( 5 ) ) {
                    Trace.out( "NOSUCHEXECUTABLEEXCEPTION: \n" + errDesc.getErrorMessage() );
                    Trace.stackTrace();
                }
                ReportUtil.printError( errDesc.getErrorMessage() );
                return false;
            } catch ( ClusterInfoException cie ) {
                // upload status for HUB nodes
                // needed when we do this task in Big Clusters
                m_resultSet.addResult( m_nodeList, 2 );

                errDesc.setErrorMessage( errDesc.getErrorMessage() + Task.LSEP +
                                         cie.getMessage() );
                // upload ErrorDescription for each node
                m_resultSet.addErrorDescription( errDesc );
                if ( Trace.isLevelEnabled( 5 ) ) {
                    Trace.out( "CLUSTERINFOEXCEPTION: \n" + errDesc.getErrorMessage() );
                    Trace.stackTrace();
                }
                ReportUtil.printError( errDesc.getErrorMessage() );
                return false;
            } catch ( VerificationException ve ) {
                // upload status for HUB nodes
                // needed when we do this task in Big Clusters
                m_resultSet.addResult( m_nodeList, 2 );

                errDesc.setErrorMessage( errDesc.getErrorMessage() + Task.LSEP +
                                         ve.getMessage() );
                // upload ErrorDescription for each node
                m_resultSet.addErrorDescription( errDesc );
                Trace.out( "verificaiton failed :" + errDesc.getErrorMessage() );

                ReportUtil.printError( errDesc.getErrorMessage() );
                return false;
            }
        } else {    //Prereq -- votedisklocations are obtained previously.
            if ( m_voteDiskList != null ) {
                Trace.out( "Processing m_voteDiskList of size: " + m_voteDiskList.length );
                for ( VoteDiskInfo vdiL : m_voteDiskList ) {
                    if ( vdiL.isASMPath() == 1 ) {
                        Trace.out( "Voting Disk location on ASM: " + vdiL.toString() );
                        m_usingASM = true;
                        List<String> vlPaths = null;
                        if ( vdiGroups.containsKey( vdiL.getGroup() ) ) {
                            // add new vdisk path, we need to ensure it's unique
                            vlPaths = vdiGroups.get( vdiL.getGroup() );
                            if ( !vlPaths.contains( vdiL.getPath() ) ) {
                                vlPaths.add( vdiL.getPath() );
                            }
                            
                            if ( !m_vdiASMPaths.contains( vdiL.getPath() ) ) {
                            	m_vdiASMPaths.add( vdiL.getPath() );
                            }
                            
                            vdiGroups.remove( vdiL.getGroup() );
                            vdiGroups.put( vdiL.getGroup(), vlPaths );
                        }
                        else {
                            // create new vdisk list and group, add path
                            vlPaths = new ArrayList<String>();
                            vlPaths.add( vdiL.getPath() );
                            vdiGroups.put( vdiL.getGroup(), vlPaths );
                            if ( !m_vdiASMPaths.contains( vdiL.getPath() ) ) {
                                m_vdiASMPaths.add( vdiL.getPath() );
                            }
                        }
                    } else if ( vdiL.getPath().contains( "ORCL:" ) || vdiL.getPath().contains( "AFD:" ) ) {
                        Trace.out( "Processing vote disk STAMP: " + vdiL.getPath() );
                        voteDskLocsSTAMP.add( vdiL.getPath() );
                    } else {
                        Trace.out( "Processing vote disk loc: " + vdiL.getPath() );
                        voteDskLocs.add( vdiL.getPath() );
                    }
                }
            } else {
                // With neither a list nor paths supplied, nothing can be checked; the run sets
                // status 1 for all nodes, prints message 5432 and returns true.
                if ( m_voteDiskPaths == null ) {
                    // Need to pass the VDPaths or m_voteDiskList
                    m_resultSet.addResult( m_nodeList, 1 );
                    ReportUtil.sureprintln( Task.LSEP +
                                            s_msgBundle.getMessage( "5432", false ) );
                    return true;
                } else {
                    Trace.out( "Processing m_voteDiskPaths of size: " + m_voteDiskPaths.length );
                    // Only the string test is available here, so ASM paths are kept in
                    // voteDskLocsASM and do not fill vdiGroups or m_vdiASMPaths.
                    for ( String vdPath : m_voteDiskPaths ) {
                        if ( VerificationUtil.isASMPath( vdPath ) ) {
                            Trace.out( "Processing Vote disk ASM path: '" + vdPath + "'" );
                            voteDskLocsASM.add( vdPath );
                            m_usingASM = true;
                        } else {
                            Trace.out( "Processing Vote disk path: '" + vdPath + "'" );
                            voteDskLocs.add( vdPath );
                        }
                    }
                }
            }
        }

        List<StorageInfo> stInfoLst = null;
        Trace.out("Voting Disk locations collected:\n" +
                "voteDskLocsSTAMP: <" + voteDskLocsSTAMP.toString() + ">" +
                "\nvoteDskLocsASM: <" + voteDskLocsASM.toString() + ">" +
                "\nvoteDskLocs: <" + voteDskLocs.toString() + ">" +
                "\nm_vdiASMPaths: <" + m_vdiASMPaths.toString() + ">");
        // Copied before stamps are resolved and before storage paths are substituted, so each
        // index keeps the configured form that is used in the permissions error message.
        voteDskLocs_orig.addAll( voteDskLocs ); 
        
        // lets see if we need to resolve stamp to paths
        if ( validNodes != null && validNodes.length > 0 && 
        		 voteDskLocsSTAMP != null && voteDskLocsSTAMP.size() > 0 ) {
            List<String> deviceList =  new ArrayList<String>();
            deviceList.addAll( voteDskLocsSTAMP );
            List<String> devicesManagedByASM = new ArrayList<String>();
            List<String> resolvedDevicePathList =  new ArrayList<String>();
            // Fills devicesManagedByASM with the stamps that ASM owns and resolvedDevicePathList
            // with device paths; the returned ResultSet reports any failure.
            ResultSet resolveDiskRes = StorageUtil.processASMDiskStamps( m_nodeList, deviceList, devicesManagedByASM, resolvedDevicePathList );
            // On a resolution failure the results are merged, the run-level errors and each failed
            // node's errors are printed, and the run returns false before any storage check.
            if ( resolveDiskRes.anyFailure() ) {
                // upload results
                m_resultSet.uploadResultSet( resolveDiskRes );

                List<VerificationError> errorList = m_resultSet.getErrors();
                String[] failedNodes = m_resultSet.getFailureNodes();

                if ( failedNodes != null && failedNodes.length > 0 ) {
                    for ( String node : failedNodes ) {
                        Result failedNodeRes = m_resultSet.getResult( node );
                        if ( failedNodeRes != null ) {
                            errorList.addAll( failedNodeRes.getErrors() );
                        }
                    }
                }

                // print out any error messages
                for ( VerificationError err : errorList ) {
                    ReportUtil.printError( err.getErrorMessage() );
                }

                Trace.out( "Failed to resolve one or more ASM stamps to device path" );
                VerificationLogData.log( "Failed to resolve one or more ASM stamps to device path" );
                return false;
            }
            // A device owned by ASM switches the run to ASM mode, which turns off the count
            // warning and may enable the disk group check.
            if ( !devicesManagedByASM.isEmpty() ) {
                Trace.out( "The devices managed by ASM are (" + devicesManagedByASM + ") and the complete device list is (" + deviceList + ")" );
                VerificationLogData.log( "The devices managed by ASM are (" + devicesManagedByASM + ") and the complete device list is (" + deviceList + ")" );

                if ( !resolvedDevicePathList.isEmpty() ) {
                    Trace.out( "The resolved device path list is (" + resolvedDevicePathList + ") and the complete device list is (" + deviceList + ")" );
                    VerificationLogData.log( "The resolved device path list is (" + resolvedDevicePathList + ") and the complete device list is (" + deviceList + ")" );
                }

                m_usingASM = true;
                ReportUtil.sureprintln( s_gMsgBundle.getMessage( "10522", false, new String[] { VerificationUtil.strCollection2String( devicesManagedByASM ) } ) );
            }
            // When every stamp is owned by ASM, none is left to check as a plain location, and
            // status is reset to 1.
            if ( devicesManagedByASM.size() == deviceList.size() ) {
                Trace.out( "Device list (" + deviceList + ") are managed by ASM as (" + devicesManagedByASM + ")" );
                voteDskLocsSTAMP.clear();
                VerificationLogData.log( "Device list (" + deviceList + ") are managed by ASM as (" + devicesManagedByASM + ")" );
                m_resultSet.setStatus( 1 );
            }
            // Resolved paths are appended to both lists at the same time, so voteDskLocs and
            // voteDskLocs_orig stay aligned by index; a path already present is skipped.
            if ( resolvedDevicePathList.size() > 0 ) {
                voteDskLocsSTAMP.clear();
                // we need to check to make sure the resolved device does not already
                // exist in the voteDevices list
                for ( String resDevPath : resolvedDevicePathList ) {
                    if ( !voteDskLocs.contains( resDevPath ) ) {
                        voteDskLocs.add( resDevPath );
                        voteDskLocs_orig.add( resDevPath );
                    }
                }
            }
        }
        Trace.out("Voting Disk locations that need to be verified further:\n" +
                "voteDskLocs: <" + voteDskLocs.toString() + ">");


        // Uses an index instead of an iterator, because an entry can be replaced with its resolved
        // storage path while the loop runs.
        for ( int i = 0; i < voteDskLocs.size(); i++ ) {
            String voteLoc = voteDskLocs.get( i );

            // Find the type of the file
            try {
                // TypeFinder returns storage details per node. If it throws, the location still
                // counts as one unique location but gets no storage or sharedness check.
                stInfoLst = new TypeFinder().getStorageInstance( voteLoc, validNodes );
            } catch ( StorageException e ) {
                Trace.out( "StorageException attempting to get storage type for: " + voteLoc );
                if ( !uniqueLocs.contains( voteLoc ) ) {
                    uniqueLocs.add( voteLoc );
                }
                continue;
            }

            boolean locFail = false;
            String stInfoPath = null;
            int stInfoType = StorageInfo.UNKNOWN;

            // get the storage info for this storage location (voteLoc)
            for ( StorageInfo stInfoChk : stInfoLst ) {
                stInfo = stInfoChk;
                // check policy and lock status
                if (stInfo.isPolicySet() || stInfo.isLockSet()) {
                    String msgID = stInfo.isPolicySet() ? "7037" : "7038";
                    String policyErrMsg = Task.LSEP + s_msgBundle.getMessage(msgID, true, new String[]{voteLoc}) + stInfo.getNode();
                    ReportUtil.printError( policyErrMsg );
                    errDesc = new ErrorDescription( policyErrMsg );
                    m_resultSet.addErrorDescription( errDesc );
                    m_resultSet.addResult( stInfo.getNode(), 3 );
                }

                if ( stInfoPath == null ) {
                    stInfoType = stInfoChk.getType();
                    if ( stInfoType == StorageInfo.RAW ) {
                        stInfoPath = stInfoChk.getOrigPath();
                    } else {
                        stInfoPath = stInfoChk.getPath();
                    }
                } else {
                    // If the reference type is still UNKNOWN, this entry's type is adopted and its
                    // path is not compared.
                    if ( stInfoType == StorageInfo.UNKNOWN ) {
                        stInfoType = stInfoChk.getType();
                    } else if( VerificationUtil.isVersionPost( m_destinationVersion , "12.1") && StorageInfo.RAW == stInfoChk.getType() ) {
                        String msg = s_gMsgBundle.getMessage( "6025", true, new String[] { stInfoChk.getOrigPath() } );
                        ErrorDescription errorDesc = new ErrorDescription( msg );
                        m_resultSet.addResult( m_nodeList, 3 );
                        m_resultSet.addErrorDescription( errorDesc );
                        ReportUtil.printError( msg + LSEP );
                        locFail = true;
                        break;
                    } else if (!(stInfoPath.equals( stInfoChk.getType() == StorageInfo.RAW
                            ? stInfoChk.getOrigPath() : stInfoChk.getPath() ))|| !(stInfoType == stInfoChk.getType())) {
                        notSharedMsg = Task.LSEP + s_msgBundle.getMessage( "5448", true, new String[]{voteLoc} );
                        ReportUtil.printError( notSharedMsg );
                        errDesc = new ErrorDescription( notSharedMsg );
                        m_resultSet.addErrorDescription( errDesc );
                        m_resultSet.addResult( validNodes, 3 );
                        locFail = true;
                        Trace.out( "stInfoPath: " + stInfoPath + " stInfoChk path: " + (stInfoChk.getType() == StorageInfo.RAW ? stInfoChk.getOrigPath() : stInfoChk.getPath())
                            + " stInfoType: " + stInfoType + " stInfoChk type: " + stInfoChk.getType());
                        break;
                    }
                }
            }
            
            // get out of this loop if we found policy/sharedness errors
            if ( locFail ) {
                continue;
            }

            // During upgrade the configured path is kept; otherwise the resolved storage path
            // replaces it in voteDskLocs, so the attribute check runs on the resolved path.
            if (VerificationUtil.isStringGood(stInfoPath) && voteLoc != stInfoPath) {
                if (!m_isUpgrade) {
                    voteLoc = stInfoPath;
                    voteDskLocs.set(i, voteLoc);
                }
            }

            // stInfo is the last entry the inner loop saw. A RAW location counts as its own unique
            // location and skips the filesystem lookup and the sharedness check.
            if ( stInfo.getType() == StorageInfo.RAW ) {
                if ( !uniqueLocs.contains( voteLoc ) ) {
                    uniqueLocs.add( voteLoc );
                }
                continue;
            }

            // save it for getting the unique list in list of vdisk loc
            // Get farthest ancestor
            sTaskFreeSpace sTask = new sTaskFreeSpace();
            Command[] cmdArray = new Command[1];
            ResultSet rsltSet =  new ResultSet(1);
            boolean verifySharedness = true;
            cmdArray[0] = new RunGenericCommand( m_localNode, sTask.getCommand( voteLoc ) );
            new GlobalHandler().submit( cmdArray, 0, rsltSet );
            Hashtable t = rsltSet.getResultTable();
            Enumeration e = t.keys();
            String fileSystem = "UNKNOWN";
            // If the result table held several nodes, the last one enumerated would decide the
            // value.
            while( e.hasMoreElements() ) {
                String node = ( String )e.nextElement();
                Result result = ( Result )t.get( node );
                if( result.getStatus() == 2 ) {
                    fileSystem = "UNKNOWN";
                } else {
                    String cmdOut = VerificationUtil.fetchVerificationValue((String)result.getResultInfoSet().firstElement());
                    fileSystem = sTask.getData( cmdOut,0 );
                }
            }

            // uniqueLocs feeds the count rule below. A known filesystem is recorded once; for an
            // unknown one the location itself is recorded.
            if ( !fileSystem.contentEquals( "UNKNOWN" ) ) {
                if ( !uniqueLocs.contains( fileSystem ) ) {
                    uniqueLocs.add( fileSystem );
                }
            } else {
                uniqueLocs.add( voteLoc );
            }

            // getting sharedness of the loc.
            VerifyStorage vsVoteDisk = new VerifyStorage();
            int storageType = stInfo.getType();
            Trace.out( "_st_ = " + stInfo.getType() );
            switch ( storageType ) {
              case StorageInfo.RAW:
              case StorageInfo.NFS:
              case StorageInfo.BLOCK_DEVICE:
                    break;
              case StorageInfo.OCFS:
              case StorageInfo.OCFS2:
                    // sharedness is not verified for these storage types
                    // on non-Unix platforms during add node
                    if ( !nativeSystem.isUnixSystem() && m_isAddNode) {
                        Trace.out( "type determined as ocfs on nt in add node" );
                        verifySharedness = false;
                        isNTAddNodeOCFS = true;
                    }
                    break;
              default:
                verifySharedness = false;
                break;
            }

            // ASM voting disk paths are not checked for sharedness here; they are covered by the
            // disk group check further down.
            if ( validNodes != null && verifySharedness && !m_vdiASMPaths.contains( voteLoc )  ) {
                try {
                    // An unshared location reports message 5448 and records status 3 for every
                    // valid node. If the check cannot run, a StorageException or
                    // MultiNodeException reports message 7020 with the node list and any exception
                    // text, and records status 2.
                    if ( !vsVoteDisk.isShared( voteLoc, validNodes, OracleFileType.RAC_OCR_VDISK, verCRSActive.toString4() ) ) {
                        notSharedMsg = Task.LSEP + s_msgBundle.getMessage( "5448", false, new String[]{voteLoc} );
                        ReportUtil.printError( notSharedMsg );
                        errDesc = new ErrorDescription( notSharedMsg );
                        m_resultSet.addErrorDescription( errDesc );
                        m_resultSet.addResult( validNodes, 3 );
                        Trace.out( "Vote Disk location not shared: " + voteLoc  );
                    }
                } catch ( StorageException se ) {
                    Trace.out( "STORAGEEXCEPTION:(could not check voting disk sharedness\n" + se );
                    if ( null != se.getMessage() ) {
                        Trace.out( "StorageException message: " + se.getMessage() );
                        notSharedMsg = Task.LSEP + s_msgBundle.getMessage( "7020", false, new String[]{voteLoc} ) + " " +
                                       VerificationUtil.strArr2List( validNodes ) + Task.LSEP +
                                       se.getMessage();
                    } else {
                        notSharedMsg = Task.LSEP + s_msgBundle.getMessage( "7020", false, new String[]{voteLoc} ) + " " +
                                       VerificationUtil.strArr2List( validNodes );
                    }
                    ReportUtil.printError( notSharedMsg );
                    errDesc = new ErrorDescription( notSharedMsg );
                    m_resultSet.addErrorDescription( errDesc );
                    m_resultSet.addResult( validNodes, 2 );
                } catch ( MultiNodeException mne ) {
                    Trace.out( "MULTINODEEXCEPTION:(could not check voting disk sharedness\n" + mne );
                    if ( null != mne.getMessage() ) {
                        Trace.out( "MultiNodeException message: " + mne.getMessage() );
                        notSharedMsg = Task.LSEP + s_msgBundle.getMessage( "7020", true, new String[]{voteLoc} ) + " " +
                                       VerificationUtil.strArr2List( validNodes ) + Task.LSEP +
                                       mne.getMessage();
                    } else {
                        notSharedMsg = Task.LSEP + s_msgBundle.getMessage( "7020", true, new String[]{voteLoc} ) + " " +
                                       VerificationUtil.strArr2List( validNodes );
                    }
                    ReportUtil.printError( notSharedMsg );
                    errDesc = new ErrorDescription( notSharedMsg );
                    m_resultSet.addErrorDescription( errDesc );
                    m_resultSet.addResult( validNodes, 2 );
                }
            }
        }

        // Applies only without ASM. It warns for zero locations, for exactly two, or when fewer
        // than three unique locations back more locations. Example: three locations on two
        // filesystems warn, because 2<3 and 2<3; one location does not warn, because 1 is not less
        // than 1.
        if ( (!m_usingASM) &&  (voteDskLocs.size() == 0 || voteDskLocs.size() == 2 ||
               (uniqueLocs.size() < voteDskLocs.size() && uniqueLocs.size() < 3)) ) {

            Trace.out( "\n ** Voting disk configuration does not meet oracle recommendations. **\n"
                + " ** Number of voting disk(s) found: " + voteDskLocs.size()
                + " ** Number of uniqueLocs found: " + uniqueLocs.size() );

            Trace.out( "\n ** Voting disk location(s) checked: ");
            if (voteDskLocs.size() != 0) {
                for ( String vdl : voteDskLocs ) {
                    Trace.out( vdl );
                }
            }
            Trace.out( "\n ** Unique location(s) checked: " );
            if (uniqueLocs.size() != 0) {
                for ( String ul : uniqueLocs ) {
                    Trace.out(  ul );
                }
            }

            String errMsg = null;
            // Chooses between two warning texts depending on whether the active CRS version is
            // earlier than 11.2.
            if ( !Version.isPre112( verCRSActive ) ) {
                errMsg = s_msgBundle.getMessage( "5430", true );
            } else {
                errMsg = s_msgBundle.getMessage( "5435", true );
            }

            errDesc = new ErrorDescription( errMsg );
            // The warning records status 4 for all of m_nodeList and does not end the run.
            m_resultSet.addResult( m_nodeList, 4 );
            m_resultSet.addErrorDescription( errDesc );
            ReportUtil.printWarning( errMsg );
        }

        /* Check owner, group and permissions of the voting disk locations */
        // first add the ASM loc to the voteDskLocs for completeness
        for ( String asmPath : m_vdiASMPaths ) {
            if ( VerificationUtil.isASMPath(asmPath) || voteDskLocs.contains( asmPath ) ){
                continue;
            }

            voteDskLocs.add(asmPath);
            voteDskLocs_orig.add( asmPath ); 
        }
        // Ownership and permission checks run only on Unix, and only when there is at least one
        // location.
        if ( nativeSystem.isUnixSystem() && voteDskLocs.size() > 0 ) {
            Trace.out("Checking owner, group and perms for Voting Disk locations:\n" +
                    "voteDskLocs: <" + voteDskLocs.toString() + ">");
            // k follows the position of vdLoc in voteDskLocs, so voteDskLocs_orig.get(k) returns
            // the configured form of the same location.
            int k = -1;
            for ( String vdLoc : voteDskLocs ) {
                k++;
                boolean isASMPath = false;
                Trace.out( "Checking voting disk location: " + vdLoc );

                // first check to see if vdLoc exists in ASM locs
                if ( m_vdiASMPaths.size() > 0 && m_vdiASMPaths.contains( vdLoc ) ) {
                    Trace.out( "Setting 'isASMPath' to true for: '" + vdLoc + "'" );
                    isASMPath = true;
                }

                //getting fileAttr for a vdLoc
                ResultSet fileInfoResultSet = new ResultSet( 1 );
                // Collects file attributes per node, and any lookup failures go into
                // fileInfoResultSet.
                Hashtable<String,Hashtable<String,FileInfo>> nodeFileInfo
                        = VerificationUtil.getFileAttributes( validNodes, vdLoc,
                        fileInfoResultSet );

                if (!isNTAddNodeOCFS) {

                // upload fileInfoResultSet
                    m_resultSet.uploadResultSet( fileInfoResultSet );
                }
                if ( nodeFileInfo != null && !nodeFileInfo.isEmpty() ) {
                    String owner = null;
                    String group = null;
                    String perms = null;
                    // Operator precedence groups this as (not prereq and not upgrade) or add node.
                    // In any other case owner, group and permissions stay null and are passed as
                    // null to the attribute check.
                    if ( !m_isPreReq && !m_isUpgrade || m_isAddNode ) {
                        Trace.out( "Getting owner from TaskUSMUdevChecks.getVDiskOwner()" );
                        owner = TaskUSMUdevChecks.getVDiskOwner();
                        if (isASMPath) {
                            Trace.out( "Getting group/perms" );
                            try {
                                Trace.out( "  VerificationUtil.getASMAdminGroup() " );
                                // If the ASM admin group cannot be read, or comes back empty, the
                                // default ASM admin group from VDMUtil is used.
                                group = VerificationUtil.getASMAdminGroup();
                            } catch (CVUException ce) {
                                Trace.out( "CVUEXCEPTION: getting ASM admin group ::" + ce.getMessage() );
                            }
                            if ( !VerificationUtil.isStringGood(group) ) {
                                Trace.out( "  VDMUtil.getDefaultAsmAdminGroup() " );
                                group = VDMUtil.getDefaultAsmAdminGroup();
                                
                            }
                            
                            Trace.out( "  VDMUtil.getDefaultAsmDisksPermissions()" );
                            perms = VDMUtil.getDefaultAsmDisksPermissions();
                        }
                        else {
                            Trace.out( "Getting group/perms from: \n" +
                                "  VerificationUtil.getOraInventoryGroup() \n" +
                                "  VDMUtil.getDefaultVDiskPermissions()" );
                            group = VerificationUtil.getOraInventoryGroup();
                            perms = VDMUtil.getDefaultVDiskPermissions();
                        }
                    }
                    Trace.out( "Checking vdLoc: '"+ vdLoc + "'" +
                        " Owner: '" + owner + "'" +
                        " Group: '" + group + "'" +
                        " Perms: '" + perms + "'" +
                        " on nodes: '" + VerificationUtil.strArr2List(validNodes) + "'");
                    ResultSet chkFileAttRes = new ResultSet( 1 );
                    // Returns a map from each failing node to its list of error texts; an empty
                    // map means every node passed.
                    Hashtable<String,List<String>> failedNodes
                        = VerificationUtil.checkFileAttributes(
                                validNodes,
                                vdLoc,
                                nodeFileInfo,
                                owner,
                                group,
                                perms,
                                chkFileAttRes );

                    Trace.out( "failedNodes.keySet().size() = ["+failedNodes.keySet().size()+"]" );
                    if ( !isNTAddNodeOCFS && failedNodes.keySet().size() != 0 ) {

                        // Example: configured "/u01/link" resolved to "/dev/sdb" shows as
                        // "/u01/link(/dev/sdb)"; when the two are equal only the configured form
                        // is shown.
                        String mesg =s_msgBundle.getMessage( "5449", true,
                                                             new String[]{
                                                             voteDskLocs_orig.get(k)+ ((voteDskLocs_orig.get(k)).contentEquals( vdLoc )?"":"(" + vdLoc + ")" )
                                                             }
                                                             );
                        ReportUtil.printError( mesg );
                        ReportUtil.sureprintNodelist( failedNodes.keySet().toArray(new String[0]) );
                        // Each failing node gets status 3, the headline description, and one
                        // description for each detail text.
                        for ( String node : failedNodes.keySet() ) {
                            List<String> failedNodeErrors = failedNodes.get( node );
                            ReportUtil.sureprintln( Task.LSEP + "\t" + node + ":" + 
                                VerificationUtil.strCollection2String( failedNodeErrors, ";" ) );
                            m_resultSet.addResult( node, 3 );
                            m_resultSet.addErrorDescription( node, new ErrorDescription( mesg ) );
                            for ( String error : failedNodeErrors ) {
                                m_resultSet.addErrorDescription( node, new ErrorDescription( error ) );
                            }
                        }
                        // upload successful nodes in chkFileAttRes to m_resultSet
                        for ( String node : chkFileAttRes.getSuccNodes() ) {
                            m_resultSet.addResult( node, chkFileAttRes.getResult( node ) );
                        }

                    } else {
                        // With no failures, the whole attribute result set is merged, including
                        // any errors in it.
                        if ( failedNodes.keySet().size() == 0  ) {
                            
                            m_resultSet.uploadResultSet( chkFileAttRes );
                        } else {
                            Trace.out("NT ocfs add node. upload successful nodes" );
                            // upload successful nodes in chkFileAttRes to m_resultSet
                            for ( String node : chkFileAttRes.getSuccNodes() ) {
                                m_resultSet.addResult( node, chkFileAttRes.getResult( node ) );
                            }
                        }
                    }
                }
            }
        }

        Trace.out("m_usingASM: " + m_usingASM + " m_isPreReq: " + m_isPreReq +
                  " m_isUpgrade: " + m_isUpgrade + " m_isRolling: " + m_isRolling);

        // Runs for ASM outside prereq and upgrade, or for ASM during a rolling upgrade.
        if ( ( ( m_usingASM ) && ( !m_isPreReq ) && ( !m_isUpgrade ) ) ||
              ((m_usingASM) && (m_isUpgrade) && (m_isRolling))){
            String [] validNodeArr = validNodes;
            String errMsg = new String( "" );

            ASMDiskGroupsUtil dgutil = new ASMDiskGroupsUtil();


            Trace.out( "vdiGroups.size() = [" + vdiGroups.size() + "]" );
            // Needs disk groups from ASM-flagged VoteDiskInfo entries. Stamps owned by ASM or
            // ASM-looking strings from setDiskPaths set m_usingASM but add no group, so they skip
            // this check.
            if ( validNodeArr != null && vdiGroups.size() != 0 ) {
                ASMDiskGroupsUtil dgUtil = new ASMDiskGroupsUtil();
                // retrieve the ASM disk groups for the valid nodes
                Hashtable<String,List<ASMDiskGroup>> asmDiskGroupHT = new Hashtable<>();
                try {
                    ResultSet getDiskGroupsRS = new ResultSet( 1 );
                    Trace.out( "Calling ASMDiskGroupsUtil::getDiskGroups()" );
                    // Fills asmDiskGroupHT with the disk groups seen on each node; per-node
                    // failures go into getDiskGroupsRS.
                    dgUtil.getDiskGroups( validNodeArr, getDiskGroupsRS, asmDiskGroupHT );

                    // lots of tracing
                    for ( String node : asmDiskGroupHT.keySet() ) {
                        Trace.out( "Disk groups retrieved from node '" + node + "' are:" );
                        for ( ASMDiskGroup dg : asmDiskGroupHT.get( node ) ) {
                            Trace.out( dg.toString() );
                        }
                    }

                    // report error messages
                    if ( !getDiskGroupsRS.allSuccess() ) {
                        for ( VerificationError vfe : getDiskGroupsRS.getErrors() ) {
                            errMsg += Task.LSEP + vfe.getErrorMessage();
                        }
                        if ( VerificationUtil.isStringGood( errMsg ) ) {
                            ReportUtil.printError( errMsg );
                        }
                    }

                    // upload getDiskGroupsRS to m_resultSet
                    m_resultSet.uploadResultSet( getDiskGroupsRS );

                    // verify DG exist on each node
                    for ( String node : validNodeArr ) {
                        List<ASMDiskGroup> dgl = asmDiskGroupHT.get( node );

                        if ( dgl == null ) {
                            Trace.out( "DiskGroup list is null for node '" + node + "'" );
                        }
                        else {
                            Trace.out( "Number of DiskGroups found for node '" + node + "' =" + dgl.size() );
                        }

                        for ( String vdGroup : vdiGroups.keySet() ) {
                            boolean foundVDdg = false;
                            Trace.out( "Verifying ASM disk group '" + vdGroup +"'" );
                            searchDone:
                            if ( dgl != null && dgl.size() > 0 ) {
                                for ( Iterator<ASMDiskGroup> dgIterator = dgl.iterator(); dgIterator.hasNext(); ) {
                                    ASMDiskGroup candidate = dgIterator.next();
                                    Trace.out( "Comparing with existing DiskGroup '" + candidate.getName() + "'" );
                                    if ( candidate.getName().equalsIgnoreCase( vdGroup ) ) {
                                        foundVDdg = true;
                                        break searchDone;
                                    }
                                }
                            }
                            // A group missing on a node reports message 5157 once for each voting
                            // disk path in that group and records status 3 for that node.
                            if ( !foundVDdg ) {
                                List<String> noGrpLocs = vdiGroups.get( vdGroup );
                                for ( String vdPathLoc : noGrpLocs ) {
                                	errMsg = Task.LSEP + s_msgBundle.getMessage( "5157", true,
                                			new String[] { vdGroup, vdPathLoc, node } ) + Task.LSEP;
                                	Trace.out( "Could not find ASM disk group '" + vdGroup + "' on node '" + node + "'" );
                                	Trace.out( "error message: " + errMsg );
                                	ReportUtil.printError( errMsg );
                                	m_resultSet.addResult( node, 3 );
                                	m_resultSet.addErrorDescription( new ErrorDescription( errMsg ) );
                                	m_resultSet.addResult(node, 3);
                                }
                            }
                        }
                    }
                } catch ( ASMDiskGroupsUtilException asmException ) {
                    errMsg = Task.LSEP + s_msgBundle.getMessage( "5131", true ) +
                             Task.LSEP + asmException.getMessage();
                    ReportUtil.printError( errMsg );
                    m_resultSet.addErrorDescription( new ErrorDescription( errMsg ) );
                    m_resultSet.addResult( validNodeArr, 2 );
                }
            }
        }


        Trace.out( "EXIT" );

        // dump result set if it has errors
        if(!m_resultSet.allSuccess()){
          Trace.out("m_resultSet has errors: ");
          m_resultSet.traceResultSet("Returning result set:");
        }

        // upload the overall status for all nodes
        if (m_resultSet.allSuccess()) {
            Trace.out( "VotingDisk PASSED." );

            m_resultSet.addResult( m_nodeList, 1 );
            ReportUtil.sureprintln( Task.LSEP +
                                    s_msgBundle.getMessage( "5432", false ) );

            return true;
        } else {
            Trace.out( "VotingDisk FAILED." );

            m_resultSet.addResult( m_nodeList, 3 );
            ReportUtil.sureprintln( Task.LSEP +
                                    s_msgBundle.getMessage( "5431", true ) );
            errDesc = new ErrorDescription( "5431", s_msgBundle );
            m_resultSet.addErrorDescription( errDesc );
            return false;
        }

    }

    /**
     * The element name is read from message 9502 of the task's message bundle.
     */
    @Override
    public String getDefaultElementName() {
        return s_msgBundle.getMessage( "9502", false );
    }

    /**
     * The description is read from message 9603 of the same bundle.
     */
    @Override
    public String getDefaultDescription() {
        return s_msgBundle.getMessage( "9603", false );
    }

    /**
     * Declares that the task applies to hub-capable nodes, which matches the hub filtering done in
     * big clusters.
     */
    @Override
    public NodeRoleCapability getApplicableNodeRoleCapability() {
        return NodeRoleCapability.HUB_CAPABLE;
    }

    /**
     * Sets the target version
     * @param destinationVersion the target version
     */
    public void setDestinationVersion( String destinationVersion ) {
        // When this is never called, null is passed to VerificationUtil.isVersionPost in the RAW
        // storage check.
        m_destinationVersion = destinationVersion;
    }

    /**
     * Must be called before performTask; there is no way to turn add node mode off again.
     */
    public void setAddNode() {
        m_isAddNode = true;
    }
}
