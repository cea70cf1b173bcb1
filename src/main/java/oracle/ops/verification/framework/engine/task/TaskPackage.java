/*
 * Checks, node by node, whether a named package is installed and meets an optional minimum version
 * or version range and an optional architecture pattern, then records and reports the outcome.
 * performTask fetches package data for m_nodeList through GlobalExecution.getPackage into a local
 * ResultSet and merges it into the shared m_resultSet. It then classifies each node, storing error
 * descriptions, expected and actual values and one CollectionElement per node, and writes a report
 * row unless muted. matchesVersionRequirement and matchesArchitectureRequirement decide whether an
 * available package qualifies. For the cvuqdisk package, when a fixup is requested, failing nodes
 * are gathered into FixupData. performPeer and matchesRefrenceNode support peer comparison by
 * turning each node's packages into one string and comparing those strings entry by entry.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Pattern;

import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.fixup.FixupData;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.InvalidRangeManipulationException;
import oracle.ops.verification.framework.util.RangeOfValue;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Verifies that a required package, optionally restricted to a version,
 * a range of versions and an architecture, is installed on the nodes.
 */

public class TaskPackage extends PeerCompatibleTask
{
    /**
     * Label shared by every instance, read once from the message bundle and used in the report
     * heading and in both final result messages.
     */
    private static String CONSTRAINT_NAME = s_msgBundle.getMessage("1055", false);
    /**
     * When true, performTask skips the heading, the per-node rows and the pass message; the
     * failure message, the error nodes and the multiple-package warnings are printed regardless.
     */
    private boolean m_mute = false;
    private String m_name;
    /**
     * Minimum version; null when the range constructor was used or when "..." was passed.
     */
    private String m_val;
    /**
     * Architecture pattern in which '*' and '?' act as wildcards; null or empty means any
     * architecture is accepted.
     */
    private String m_arch;
    private RangeOfValue m_range;
    private boolean m_isCvuqdiskPkg;
    /**
     * False only after the first constructor receives "...", in which case every version is
     * accepted.
     */
    private boolean m_hasReferenceVersion = true;

    public TaskPackage(String name, String val, String arch)
    {
        Trace.out("name = "+name + ", val = " + val + ", arch="+arch);
        m_name = name;
        m_val = val;
        // For example, "..." leaves m_val null and turns the version check off, while "2.17" is
        // stored as given.
        if (val!=null && val.equals("..."))
        {
            m_val = null;
            m_hasReferenceVersion = false;
        }
        m_arch = arch;
    }

    /**
     * m_val stays null here, so matchesVersionRequirement falls through to the range check.
     */
    public TaskPackage(String name, RangeOfValue range, String arch)
    {
        Trace.out("name = "+name + ", range = " + range + ", arch="+arch);
        m_name = name;
        m_range = range;
        m_arch = arch;
    }

    /**
     * Takes effect only if called before performTask.
     */
    public void setMute(boolean flag)
    {
        m_mute = flag;
    }

    /**
     * Returns m_resultSet.allSuccess() after every node has been classified and reported.
     */
    public boolean performTask()
    {
        String requiredPackage = null;
        String requiredPackageWithVersion =null;
        List<String> multiplePkgsWarningMsgs = new ArrayList<String>();

        requiredPackage = m_name;

        FixupData fixupData = null;
        // With no regex metacharacters, matches() is an exact whole-name comparison. The flag
        // selects the alternate error messages from s_gMsgBundle.
        m_isCvuqdiskPkg = m_name.matches("cvuqdisk");
        // fixupData stays null unless a fixup is required for cvuqdisk, and its null value gates
        // every later fixup step.
        if (isFixupReqd() && m_name.matches("cvuqdisk"))
        {
        	fixupData = new FixupData(null);
        }

        // Example: name "glibc" with arch "x86_64" gives "glibc(x86_64)". With m_val "2.17" the
        // expected text becomes "glibc(x86_64)-2.17". With a range it becomes "glibc(x86_64): "
        // followed by the range's string form.
        if (m_arch != null && m_arch.length() > 0)
            requiredPackage += "(" + m_arch + ")";
        requiredPackageWithVersion = requiredPackage;

        if (m_val != null)
        {
        	if (m_hasReferenceVersion)
        		requiredPackageWithVersion += "-" + m_val;
        }
        else
        if (m_range != null)
        {
            requiredPackageWithVersion += ": " + m_range.toString();
        }

        ResultSet rsltSet = new ResultSet();

        new GlobalExecution().getPackage(m_nodeList, m_name, rsltSet);

        // Merged before the loop so the per-node details below are added to the node entries in
        // m_resultSet, fetched through getResult.
        m_resultSet.uploadResultSet(rsltSet);

        if (!m_mute)
        {
            ReportUtil.blankln();
            ReportUtil.println(s_msgBundle.getMessage
                               ("1012", false, new String[]
							    { CONSTRAINT_NAME, requiredPackage }));

            ReportUtil.writeColHeaders(ReportUtil.NODENAME, 
                                       ReportUtil.AVAILABLE, 
                                       ReportUtil.REQUIRED, 
                                       ReportUtil.STATUS);
        }

        Hashtable ht = rsltSet.getResultTable();
        Enumeration e = ht.keys();

        // Carried between iterations, but every branch below sets both values for the current node
        // before its report row is written.
        String pkgStatus = ReportUtil.MISSING;
        String nstatus = null;

        while (e.hasMoreElements())
        {
        	// Set by each failing branch; it drives whether this node is added to the fixup.
        	boolean verificationFailed = false;
        	
            String node = (String) e.nextElement();
            List<String> pkgsFound = new ArrayList<String>();
            Result result = (Result) ht.get(node);
            // One element per node, starting at status 5; each branch below overwrites that
            // status.
            CollectionElement collectionElement = new CollectionElement(
                    getElementName(), null, null, null, getDefaultDescription(), 5);
            m_resultSet.addCollectionElement(node, collectionElement);

            // Status 3 from getPackage is reported as MISSING and FAILED. The message names the
            // package without its version.
            if (result.getStatus() == 3)
            {
            	verificationFailed = true;
                pkgStatus = ReportUtil.MISSING;
                ErrorDescription errDesc;
                if (m_isCvuqdiskPkg)
                {
                	errDesc = new ErrorDescription("11550", new String[]{requiredPackage, node}, s_gMsgBundle);
                }
                else
                {
                	errDesc = new ErrorDescription(
                		"7532", new String[]{requiredPackage, node}, s_msgBundle);
                }
                m_resultSet.getResult(node).addErrorDescription(errDesc);
                m_resultSet.getResult(node).setHasResultValues(true);
                m_resultSet.getResult(node).setExpectedValue(requiredPackageWithVersion);
                m_resultSet.getResult(node).setActualValue(pkgStatus);
                collectionElement.setExpectedValue(requiredPackageWithVersion);
                collectionElement.setStatus(3);
                collectionElement.addErrorDescription(errDesc);

                nstatus = ReportUtil.FAILED;
            }
            else
            if (result.getStatus() == 1)
            {
                boolean requiredPkgFound = false;
                m_resultSet.getResult(node).setHasResultValues(true);
                m_resultSet.getResult(node).setExpectedValue(
                        requiredPackageWithVersion);
                // The first info element is either a plain "name-version" string or a list of maps
                // with NAME, ARCH and VERSION keys.
                Object pkgStatusObj = result.getResultInfoSet().elementAt(0);
                if (pkgStatusObj instanceof String)
                {
                	pkgStatus = (String)pkgStatusObj;

                    // Strips the name and the hyphen: "glibc-2.17" with name "glibc" gives "2.17".
                    // The architecture is passed as null, so no architecture recheck happens.
                    requiredPkgFound  = matchesVersionRequirement(pkgStatus.substring(m_name.length()+"-".length()), null);

                	pkgsFound.add(pkgStatus);
                }
                else
                {
                	List<HashMap<String, String>> packageInfoList = (List<HashMap<String, String>>)pkgStatusObj;
                	// Tracks the first entry that passes the architecture filter.
                	boolean first = true;
                	for (HashMap<String, String> pkgInfo : packageInfoList)
                	{
                		String avlPkgName = pkgInfo.get("NAME");
                		String avlPkgArch = pkgInfo.get("ARCH");
                		String avlPkgVersion = pkgInfo.get("VERSION");
                		
                		// Entries of another architecture are dropped entirely: they are neither
                		// listed in pkgsFound nor reported.
                		if (!matchesArchitectureRequirement(avlPkgArch))
                		{
                			//Package found on node does not meet required architecture
							Trace.out("Package = " + avlPkgName + " Version="
									+ avlPkgVersion + " Available arch "
									+ avlPkgArch
									+ "' did not meet required architecture ="
									+ m_arch);
                			continue;
                		}
                		// If several entries satisfy the requirement, the last one ends up in
                		// pkgStatus. requiredPkgFound stays true once set.
                		if (first)
                		{
                			first = false;
                			// Report the first package found unless a matching one follows
                			pkgStatus = avlPkgName;
                    		if (m_arch != null && m_arch.length() > 0)
                    			pkgStatus += "(" + avlPkgArch + ")";
                    		pkgStatus += "-" + avlPkgVersion;
                		}

                		// The listed form always carries the architecture, whereas pkgStatus shows
                		// it only when an architecture is required.
                		pkgsFound.add(avlPkgName+"("+avlPkgArch+")"+"-"+avlPkgVersion);

                        if (matchesVersionRequirement(avlPkgVersion, avlPkgArch))
                        {
                            requiredPkgFound = true;
                            pkgStatus = avlPkgName;
                            if (m_arch != null && m_arch.length() > 0)
                    			pkgStatus += "(" + avlPkgArch + ")";
                    		pkgStatus += "-" + avlPkgVersion;
                        }
                	}

                	// More than one architecture-matching package on a node produces a warning. It
                	// is attached to the node's result as trace info and printed after the table.
                	if (pkgsFound.size()>1)
                	{
                		// Log warning that multiple packages are found on the node
                		String msg = s_msgBundle.getMessage(
                				"7584",
                				true,
                				new String[]{m_name, 
                				node, 
                				VerificationUtil.strCollection2String(pkgsFound)});
                		multiplePkgsWarningMsgs.add(msg);
                		m_resultSet.getResult(node).addTraceInfo(msg);
                	}
                }

                if (requiredPkgFound)
                {
                    nstatus = ReportUtil.PASSED;
                    // With "..." the requirement text itself is shown as the actual value, for
                    // example "glibc(x86_64)".
                    if (!m_hasReferenceVersion)
                    {
                    	//actualvalue is same as expectedValue in this case
                    	pkgStatus = requiredPackageWithVersion;
                    }
                    m_resultSet.getResult(node).setActualValue(pkgStatus);
                    collectionElement.setValue(pkgStatus);
                    collectionElement.setExpectedValue(requiredPackageWithVersion);
                    collectionElement.setStatus(1);
                }
                else
                	if (pkgsFound.size()>0)
                	{
                		verificationFailed = true;
                		nstatus = ReportUtil.FAILED;
                        ErrorDescription errDesc;
                		
                        if (m_isCvuqdiskPkg)
                        {
                        	errDesc = new ErrorDescription(
            					"11551", new String[]{m_name, node, requiredPackageWithVersion, pkgStatus}, s_gMsgBundle);
                        }
                        else
                        {
                        	errDesc = new ErrorDescription(
                				"7533", new String[]{m_name, node, requiredPackageWithVersion, pkgStatus}, s_msgBundle);
                        }
                        m_resultSet.getResult(node).addErrorDescription(errDesc);
                        m_resultSet.getResult(node).setActualValue(pkgStatus);
                        // Marks the node with status 3 in the shared result set, which feeds
                        // getStatus and getFailedNodes at the end.
                        m_resultSet.addResult(node, 3);
                        m_resultSet.getResult(node).setActualValue(pkgStatus);
                        collectionElement.setValue(pkgStatus);
                        collectionElement.setExpectedValue(requiredPackageWithVersion);
                        collectionElement.setStatus(3);
                        collectionElement.addErrorDescription(errDesc);
                	}
                	else
                	{
                		verificationFailed = true;
                		pkgStatus = ReportUtil.MISSING;
                        ErrorDescription errDesc;
                        if (m_isCvuqdiskPkg)
                        {
                        	errDesc = new ErrorDescription(
            					"11550", new String[]{requiredPackageWithVersion, node}, s_gMsgBundle);
                        }
                        else
                        {
                        	errDesc = new ErrorDescription(
                				"7532", new String[]{requiredPackageWithVersion, node}, s_msgBundle);
                        }
                        m_resultSet.getResult(node).addErrorDescription(errDesc);
                        m_resultSet.getResult(node).setHasResultValues(true);
                        m_resultSet.getResult(node).setActualValue(pkgStatus);
                        m_resultSet.addResult(node, 3);
                        nstatus = ReportUtil.FAILED;
                        collectionElement.setValue(pkgStatus);
                        collectionElement.setExpectedValue(requiredPackageWithVersion);
                        collectionElement.setStatus(3);
                        collectionElement.addErrorDescription(errDesc);
                	}
            }
            else
            {
            	// any other status: mark status as unknown for this node
                pkgStatus = ReportUtil.UNKNOWN;
                // The message text is resolved here and passed as text rather than as an id. The
                // element is given status 2, not 3.
                ErrorDescription errDesc =
                		new ErrorDescription(
                				s_msgBundle.getMessage("7534", false, new String[]{m_name, node}));
                m_resultSet.getResult(node).addErrorDescription(errDesc);
                nstatus = ReportUtil.UNKNOWN;
                collectionElement.setValue(pkgStatus);
                collectionElement.setStatus(2);
                collectionElement.setExpectedValue(requiredPackageWithVersion);
                collectionElement.addErrorDescription(errDesc);
            }
            
            // fixupData is non-null only for cvuqdisk, so other packages never collect fixup
            // nodes.
            if (verificationFailed && fixupData!=null)
            {
            	Trace.out("Generating fix-up for package: \"cvuqdisk\" on node " + node);
            	fixupData.addParticipatingNode(node);
            }

            if (!m_mute)
            {
                ReportUtil.writeRecord(node, pkgStatus, requiredPackageWithVersion, nstatus);
            }
        }
        
        // Printed once, after all rows, so the warnings do not interleave with the table.
        if (multiplePkgsWarningMsgs.size()>0)
        {
        	for (String msg : multiplePkgsWarningMsgs)
        	{
        		ReportUtil.printWarning(msg);
        	}
        }
        
        // Overall status 1 takes the pass path. Any other status prints the failure message and
        // the error nodes and records the failed nodes in the summary.
        if (m_resultSet.getStatus() == 1)
        {
            if (!m_mute)
            {
                ReportUtil.printResult(s_msgBundle.getMessage
                                       ("1002", false, new String[] { CONSTRAINT_NAME, requiredPackage }));
            }
            m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0318", false, new String[] {requiredPackage}));
        }
        else 
        {
        	// The fixup is attached only on the failure path. It names the package file, its
        	// directory and the group used for the install.
        	if (fixupData!=null)
        	{
        		Trace.out("Adding the generated fixup data for Task Package package name (" + m_name + ")");
        		VerificationLogData.logInfo("Adding the generated fixup data for Task Package package name (" + m_name + ")");
        		fixupData.addFixupInstruction("NAME", "cvuqdisk-1.0.9-1.rpm");
        		fixupData.addFixupInstruction("LOC", VerificationUtil.getCVUSubDirPath());
        		fixupData.addFixupInstruction("GROUP", VerificationUtil.getCVUQDiskGroup());
        		setFixupData(fixupData);
        	}
        	
            ReportUtil.printResult(s_msgBundle.getMessage
                                   ("1004", false, new String[] { CONSTRAINT_NAME, requiredPackage }));
            ReportUtil.printErrorNodes(m_resultSet);
            m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0319", false, new String[] {requiredPackage, VerificationUtil.strCollection2String(m_resultSet.getFailedNodes())}));
        }

        return m_resultSet.allSuccess();
    }

    /**
     * Returns true when no version is required. Otherwise it requires compareVersions with "-" as
     * separator to return a non-negative result against m_val, or the range to contain the
     * version. With neither a minimum nor a range it returns false. An architecture check then
     * follows.
     */
    private boolean matchesVersionRequirement(String avlPkgVersion, String avlPkgArch)
    {
        boolean matched = true;
        
        if (!m_hasReferenceVersion)
        {
        	Trace.out("Version is ignorable for the package "+m_name);
        	matched = true;
        }
        else 
        if (m_val != null)
        {
            matched &= VerificationUtil.compareVersions(avlPkgVersion, m_val, "-") >= 0;
        }
        else
        if (m_range != null)
        {
            try
            {
                matched &= m_range.contains(avlPkgVersion);
            }
            catch (InvalidRangeManipulationException e)
            {
                // A version that cannot be compared with the range does not satisfy it.
                Trace.out(e);
                // Any exception from the range check counts as a mismatch rather than propagating
                // out of performTask.
                matched = false;
            }
        }
        else
        {
        	matched &= false;
        }
        
        
        if (matched && avlPkgArch != null)
        {
			Trace.out("Package version meets the requirement. Package Architecture specified. Required Arch = "
					+ m_arch + " Available Arch =" + avlPkgArch);
            // Architecture is rechecked after the version passes; it is always true when no
            // architecture is required, and skipped when the caller has no architecture.
            matched &= matchesArchitectureRequirement(avlPkgArch);
        }

        return matched;
    }
    
    /**
     * Converts the glob in m_arch into a regex and requires it to match the whole architecture
     * string. Characters other than '*' and '?' keep their regex meaning.
     */
    private boolean matchesArchitectureRequirement(String arch)
    {
		if (m_arch != null && m_arch.length() > 0)
		{
			// '*' becomes ".*" and '?' becomes ".?", so '?' matches zero or one character. For
			// example, "i?86" becomes "i.?86", which matches both "i86" and "i686".
			String archRegEx = m_arch.replaceAll("\\*", ".*");
			archRegEx = archRegEx.replaceAll("\\?", ".?");
			return Pattern.matches(archRegEx, arch);
		}
		else
		{
			// No requirement on architecture
			return true;
		}
				
    }

    /**
     * Builds "name-version (arch)" and prefixes the message text. The architecture is appended
     * whenever it is non-null, even when empty, unlike the checks in performTask.
     */
    public String getDefaultElementName()
    {
    	String pkgName = m_name;
    	
    	if (m_val != null)
    		pkgName += "-"+ m_val;
		if (m_arch!=null)
			pkgName += " ("+m_arch+")";
    	
        return s_msgBundle.getMessage("4415", false) + ": " + pkgName;
    }
    
    /**
     * Uses the same name composition as getDefaultElementName but wraps it in a different message.
     */
    public String getDefaultDescription()
    {
    	String pkgName = m_name;
    	
    	if (m_val != null)
    		pkgName += "-"+ m_val;
		if (m_arch!=null)
			pkgName += " ("+m_arch+")";
    	

    	return s_msgBundle.getMessage("4466", false, new String[]{pkgName});
    }

	/**
	 * Rewrites each node's result so its first info element holds one comparable value, then
	 * returns the set. Status 3 becomes status 1 with MISSING inserted. A package list becomes a
	 * joined string of "name-version" entries, with " (arch)" added only when an architecture is
	 * required. A plain string and any other status are left unchanged.
	 */
	public ResultSet performPeer() throws VerificationException
	{
		ResultSet rsltSet = new ResultSet();
		
		new GlobalExecution().getPackage(m_nodeList, m_name, rsltSet);
		Hashtable ht = rsltSet.getResultTable();
		Enumeration e = ht.keys();
		
		while (e.hasMoreElements())
        {
            String node = (String) e.nextElement();
            Result result = (Result)ht.get(node);
            
            if (result.getStatus() == 3)
            {
            	// Inserting at index 0 makes MISSING the value that is compared between peers.
            	// Switching to status 1 keeps the node in the comparison instead of failing it.
            	result.getResultInfoSet().add(0, ReportUtil.MISSING);
            	result.setStatus(1);
            }
            else
            if (result.getStatus() == 1)
            {
            	Object pkgStatusObj = result.getResultInfoSet().elementAt(0);
            	List<String> pkgsFound = new ArrayList<String>();
            	if (!(pkgStatusObj instanceof String))
            	{
            		List<HashMap<String, String>> packageInfoList = (List<HashMap<String, String>>)pkgStatusObj;
            		for (HashMap<String, String> pkgInfo : packageInfoList)
            		{
            			String avlPkgName = pkgInfo.get("NAME");
            			String avlPkgArch = pkgInfo.get("ARCH");
            			String avlPkgVersion = pkgInfo.get("VERSION");
            			String avlPkg = avlPkgName + "-" + avlPkgVersion;
            			if (m_arch != null && m_arch.length() > 0)
            			{
            				avlPkg += " ("+avlPkgArch+")";
            			}
            			pkgsFound.add(avlPkg);
            		}
            		
            		// matchesRefrenceNode later splits this value on commas, so each entry is
            		// compared separately.
            		result.getResultInfoSet().add(0,VerificationUtil.strCollection2String(pkgsFound));
            	}

            }
		}
		
		return rsltSet;
	}

	@Override
	public String getElementDisplayName()
	{
		String name = m_name;
		
		if (m_arch!=null)
			name += " ("+m_arch+")";
		
		return 	s_msgBundle.getMessage(
			"9975", 
			false, 
			new String[]{name});
	}

	/**
	 * Two null values, or the same object, match, while a single null does not. Otherwise both
	 * values are split on commas and must hold the same number of entries. Entries are paired by
	 * position and each node entry must compare at or above its reference entry. The same packages
	 * listed in a different order are therefore compared crosswise.
	 */
	@Override
	protected boolean matchesRefrenceNode(Object nodeValue,
			Object referenceNodeValue)
	{
		if (nodeValue == referenceNodeValue)
		{
			//same reference, including both null
			return true;
		}
		else
		if (nodeValue == null || referenceNodeValue == null)
		{
			return false;
		}
		else
		{
	    	String[] nodePackages = String.valueOf(nodeValue).split(",");
	    	String[] refNodePackages = String.valueOf(referenceNodeValue).split(",");
	    	
	    	if (nodePackages.length != refNodePackages.length)
	    	{
	    		return false;
	    	}
	    	else
	    	{
	    		boolean matched = true;
	    		for (int i = 0; i < nodePackages.length; i++)
	    		{
	    			matched &= VerificationUtil.compareVersions(nodePackages[i], refNodePackages[i], "-")>=0;
	    		}
	    		return matched;
	    	}
		}
	}
}
