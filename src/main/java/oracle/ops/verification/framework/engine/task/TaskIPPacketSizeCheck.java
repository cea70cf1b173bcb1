package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.RunGenericCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.network.InterfaceInfo;
import oracle.ops.verification.framework.network.Subnet;
import oracle.ops.verification.framework.network.VerifyNetwork;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CommandsUtil;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class will check if MTU size packets go through each subnet
 * without fragmentation in the jumbo frames env.
 * For a subnet to qualify for packet check all the following conditions needs
 * to be satisfied.
 * <UL>
 * <LI>Jumbo frames are enabled for private interfaces</LI>
 * <LI>Subnet has two or more private interfaces</LI>
 * </UL>
 */
public class TaskIPPacketSizeCheck extends Task
{  
  /**
   * The flag only ever goes from true to false, and nothing resets it, so one interface at 1500 or
   * below keeps it false for the life of this object. An unparseable MTU leaves it unchanged. With
   * no private interfaces it stays true.
   */
  boolean isJumboEnabled = true; //Will be used to store the status of Jumbo Frames
                                 //It stays true only if jumbo frames are enabled on every private interface checked.
  List<Subnet> m_subnetList = new ArrayList<Subnet>();
  /**
   * Filled by checkJubmoFrames with one entry for every subnet in m_subnetList, including subnets
   * whose private interface list is empty.
   */
  Hashtable<Subnet,List<InterfaceInfo>> m_prvSubnetIfTable = new Hashtable<Subnet,List<InterfaceInfo>>();

  public TaskIPPacketSizeCheck (String [] nodeList, List<Subnet> subnetList)
  {
    super (nodeList);
    // The list is iterated without a null check, so the caller must pass a non-null list.
    m_subnetList = subnetList;  
  }
  
  /**
   * Check if MTU size packets go through each qualifying subnet without
   * fragmentation. Failed subnets are reported with an error message.
   */
  @Override
  public boolean performTask ()
  {
    ResultSet resultSet = new ResultSet();
    Set<Subnet> failedSubnets = new HashSet<Subnet>();
    boolean resultVal = true;
    // Status 1 is recorded for all nodes before any check runs. Later failures record 2 or 3 only
    // for the nodes involved.
    m_resultSet.addResult(m_nodeList, 1);

    //Check if the interface linked with the subnet is a private interface and
    //if Jumbo frames are enabled on the interface
    resultVal = checkJubmoFrames();
    // If any MTU value could not be fetched or parsed, the packet check is skipped and the task
    // returns false.
    if (resultVal)
    {
      // If any private interface lacks jumbo frames, nothing is tested or printed and the task
      // still returns true.
      if (isJumboEnabled)
      {
        //First Check if the subnet has atleast two private interfaces
        List<Subnet> subnetsToCheck = new ArrayList<Subnet>();
        Set<Subnet> subnetset = m_prvSubnetIfTable.keySet();
        for (Subnet subnet : subnetset)
        {
          List<InterfaceInfo> privateIfList = m_prvSubnetIfTable.get(subnet);
          // Subnets with fewer than two private interfaces are only logged. They are neither
          // tested nor counted as failed.
          if (privateIfList.size() < 2)
          {
            Trace.out("Subnet " + subnet.getSubnet()
                               + " does not have sufficient private interfaces to "
                               + "test MTU size packet goes through subnet");
            VerificationLogData.log("Subnet " + subnet.getSubnet()
                                              + " does not have sufficient private interfaces to "
                                              + "test MTU size packet goes through subnet");
          }
          else
          {
            subnetsToCheck.add(subnet);
          }
        }    
        
        // With no qualifying subnet, no start or pass message is printed and the task returns
        // true.
        //If no suitable Subnet is found, Check is skipped with a LOG message
        //for each subnet that failed the prerequisites
        if (subnetsToCheck.size() > 0)
        {
          //Print the starting message of the IP Packet size check.

          ReportUtil.sureprintln (s_gMsgBundle.getMessage ("12882", false));

          for (Subnet subnet : subnetsToCheck)
          {
            Trace.out("Checking if mtu size packet goes through the subnet ");
            List<InterfaceInfo> privateIfList = m_prvSubnetIfTable.get(subnet);
            VerifyNetwork verifyNetwork = new VerifyNetwork();
            // The same resultSet is passed to every subnet's check and uploaded after each one.
            boolean cmdSucc = verifyNetwork.checkMTUWithoutFragment(privateIfList, subnet, resultSet);
            m_resultSet.uploadResultSet(resultSet);
            if (!cmdSucc)
            {
              Trace.out("MTU size packet failed to get through subnet " + subnet.getSubnet() + "without fragmentation in jumbo frame env");
              failedSubnets.add(subnet);
            }
          }
          
          if (failedSubnets.size() > 0)
          {
            // Nodes go into a set so that a node shared by several failed subnets is reported
            // once. Each failed subnet contributes one name, since failedSubnets is a set.
            Set<String> nodes = new HashSet<String>();
            List<String> subnets = new ArrayList<String>();
            for (Subnet subnet : failedSubnets)
            {
              nodes.addAll(subnet.getNodes());
              subnets.add(subnet.getSubnet());
            }
            // All failed subnet names are joined into the single argument of one error message.
            String errMsg = s_gMsgBundle.getMessage("12884", true, new String[] {VerificationUtil.strList2List(new ArrayList<String>(subnets))});

            //Add the error messages to m_resultSet.
            m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
            // Status 3 goes to every node of every failed subnet, not just the nodes whose
            // interfaces were tested.
            m_resultSet.addResult(nodes, 3);

            //Report the error message
            ReportUtil.printError(errMsg);
            Trace.out(errMsg);
            // Clearing resultVal here keeps the pass message below from printing.
            resultVal = false;
          }

          if (resultVal)
          {
            Trace.out("MTU Packet size check passed");

            ReportUtil.sureprintln (s_gMsgBundle.getMessage("12883", false));
          }
        }
      }
    }
    return resultVal;
  }
  
  /***
   * This method collects the private interfaces of each subnet and checks
   * if jumbo frames (MTU greater than 1500) are enabled for each of them.
   * @return boolean indicating if the MTU values could be obtained and parsed.
   */
  private boolean checkJubmoFrames()
  {
    // Tracks only whether every MTU query ran and parsed. Whether jumbo frames are on is kept
    // separately in isJumboEnabled.
    boolean reslt = true;
    Command[] cmdArray = null;
    String cmd = null;
    String mtuValue = null;
    CommandsUtil cmdUtl = new CommandsUtil();

    //Get all the Private Interfaces from all Subnets
    // Traverse each subnet from the subnets and get the interfaces from the subnet.
    for (Subnet subnet : m_subnetList)
    {
      Collection<InterfaceInfo> ifInfoList = subnet.getInterfaces();
      // A fresh list per subnet, stored even when empty so performTask can look up every subnet.
      List<InterfaceInfo> prvIfList = new ArrayList<InterfaceInfo>();

      // Traverse each interface Info from the list
      for (InterfaceInfo ifInfo : ifInfoList)
      {
        String srcNode = ifInfo.getNode();
        String ifName = ifInfo.getName();
        // bit 1 of the net type marks a private interface
        if ((ifInfo.getNetType() & InterfaceInfo.PRIVATE) != 0)
        {
          prvIfList.add(ifInfo);

          cmdArray = new Command[1];
          ResultSet rsltSet = new ResultSet();

          // Run on the interface's own node. A matching line of ip's one-line output looks like
          // "2: eth0: <BROADCAST,MULTICAST,UP> mtu 9000 qdisc ...". Split on spaces, index 4 is
          // "9000".
          cmd = cmdUtl.getIp() + " -oneline link show " + ifName + " | " + cmdUtl.getGrep() + " -i mtu";
          cmdArray[0] = new RunGenericCommand(srcNode, cmd);
          // Results come back keyed by node name.
          new GlobalHandler().submit(cmdArray, 0, rsltSet);
          Hashtable t = rsltSet.getResultTable();
          Enumeration e = t.keys();
          while (e.hasMoreElements())
          {
            String node = (String) e.nextElement();
            Result result = (Result) t.get(node);
            // Status 1 means the command ran. Any other status is reported as a failure to obtain
            // the MTU.
            if (result.getStatus() == 1)
            {
              String cmdOut = VerificationUtil.fetchVerificationValue((String) result.getResultInfoSet().firstElement());
              String[] ifArray = VerificationUtil.string2strArr(cmdOut ," ");
              // With four tokens or fewer, the interface has no MTU value.
              mtuValue = null;
              if(ifArray.length >4)
              {
                mtuValue = ifArray[4];                
              }
              
              //Check if Jumbo frames are enabled and with Size >1500 
              Trace.out("MTU size for inteface " + ifName + " is :" + mtuValue);
              try
              {
                // 1500 is the standard Ethernet MTU, so only larger values count as jumbo: 9000
                // passes, 1500 does not. isStringGood keeps a null or empty value away from
                // parseInt.
                if (VerificationUtil.isStringGood(mtuValue) && Integer.parseInt(mtuValue) > 1500)
                {
                  Trace.out("Jumbo frames are enabled for the interface " + ifName);
                  // The "&= true" leaves the flag as it was. The "&= false" below clears it for
                  // good.
                  isJumboEnabled &= true;
                }
                else
                {
                  Trace.out("Jumbo frames are not enabled for the interface " + ifName);
                  isJumboEnabled &= false;
                }
              }
              catch (NumberFormatException nfe)
              {
                // A non-numeric token marks this node with status 2 and fails the MTU collection.
                // The jumbo flag is left unchanged.
                Trace.out(nfe.getMessage());

                String mesg = s_gMsgBundle.getMessage("12886", true, new String[] {ifName, cmdOut}) + LSEP + nfe.getMessage();
                m_resultSet.addErrorDescription(node, new ErrorDescription(mesg));
                m_resultSet.addResult(node, 2);

                ReportUtil.printError(mesg + LSEP);
                reslt = false;
              }
              
            }
            else
            {
              //Something failed and inform the user about the failure.
              Trace.out("Failed to obtain MTU value for the interface " + ifName + "on node " + srcNode);

              // cmdArray holds only the one command just submitted, so its error string belongs to
              // this interface.
              String errMsg = s_gMsgBundle.getMessage("12887", true, new String[] {ifName, cmd, node}) + LSEP + 
                              cmdArray[0].getCommandResult().getErrorString();
              m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
              m_resultSet.addResult(node, 2);

              ReportUtil.printError(errMsg + LSEP);
              reslt = false;
            }
          }
        }
      }
      // If the same subnet appears twice in m_subnetList, this put replaces the earlier interface
      // list.
      m_prvSubnetIfTable.put(subnet,prvIfList);
    }
    return reslt;
  }
  
  /**
  * Return the name of the task.
  */
  @Override
  public String getDefaultElementName ()
  {
    return s_gMsgBundle.getMessage ("12880", false);
  }

  /**
   * Return the description of the task.
   */
  @Override
  public String getDefaultDescription ()
  {
    return s_gMsgBundle.getMessage ("12881", false);
  }
}
