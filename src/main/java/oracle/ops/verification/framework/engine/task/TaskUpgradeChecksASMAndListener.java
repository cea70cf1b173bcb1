/*
 * Runs a pre-upgrade check on the local node in one of two modes fixed by the constructor. If
 * Version.isPre11202 is true for the source release, it checks that a configured ASM instance and
 * the default listener run on the local node, and merges both result sets into m_resultSet.
 * Otherwise it finds the parameter file of the local ASM instance and checks that it exists. The
 * task name and description follow the same flag, so the report always labels the mode that
 * actually ran.
 */
package oracle.ops.verification.framework.engine.task;

import java.io.File;
import java.util.List;

import oracle.cluster.cmdtools.ASMCMDUtil;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.verification.ResultValuesUnavailableException;
import oracle.cluster.verification.VerificationError;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtil;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Class <code>TaskUpgradeChecksASMAndListener</code> checks  if
 * default listener and ASM instance configured in the cluster is running from local node,
 * or, for newer source releases, if the ASM parameter file is present.
 *
 */

public class TaskUpgradeChecksASMAndListener extends Task
{

  /**
   * May be null; then m_isPre112 stays false and the task takes the parameter file path.
   */
  private Version m_srcRelease = null;
  //indicates whether this task should be performed for pre 11.2 release.
  private boolean m_isPre112 = false;
  
  /**
   * Creates an instance of <code>TaskUpgradeChecksASMAndListener</code>.
   *
   * @param srcRelease release of the source CRS home
   * @param nodeList list of nodes
   */
  public TaskUpgradeChecksASMAndListener(Version srcRelease,String[] nodeList)
  {
    super(nodeList);
    m_srcRelease = srcRelease;
    
    // The null guard keeps Version.isPre11202 from being called without a release; a null release
    // selects the parameter file check.
    if( m_srcRelease != null)
    {
      if( Version.isPre11202(m_srcRelease))
    {
      m_isPre112 = true;
    }
    }
    
  }

  /**
   *
   * This method either performs check for default lisntener and asm instance or
   * asm instance parameter file (SPFILE/PFILE)check based on the source release
   */
  @Override
  public boolean performTask()
  {
    //if source release is pre 11.2 then only perform old check else perform
    //the asm parameter file check

    if (m_isPre112 == true)
    {
      Trace.out("Not performing ASM parameter file check as the source CRS home release is pre 11.2");
      
      ResultSet asmInstanceResultSet = null;
      ResultSet defaultListnrResultSet = null;

      //print source is pre 11.2 then check if ASM instance if configured and is running
      ReportUtil.sureprintln(s_gMsgBundle.getMessage("4554", false,new String[] {m_localNode}));
      Trace.out("Checking if ASM instance if configured is running from local node");
      asmInstanceResultSet = checkASMInstanceConfiguredAndRunning();
      // Uploading each sub-check's set into m_resultSet lets the single status test below cover
      // both the ASM and the listener outcome.
      m_resultSet.uploadResultSet(asmInstanceResultSet);
      

      ReportUtil.sureprintln(s_gMsgBundle.getMessage("4555", false,new String[] {m_localNode}));
      Trace.out("Checking if Default listener if configured is running from local node");
      defaultListnrResultSet = checkDefaultListenerConfiguration();
      m_resultSet.uploadResultSet(defaultListnrResultSet);

      // Any status other than 1 left in m_resultSet after both uploads is recorded for every node
      // in m_nodeList. For example, a listener warning (status 4) on the local node alone gives
      // every node status 4 and makes the task return false.
      if (m_resultSet.getStatus() != 1)
      {
        m_resultSet.addResult(m_nodeList, m_resultSet.getStatus());
        ReportUtil.printResult(s_gMsgBundle.getMessage("4553", false));
        return false;
      }
      else
      {
        m_resultSet.addResult(m_nodeList, 1);
        ReportUtil.printResult(s_gMsgBundle.getMessage("4552", false));
        return true;
      }

    }
    else
    {
      Trace.out("Performing ASM parameter file check as the source CRS home release is post 11.2");
      return checkASMParameterFile();
    }

  }
   //checks if asm parameter file(spfile/pfile) used by the monitored ASM instance on the current node is present on the disk.

   private boolean checkASMParameterFile()
   {
      // The start message is printed before anything can fail, so each later path prints its own
      // outcome after it.
      ReportUtil.sureprintln(s_gMsgBundle.getMessage("4565", false));
      String crsHome = VerificationUtil.getCRSHome();
      String paramFileLocation = null;
      String oracleSID = "";
      boolean paramFileExists = true;

      // The ASM instance SID and SPFILE location both come from ASMCMDUtil, built on the CRS home;
      // the SID is needed later only if the PFILE fallback is used.
      try
      {
         
         Trace.out("creating instance of ascmcmdutil");
         ASMCMDUtil asmcmd = new ASMCMDUtil(crsHome);
         oracleSID = asmcmd.getOracleSID();
         paramFileLocation = asmcmd.getSPFileLocation();
         
      }
      catch (CmdToolUtilException e)
      {
         String exceptionMsg = e.getMessage();
         Trace.out("Caught CmdToolUtilException while retrieving the SP file location for current ASM instance. Error is " +exceptionMsg);
         String error = s_gMsgBundle.getMessage("4585", true, new String[] {m_localNode});
         // Exception text is appended after a line separator only when it is non-blank, so the
         // message never ends in a dangling separator.
         if(VerificationUtil.isStringGood(exceptionMsg))
            error+=LSEP+exceptionMsg;
         m_resultSet.addErrorDescription(new ErrorDescription(error));
         // Only the local node gets status 3 here, and the method returns at once without a PFILE
         // fallback or an existence check.
         m_resultSet.addResult(m_localNode, 3);
         ReportUtil.printResult(error);
         return m_resultSet.allSuccess();
         
      }
      
      // When no SPFILE location is reported, NativeSystem derives the default PFILE path from the
      // CRS home and SID, and that path is checked on the local file system.
      if(!VerificationUtil.isStringGood(paramFileLocation))
      {
         Trace.out("The SPFile is not in use by the ASM instance, Checking for the default " +
                                                               "PFILE location");
         NativeSystem nativeSystem = (new SystemFactory()).CreateSystem();
         paramFileLocation = nativeSystem.getPfileName(crsHome, oracleSID);
         if(new File(paramFileLocation).exists())
         {
            Trace.out("PFILE "+paramFileLocation+ " exists");
         }
         else
         {
            Trace.out("PFILE "+paramFileLocation+ " does not exists");
            paramFileExists = false;
         }
      }
      else
      {
         Trace.out("SPFILE location for current ASM instance is (" +paramFileLocation +")");
         
      }
      String message = null;

      // There are three outcomes. A usable path that exists gives status 1. A PFILE path missing
      // on disk gives status 3 with one message. No usable path at all gives status 3 with another
      // message. An SPFILE path is never checked on disk, so paramFileExists stays true for it.
      if(VerificationUtil.isStringGood(paramFileLocation))
      {
         if(paramFileExists)
         {
           // The result is applied to all of m_nodeList, although only the local node's instance
           // was examined.
           m_resultSet.addResult(m_nodeList,1); 
           message = s_gMsgBundle.getMessage("4566", false,new String[]{ paramFileLocation,m_localNode});
           ReportUtil.printResult(message);
         }
         else
         {
           m_resultSet.addResult(m_nodeList,3); 
           message = s_gMsgBundle.getMessage("4568", true,new String[]{paramFileLocation,m_localNode});
           m_resultSet.addErrorDescription(new ErrorDescription(message));
           ReportUtil.printResult(message);
         }
      }
      else
      {
        m_resultSet.addResult(m_nodeList,3); 
        message = s_gMsgBundle.getMessage("4567", true,new String[]{m_localNode});
        m_resultSet.addErrorDescription(new ErrorDescription(message));
        ReportUtil.printResult(message);
      }
      return m_resultSet.allSuccess();
   }
   /**
    * Asks ASMDiskGroupsUtil which nodes run an ASM instance, filling asmRsltSet with the query's
    * own status. The local node is judged only when that query status is 1, and the verdict is
    * then added to the same set that is returned.
    */
   private ResultSet checkASMInstanceConfiguredAndRunning()
   {   
      ResultSet asmRsltSet = new ResultSet();
      Result localNodeRes = new Result(m_localNode);
      String message = null;
      ASMDiskGroupsUtil asmDiskGroupsUtil = new ASMDiskGroupsUtil();
      List<String> runningNodeList = asmDiskGroupsUtil.getASMInstanceRunningNodes(m_nodeList,asmRsltSet);
      
      if(asmRsltSet.getStatus() == 1)
      {
         if(!runningNodeList .isEmpty())
         {
            // The match ignores case. For example, running nodes [NODE1] and m_localNode "node1"
            // count as running locally.
            if(VerificationUtil.inListIgnoreCase(runningNodeList,m_localNode))
            {
               Trace.out("ASM instance is found configured and running on the local node "+m_localNode);
               VerificationLogData.log("ASM instance is found configured and running on the local node " +m_localNode);
               message = s_gMsgBundle.getMessage("4556", false, new String[] {m_localNode});
               localNodeRes.setStatus(1);
               ReportUtil.sureprintln(message);
           }
           else
           {
               Trace.out("ASM instance was not found running on the local node "+m_localNode);
               VerificationLogData.log("ASM instance was not found running on the local node " +m_localNode);
               // ASM runs somewhere but not on the local node: this is a warning (status 4) whose
               // message lists the running nodes.
               localNodeRes.setStatus(4);
               message = s_gMsgBundle.getMessage("4558", true, new String[] {VerificationUtil.strCollection2String(runningNodeList),m_localNode});
               ReportUtil.printWarning(message);
               localNodeRes.addErrorDescription(new ErrorDescription(message));
           }
      }
      else
      {
         // No ASM instance on any node is treated as a pass, with status 1 for the local node.
         Trace.out("ASM instance was not found configured on any of the cluster nodes, Its a success case");
         VerificationLogData.log("ASM instance was not found configured on any of the cluster nodes, Its a success case");
         localNodeRes.setStatus(1);
         message = s_gMsgBundle.getMessage("4559", false);
         ReportUtil.println(message);
           
      }
      asmRsltSet.addResult(m_localNode,localNodeRes);
      
   }
   else
   {
      // If the query itself failed, its errors are printed and logged, and the set is returned
      // without any local node result.
      for(VerificationError err :asmRsltSet.getErrors())
      {
         ReportUtil.printError(err.getErrorMessage());
         Trace.out(err.getErrorMessage());
         VerificationLogData.log(err.getErrorMessage());
      }
   }
   return asmRsltSet;
}
    
    /**
     * CVUHelperUtil.checkDefaultListener fills a scratch result, which is mapped onto a fresh
     * local node result. Status 1 stays 1. Status 4 (running elsewhere) stays 4 and names the
     * running node. Status 3 (not configured) becomes a warning with status 4. Any other status
     * becomes 2, carrying the listener check's errors.
     */
    private ResultSet checkDefaultListenerConfiguration()
    {   
      ResultSet listenerRsltSet = new ResultSet();
      String message = null;
      Result checkLstnrRes = new Result(m_localNode);
      CVUHelperUtil.checkDefaultListener(checkLstnrRes);
      Result localNodeRes = new Result(m_localNode);
      
      if(checkLstnrRes.getStatus() == 1)
      {
        Trace.out("Default listener "+m_localNode+ " was found configured and running on local node");
        VerificationLogData.log("Default listener for node " +m_localNode+ " was found configured and running on local node");
        message = s_gMsgBundle.getMessage("4557", false, new String[] {m_localNode});
        ReportUtil.sureprintln(message);
        localNodeRes.setStatus(1);
      }
      else if(checkLstnrRes.getStatus() == 4)
      {
        String resourceRunningNode = "";
        // getActualValue supplies the node that runs the listener. If it throws, the trace and
        // message are built without a node name instead of failing the check.
        try
        {
           resourceRunningNode = checkLstnrRes.getActualValue();
        }
        catch (ResultValuesUnavailableException e)
        {
           Trace.out("Caught ResultValuesUnavailableException: this exception was not expected, Ignoring");
        }
        Trace.out("Default listener for node "+m_localNode+" was found configured but running on node "+resourceRunningNode);
        VerificationLogData.log("Default listener "+m_localNode+ " was found configured but running on node "+resourceRunningNode);
        localNodeRes.setStatus(4);
        message = s_gMsgBundle.getMessage("4560", true, new String[] {m_localNode,resourceRunningNode});
        ReportUtil.printWarning(message);
        localNodeRes.addErrorDescription(new ErrorDescription(message));
      }
      else if(checkLstnrRes.getStatus() == 3)
      {
        Trace.out("Default listener for node "+m_localNode+ " was not found configured");
        VerificationLogData.log("Default listener for node "+m_localNode+ " was not found configured");
        // A listener that is not configured is reported as a warning, not an error, so it does not
        // take status 3 into the task result.
        localNodeRes.setStatus(4);
        message = s_gMsgBundle.getMessage("4561", false,new String[]{m_localNode});
        ReportUtil.printWarning(message);
         localNodeRes.addErrorDescription(new ErrorDescription(message));
      }
      else
      {
        String error = "";
        // Error messages are joined with no separator between them.
        for(VerificationError err : checkLstnrRes.getErrors())
        {
           error+=err.getErrorMessage();
        }
        message = s_gMsgBundle.getMessage("4563", true, new String[] {m_localNode, error});
        ReportUtil.printError(message);
        localNodeRes.setStatus(2);
        localNodeRes.addErrorDescription(new ErrorDescription(message));
      }
      listenerRsltSet.addResult(m_localNode,localNodeRes);
      // setStatus is called after the local result is added, so the set's status reflects it when
      // performTask uploads the set.
      listenerRsltSet.setStatus();
      return listenerRsltSet;
    }
    /**
     * Return the description of the task.
     * @return String description of the task
     */
    @Override
    public String getDefaultDescription()
    {
       // The same m_isPre112 flag that picks the check in performTask picks the message keys here.
       return m_isPre112?s_gMsgBundle.getMessage("4551", false):
          s_gMsgBundle.getMessage("4570", false);
    }

    /**
     * Return the name of the task.
     * @return String name of the task
     */
    @Override
    public String getDefaultElementName()
    {
       return m_isPre112?s_gMsgBundle.getMessage("4550", false):
          s_gMsgBundle.getMessage("4569", false);
    }
  
  
}
