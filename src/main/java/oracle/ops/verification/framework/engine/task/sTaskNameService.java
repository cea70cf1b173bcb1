/*
 * Verifies, on Unix systems only, that a SCAN name resolves to the same addresses through nslookup
 * as through the JVM resolver. performTask first runs the name service switch task and copies its
 * results into the caller's TaskNameService. If that passes, it reads the hosts line to see
 * whether DNS comes before NIS. It then collects IPv4 and IPv6 addresses from nslookup on the
 * local node (getNSLookupIPAddrs, with getInetAddress), resolves the name with
 * InetAddress.getAllByName, and writes one report row per address. Any address found by only one
 * of the two lookups fails the check, and each outcome is recorded in the shared TaskNameService
 * result set.
 */
package oracle.ops.verification.framework.engine.task;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.framework.util.sCommandsUtil;

/**
 ** Checks that the SCAN name resolves to the same addresses through
 ** nslookup and through the configured name service.
 */
public class sTaskNameService
{
  /**
   * Nodes whose results are recorded. Element 0 is also the node whose name service switch output
   * supplies the hosts line.
   */
  private String[] m_nodeList = null;
  private String   m_scanName = null;
  /**
   * Created at the start of performTask. getNSLookupIPAddrs uses it to build the nslookup command,
   * so it is only usable after performTask has begun.
   */
  private sCommandsUtil m_cmdsUtil = null;

  /**
   * Owner of the result set that every outcome of this check is written into. The switch check's
   * results are merged into it as well.
   */
  private TaskNameService m_taskNS = null;
  /**
   * The "Prvf" bundle supplies the 46xx messages, and the "Prvg" bundle below supplies message
   * 1101.
   */
  private MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
  private MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");

  static final String LSEP = System.getProperty("line.separator");

  public sTaskNameService (String[] nodeList, String scanName,
      TaskNameService taskNS)
  {
    m_nodeList = nodeList;
    m_scanName = scanName;
    m_taskNS = taskNS;
  }

  /**
   * Returns true when the platform is not Unix or when both lookups yield the same address set.
   * Returns false when the switch check fails, when getAllByName throws, or when any address
   * appears in only one lookup.
   */
  public boolean performTask()
  {
    String osName = null;
    String nameServiceHost = null;
    boolean isOkNSS = false;
    boolean DNSbeforeNIS = false;
    HashSet<InetAddress> nsIPAddrs = new HashSet<InetAddress>();
    m_cmdsUtil = new sCommandsUtil();
    String hostsLine = null;

    if (Trace.isTraceEnabled())
      Trace.out("ENTRY: scan name '" + m_scanName + "'");

    osName = VerificationUtil.getCurrentOS().toLowerCase();

    // On a non-Unix system the method returns before printing anything or adding any result.
    NativeSystem nativeSystem = (new oracle.ops.mgmt.nativesystem.SystemFactory()).CreateSystem();
    /*
     * Don't perform DNS check on Windows platform
     */
    if (!nativeSystem.isUnixSystem())
      return true;

    // Starting Name Service check
    ReportUtil.sureprintln(LSEP +
                             s_msgBundle.getMessage("4655",
                             false,
                             new String[] {
                                               m_scanName
    }));

    // Name service switch check

    sTaskNameServiceSwitch taskNSS = new sTaskNameServiceSwitch(m_nodeList);
    isOkNSS = taskNSS.performTask();
    ResultSet nssResultSet = taskNSS.getResultSet();
    // The switch results are uploaded before isOkNSS is tested, so a failing switch check is still
    // reported through m_taskNS.
    m_taskNS.getResultSet().uploadResultSet(nssResultSet);
    if (!isOkNSS)
    {
      return false;
    }
    
    
    // The first result info entry of the first node is taken as the hosts line, for example
    // "hosts: files dns nis".
    Vector resInfoSet = nssResultSet.getResult(m_nodeList[0]).getResultInfoSet();
    if ((resInfoSet != null) && resInfoSet.size() > 0)
    {
      hostsLine = (String)resInfoSet.get(0);
    }

    // get the position of dns and nis

    Trace.out("hostsLine="+hostsLine);
    int foundDNS = 0;
    int foundNIS = 0;
    // aix uses bind
    String searchStr = "dns";
    if (osName.contentEquals("aix"))
    {
      searchStr = "bind";
    }
    // An empty string stands in for a missing hosts line, so the indexOf calls below both give -1
    // and DNSbeforeNIS stays false.
    if (hostsLine == null)
      hostsLine = new String();
    foundNIS = hostsLine.indexOf("nis");
    foundDNS = hostsLine.indexOf(searchStr);

    // DNS counts as first when it appears and NIS either is absent or appears later. For "hosts:
    // files dns nis", foundDNS=13 and foundNIS=17, which gives true. For "hosts: nis dns", 7 < 11
    // for NIS, which gives false. The match is on substrings, so any token containing "nis" counts
    // as NIS.
    if (((foundNIS != -1) && (foundDNS != -1) && (foundDNS < foundNIS)) || ((foundDNS != -1) && (foundNIS == -1)))
      DNSbeforeNIS = true;

    Trace.out(5, "DNSbeforeNIS is: "+DNSbeforeNIS);
    // Collect both the IPv4 and the IPv6 addresses from nslookup
    nameServiceHost = VerificationUtil.getLocalNode();
    // The set merges the A and AAAA lookups and drops duplicate addresses. The comparison below is
    // therefore per distinct address.
    nsIPAddrs.addAll(getNSLookupIPAddrs(nameServiceHost, false));
    nsIPAddrs.addAll(getNSLookupIPAddrs(nameServiceHost, true));

    // An empty nslookup result is reported here with status 3, but execution continues to the
    // getAllByName comparison.
    if (nsIPAddrs.size() == 0)
    {
      ErrorDescription errDesc = new ErrorDescription("1101",
                                                      new String[] { m_scanName },
                                                      s_gMsgBundle);
      ReportUtil.printError(errDesc.getErrorMessage());
      m_taskNS.getResultSet().addResult(nameServiceHost, 3);
      m_taskNS.getResultSet().addErrorDescription(errDesc);
    }

    // Looks up the 'getAllByName()' value for the SCAN

    InetAddress[] addrList = null;

    try
    {
      // getAllByName resolves through the JVM's resolver, which follows the host's configured name
      // service. This gives the second address list to compare against nslookup.
      addrList = InetAddress.getAllByName(m_scanName);
    }
    catch (UnknownHostException uhe)
    {
      Trace.out("UNKNOWNHOSTEXCEPTION: InetAddress.getAllByName() failed: " +
                uhe.getMessage());

      ErrorDescription errDesc = new ErrorDescription("1101",
                                                      new String[] { m_scanName },
                                                      s_gMsgBundle);
      // A resolution failure records status 2 against the local node and stops the check before
      // any report rows are written.
      m_taskNS.getResultSet().addResult(nameServiceHost, 2);
      m_taskNS.getResultSet().addErrorDescription(errDesc);
      return false;
    }
    List<InetAddress> inetIPAddrs = new ArrayList<InetAddress>();
    for (InetAddress inAddr : addrList)
    {
      Trace.out(5, "Adding inAddr: '" + inAddr + "'");
      inetIPAddrs.add(inAddr);
    }
    String comment;
    String status;
    //Print the formatted report for the SCAN DNS and NIS validation check
    ReportUtil.writeColHeaders(ReportUtil.SCANNAME,ReportUtil.IPADDR,ReportUtil.STATUS,ReportUtil.COMMENT);
    boolean diffDNSNIS = false;
    List<InetAddress> track_nsIPAddrs = new ArrayList<InetAddress>();
    track_nsIPAddrs.addAll(nsIPAddrs);
    // Each nslookup address gets one report row. A match removes the address from inetIPAddrs, so
    // that afterwards the list holds only addresses that getAllByName returned and nslookup did
    // not.
    for (InetAddress ipAddr : nsIPAddrs)
    {
      Trace.out(5, "Checking ipAddr: '" + ipAddr + "'");
      if ((inetIPAddrs.size() == 0) || (!(inetIPAddrs.contains(ipAddr)))) // Either no entry in NIS or no match with DNS
      {
        Trace.out(5, "DNS and NIS do not match for: '" + ipAddr + "'");
        comment = s_msgBundle.getMessage("4659",false);
        status = ReportUtil.FAILED;
        ReportUtil.writeRecord(m_scanName,ipAddr.getHostAddress(),status,comment);
        diffDNSNIS = true;
        track_nsIPAddrs.remove(ipAddr);
        ErrorDescription errDesc =
          new ErrorDescription("4657",
                               new String[] { m_scanName,
                                              ipAddr.getHostAddress() },
                               s_msgBundle);
          m_taskNS.getResultSet().addResult(nameServiceHost, 3);
        m_taskNS.getResultSet().addErrorDescription(errDesc);
        // In non-verbose mode each mismatch is printed immediately as an error. Otherwise only the
        // report row carries it.
        if (!ReportUtil.isVerbose())
        {
          ReportUtil.printError(errDesc.getErrorMessage());
        }
      }
      else
      {
        // DNS and NIS match for this entry
        comment = new String("");
        status = ReportUtil.PASSED;
        ReportUtil.writeRecord(m_scanName,ipAddr.getHostAddress(),status,comment);
        track_nsIPAddrs.remove(ipAddr);
        inetIPAddrs.remove(ipAddr);
        Trace.out(5, "Match DNS and NIS entry: '" + ipAddr + "'");
        continue;
      }
    }
    // The addresses still left here were resolved by getAllByName but missing from the nslookup
    // set. Each one fails with message 4660 and is always printed.
    for (InetAddress nisAddr : inetIPAddrs)
    {
      Trace.out(5, "No DNS entry for NIS: '" + nisAddr + "'");
        comment = s_msgBundle.getMessage("4660",false);
        status = ReportUtil.FAILED;
        ReportUtil.writeRecord(m_scanName,nisAddr.getHostAddress(),status,comment);
        diffDNSNIS = true;
        ErrorDescription errDesc =
          new ErrorDescription("4657",
                               new String[] { m_scanName,
                                              nisAddr.getHostAddress() },
                               s_msgBundle);
        m_taskNS.getResultSet().addResult(nameServiceHost, 3);
        m_taskNS.getResultSet().addErrorDescription(errDesc);
        ReportUtil.printError(errDesc.getErrorMessage());
    }
    

    if (diffDNSNIS == true)
    {
      // The getAllByName() value is not matching with value returned by NSLookup
      ErrorDescription errDesc;
      // The summary message depends on the hosts line order: 4663 when DNS is not ahead of NIS,
      // and 4664, naming the SCAN, when it is.
      if (!DNSbeforeNIS)
        errDesc = new ErrorDescription("4663", s_msgBundle);
      else
        errDesc = new ErrorDescription("4664",
                                       new String[] { m_scanName }, s_msgBundle);

      // A mismatch is recorded against every node in the list, not only the local node where
      // nslookup ran.
      m_taskNS.getResultSet().addResult(m_nodeList, 3);
      m_taskNS.getResultSet().addErrorDescription(m_nodeList, errDesc);
      ReportUtil.printError(errDesc.getErrorMessage());
      return false;
    }

    m_taskNS.getResultSet().addResult(m_nodeList, 1);
    return true;
  }

  /**
   * Runs nslookup for the SCAN name on one node, with bAAAARecord selecting the AAAA query. Parses
   * the output into addresses. It returns an empty list unless the command's exit status is
   * exactly "0".
   */
  private List<InetAddress> getNSLookupIPAddrs(String nameServiceHost, boolean bAAAARecord)
  {
      GlobalExecution globalExec = new GlobalExecution();
      List<InetAddress> nsIPAddrs = new ArrayList<InetAddress>();
      ResultSet nameSrvcRsltSet = new ResultSet();

      String cmdSpec=null;
      if (bAAAARecord)
      {
        cmdSpec = m_cmdsUtil.getNslookup() + " -type=AAAA " + m_scanName; // get the IPv6 address form nslookup
      }
      else
      {
        cmdSpec = m_cmdsUtil.getNslookup() + " " + m_scanName; // get the IPv4 address from nslookup
      }
      if (Trace.isTraceEnabled())
        Trace.out("Running CMD: " + cmdSpec + "\n on Node: " + nameServiceHost);

      // The output table is keyed by node name. Its value is split into the command output and the
      // exit status by the two fetch calls below.
      Hashtable nsLookupOutput = globalExec.runExeWithOutput(new String[] {nameServiceHost }, cmdSpec, nameSrvcRsltSet);
      String output = (String)nsLookupOutput.get(nameServiceHost);
      String cmdOutput = VerificationUtil.fetchVerificationValue(output);
      String exitStat = VerificationUtil.fetchVerificationResult(output);
      if ((exitStat != null) && exitStat.contentEquals("0"))
      {
        Trace.out(5, "nslookup command succeeded");
        String[] nsLookupOutputLines = VerificationUtil.string2strArr(cmdOutput, VerificationUtil.LINE_SEPARATOR);
        // The relevant output is a "Name: <scan name>" line followed by either
        // "Address: <ip>" or "Addresses: <ip> <ip> ..." (possibly comma separated)
        for (int i = 0; i < nsLookupOutputLines.length; i++)
        {
          String outLine = nsLookupOutputLines[i];
          Trace.out(5, "nslookup outputLine: \n" + outLine);
          // Parse the line to extract the IP address
          StringTokenizer lineTokens = new StringTokenizer(outLine);
          String lineTag, lineVal;
          lineTag = lineTokens.nextToken();
          Trace.out(5, "Looking for 'Name:' in '" + lineTag + "'");
          // A "Name:" line only counts when the name starts with the SCAN name, ignoring case, so
          // a returned name carrying a domain suffix still matches. The address is then read from
          // the line that follows it.
          if (lineTag.startsWith("Name:") && lineTokens.hasMoreTokens())
          {
            // get the Name: value
            String name = lineTokens.nextToken();
            if (name.toLowerCase().startsWith(m_scanName.toLowerCase()))
            {
              // parse the IP address  on the next line
              outLine = nsLookupOutputLines[++i];
              Trace.out(5, "nslookup outputLine2: \n" + outLine);
              StringTokenizer addrTokens = new StringTokenizer(outLine);
              lineTag = addrTokens.nextToken();
              Trace.out(5, "Looking for 'Address:' in '" + lineTag + "'");
              if (lineTag.startsWith("Address:"))
              {
                lineVal = addrTokens.nextToken();
                Trace.out(5, "Adding name: '" + name + "'" + " and IP addr: '" +
                          lineVal + "'" + " from nslookup");
                nsIPAddrs.add(getInetAddress(lineVal));
              }
              else if (lineTag.startsWith("Addresses:"))
              {
                // Once set, checkForNoSpaces stays true for the rest of the line. For "Addresses:
                // a b", each token is taken with any trailing comma removed. For "Addresses: a,b"
                // there is only one token, so the branch below splits it on commas and adds both a
                // and b.
                boolean checkForNoSpaces = false;
                while (addrTokens.hasMoreTokens())
                {
                  lineVal = addrTokens.nextToken();
                  if (addrTokens.hasMoreTokens())
                  {
                    checkForNoSpaces = true;
                  }
                  // drop anything from the first comma on
                  String ipVal = null;
                  int commaPos = lineVal.indexOf(",");
                  if (commaPos == -1)
                  {
                    ipVal = lineVal;
                  }
                  else
                  {
                    ipVal = lineVal.substring(0, commaPos);
                  }
                  if (checkForNoSpaces == false && !(addrTokens.hasMoreTokens()))
                  {
                    checkForNoSpaces = true;
                    StringTokenizer commaTokens = new StringTokenizer(lineVal, ",");
                    while (commaTokens.hasMoreTokens())
                    {
                      lineVal = commaTokens.nextToken();
                      Trace.out(5, "Adding name: '" + name + "'" +
                                " and IP addr: '" + lineVal + "'" +
                                " from nslookup");
                      nsIPAddrs.add(getInetAddress(lineVal));
                    }
                  }
                  else
                  {
                    Trace.out(5, "Adding name: '" + name + "'" +
                              " and IP addr: '" + ipVal + "'" +
                              " from nslookup");
                    nsIPAddrs.add(getInetAddress(ipVal));
                  }
                }
              }
            }
          }
          else if (lineTag.toLowerCase().startsWith(m_scanName.toLowerCase()) &&
                   lineTokens.hasMoreTokens())
          {
            String term1, term2, term3, term4;
            term1 = term2 = term3 = term4 = null;
            /* Since there is difference in output of nslookup on HP-UX platform compared to
             * other platforms. Depending on the platform we try to read 4 tokens from the output.
             * hpuxOutput: <scan name> has AAAA address <IPv6 address>
             * otherOutput: <scan name> has address <IPv4 address>
             */

            if (lineTokens.hasMoreTokens())
              term1 = lineTokens.nextToken();
            if (lineTokens.hasMoreTokens())
              term2 = lineTokens.nextToken();
            if (lineTokens.hasMoreTokens())
               term3 = lineTokens.nextToken();
            if (lineTokens.hasMoreTokens())
               term4 = lineTokens.nextToken();

            if (term1 != null && term2 != null && term3 != null && term4 != null &&
                    term1.equals("has") && term2.equals("AAAA") &&
                    term3.equals("address"))
              {
                lineVal = term4;
                Trace.out("Adding IP addr: '" + lineVal + "'" +
                        " from nslookup");
                nsIPAddrs.add(getInetAddress(lineVal));
              }
            else if (term1 != null && term2 != null && term3 != null && term4 != null &&
                    term1.equals("IPv6") && term2.equals("address") &&
                    term3.equals("="))
              {
                lineVal = term4;
                Trace.out("Adding IP addr: '" + lineVal + "'" +
                        " from nslookup");
                nsIPAddrs.add(getInetAddress(lineVal));
              }
            else
              {
                Trace.out("could not understand : "+ lineTag);
              }
          }
        }
      }
      return nsIPAddrs;
  }

  /**
   * Converts one address string through InetAddress.getByName. If UnknownHostException is thrown,
   * it traces the value and returns null, and that null is added by the callers as it stands.
   */
  private InetAddress getInetAddress(String ipVal)
  {
    InetAddress retVal = null;
    try 
    {
      retVal = InetAddress.getByName(ipVal);
    }
    catch(UnknownHostException uhEx)
    {
      Trace.out("UnknownHostException occured while doing InetAddress.getByName with name "+ipVal);
    }
    return retVal;
  }
}
