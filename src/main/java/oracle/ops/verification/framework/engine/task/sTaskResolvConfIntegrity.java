/*
 * Checks that /etc/resolv.conf is present and consistent across the nodes given to the task.
 * performTask first copies each node's file into a local scratch directory and parses it into a
 * per-node TaskResolvConfData. Nodes whose files were copied and parsed stay in m_confOKVector,
 * and every later check walks only that list. The checks run in a fixed order: domain and search
 * must not coexist (offenders leave the list), domain, search and nameserver entries are compared
 * across nodes, a lookup is timed on each node, and each node's name is looked up on its own name
 * servers.
 */
package oracle.ops.verification.framework.engine.task;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.cluster.verification.NodeRoleCapability;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.network.InterfaceInfo;
import oracle.ops.verification.framework.network.NetworkException;
import oracle.ops.verification.framework.network.NodeInfo;
import oracle.ops.verification.framework.network.VerifyNetwork;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CommandsUtil;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.MultiNodeException;

/**
 * State built by prepareNodeResolvConfMap (the parsed map and the list of usable nodes) is read by
 * every check method, so those methods rely on the parse having run first, as performTask
 * arranges. Per-node outcomes go into the inherited m_resultSet.
 */
public class sTaskResolvConfIntegrity extends  Task
{

	final String m_resolvConfLocation = "/etc/resolv.conf";
	/**
	 * Each Line pattern decides which keyword a normalized line carries. The matching Field
	 * pattern is then passed to split to cut off the keyword and the whitespace after it, leaving
	 * the value as the second element.
	 */
	final String m_domainLine = "^domain[\\s]+.*"; 				//domain anystuff
	final String m_domainField = "^domain[\\s]+"; 
	final String m_nameserverLine = "^nameserver[\\s]+.*"; 		//nameserver anystuff
	final String m_nameserverField = "^nameserver[\\s]+"; 
	final String m_searchOrderLine = "^search[\\s]+.*";			//search anystuff
	final String m_searchOrderField = "^search[\\s]+";
	String       m_timeoutDisplay   = "options timeout";
	String       m_retryDisplay     = "options attempt";
	/**
	 * Command string from CommandsUtil, placed first in every lookup command line built below.
	 * performNsLookup later takes the last space-separated token of such a line as the server
	 * name.
	 */
	final String m_nslookup = (new CommandsUtil()).getNslookup();

	/**
	 * Parsed data keyed by node name. It is filled only for nodes whose copied file parsed with no
	 * bad lines, so every node left in m_confOKVector has an entry and the checks call get without
	 * a null test.
	 */
	Map<String, TaskResolvConfData> m_allNodeResolvConf;
	
	/*
	 * During every task execution this vector will contain
	 * all the nodes that have their resolv.conf files copied to scratch successfully.
	 * The nodes removed from this vector after copying operation will have errors
	 */	
	List<String> m_confOKVector; 

	/**
	 * Set only when no node has the file. performTask then returns true without running any check.
	 */
	boolean m_resolvConfMissingAllNodes = false;
	/**
	 * Upper bound on nameserver entries per node. For example, a count of 4 is above 3, so that
	 * node fails in performNameServerValidation.
	 */
	int m_maxNS = 3;
	/**
	 * Limit in milliseconds for the timed lookup in performTimeOutRetryAttempsValidation. Elapsed
	 * time strictly above it fails the node.
	 */
	long m_dnsAcceptableTime = 15000;

	/*
	 * Since this class contains all the cluster specific verification tasks,
	 * constructor calls the super class constructor with 
	 * the same parameters 
	 */
	public sTaskResolvConfIntegrity(String [] nodeList, 
		MultiTaskHandler multiTaskHandler, int actionOnCompletion)
	{
		super(nodeList, multiTaskHandler, actionOnCompletion);
		// init runs after super, so the map and the node list exist before performTask reads or
		// fills them.
		init();
	}

	/* initialize all the local data structure declarations */
	protected void init()
	{
		m_allNodeResolvConf = new HashMap<String, TaskResolvConfData>();
		m_confOKVector = new ArrayList<String>();
	}

	/*
	 * This method in Task class is overridden so that
	 * this task is executed accordingly.
	 *
	 */
	public boolean performTask()
	{
		boolean status= true;

		// Parsing must come first because it fills the map and the node list every check reads. A
		// copy or parse failure on any single node makes it return false, which here skips all
		// checks for the remaining good nodes too.
		if(!prepareNodeResolvConfMap())
			return false;

		// if there is no resolv.conf on the cluster avoid remaining tests
		if(m_resolvConfMissingAllNodes)
			return true;

		if(m_confOKVector.size() > 0)
		{
			if(!performSearchAndDomainCheck())
				status = false;
		}

		// performSearchAndDomainCheck can remove nodes from m_confOKVector, even all of them, so
		// the size is tested again before the remaining checks.
		if(m_confOKVector.size() > 0)
		{
			// Each check below runs even when an earlier one fails, so all problems get reported.
			// status ends false if any of them returns false.
			if(!performDomainFieldValidation())
				status = false;
			if(!performSearchOrderValidation())
				status = false;
			if(!performNameServerValidation())
				status = false;

			if(!performTimeOutRetryAttempsValidation())
				status = false;

			if(!performNsLookup())
				status = false;

		}

		return status;
	}

	/*
	 * Validates if domain field is present in each
	 * of /etc/resolv.conf files for all nodes in cluster.
	 * If domain name is present it checks if all entries
	 * are the same. If domain is defined on only some nodes,
	 * more than once on a node, or differs between nodes
	 * it returns false.
	 */
	public boolean performDomainFieldValidation()
	{
		// Results for this check collect in locRes. They are merged into m_resultSet with
		// uploadResultSet on each of the three return paths below.
		ResultSet locRes = new ResultSet();
		boolean toRejectAllConfigFiles = false;
		boolean status = true;
		String msg;
		ErrorDescription errDesc;
		ReportUtil.println(s_msgBundle.getMessage("5601",false, 
			new String [] {m_resolvConfLocation}));

		List<String> domainExistNode = new ArrayList<String>();
		List<String> domainNonExistantNodes = new ArrayList<String>();
		// Splits the usable nodes by whether their parsed file has at least one domain entry.
		for(String node:m_confOKVector)
		{
			if(m_allNodeResolvConf.get(node).isDomainDefined())
			{
				Trace.out("domain exists on node :" + node);
				domainExistNode.add(node);
			}
			else
			{
				Trace.out("domain does not exist on node :" + node);
				domainNonExistantNodes.add(node);
			}
		}

		// if domain is defined on some nodes and not on
		// others.
		if(domainExistNode.size() > 0 &&
				domainNonExistantNodes.size()>0)
		{
			// Only the nodes lacking the entry get status 3 here. Nodes that have it are judged by
			// the count and consistency steps below.
			String [] domainNonExistantArray = 
				domainNonExistantNodes.toArray(new String [] {} );
			msg = 
				s_msgBundle.getMessage("5603", true, 
					new String [] {m_resolvConfLocation, 
					VerificationUtil.strList2List(domainNonExistantNodes)});

			locRes.addResult(domainNonExistantArray, 3);
			errDesc = new ErrorDescription(msg);
			locRes.addErrorDescription(errDesc);
			ReportUtil.sureprintln(msg);

			status =false;
		}
		else
		{
			// Reached when all usable nodes agree on presence, including when none has a domain
			// entry. Every node in the list is then recorded with status 1 for this step.
			if(domainExistNode.size() == 0)
			{
				ReportUtil.println(s_gMsgBundle.getMessage("2010", false,
									new String[]{m_resolvConfLocation}));
				
			}
			locRes.addResult(m_confOKVector.toArray(new String [] {}), 
					1);
		}

		// the domain name entry is not defined on any of the nodes
		if(domainExistNode.size() == 0)
		{
			Trace.out("domain name doesn't exist on any node");
			m_resultSet.uploadResultSet(locRes);
			return status;
		}

		List<String> singleDomainNodes = new ArrayList<String>();
		List<String> multiDomainNodes = new ArrayList<String>();
		ReportUtil.println(s_msgBundle.getMessage("5625", false,
					new String[]{m_resolvConfLocation}));
		for(String node:domainExistNode)
		{
			// Nodes with more than one domain entry are set apart. Nodes with exactly one are
			// recorded as status 1 and go on to the cross-node comparison.
			int domainCount = m_allNodeResolvConf.get(node).getDomainCount();
			Trace.out("There are "+domainCount+" domains on " + node);
			if(domainCount  > 1)
			{
				multiDomainNodes.add(node);
			}
			else
			{
				locRes.addResult(node, 1);
				singleDomainNodes.add(node);
			}
		}

		if(multiDomainNodes.size() > 0)
		{
			// Remembered so that a consistent domain among single-entry nodes neither adds pass
			// results nor prints the all-consistent message while duplicate entries exist on other
			// nodes.
			toRejectAllConfigFiles = true;
			String [] multiDomainArray = 
				multiDomainNodes.toArray(new String [] {});
			msg = s_msgBundle.getMessage("5609", true, 
				new String [] {m_resolvConfLocation, 
				VerificationUtil.strList2List(multiDomainNodes)});

			locRes.addResult(multiDomainArray, 3);
			errDesc = new ErrorDescription(msg);
			locRes.addErrorDescription(errDesc);
			ReportUtil.sureprintln(msg);
			status = false;
		}
		else
		{
			ReportUtil.println(s_gMsgBundle.getMessage("2015", false,
									new String[]{m_resolvConfLocation}));
		}

		// The comparison needs at least two single-domain nodes. With zero or one there is nothing
		// to compare, so results are merged and the method returns.
		if(singleDomainNodes.size() <=1)
		{
			Trace.out("no or only one nodes with single domain name");
			m_resultSet.uploadResultSet(locRes);
			return status;
		}

		// updateResultMap groups nodes by their first domain value, and the cast below treats each
		// value as a Vector of node names. Example: nodes a, b, c with domains x.example,
		// x.example, y.example give {x.example: [a, b], y.example: [c]}. That is two keys, so all
		// three nodes fail.
		Hashtable domainTable = new Hashtable();
		for(String node:singleDomainNodes)
		{
			VerificationUtil.updateResultMap(domainTable, 
					m_allNodeResolvConf.get(node).getDomainName(0), node);
		}
		// domain name is consistent
		if(domainTable.size() == 1)
		{
			if(!toRejectAllConfigFiles)
			{
				locRes.addResult(singleDomainNodes, 1);
				ReportUtil.sureprintln(s_gMsgBundle.getMessage("2011", false, 
									new String[]{m_resolvConfLocation}));
							
			}
		}
		// different domain
		else
		{
			// Builds one message that lists each distinct domain with the nodes using it, one line
			// per key, joined with LSEP.
			StringBuilder msg1 = new StringBuilder();

			msg1.append(s_gMsgBundle.getMessage("2012", true, new String[]{m_resolvConfLocation}) + LSEP);

			Enumeration e = domainTable.keys();
			while (e.hasMoreElements())
			{
				String key = (String)e.nextElement();
				String nodeListStr = VerificationUtil.strVect2List((Vector)(domainTable.get(key)));
				msg1.append(s_gMsgBundle.getMessage("2013", false, 
							new String [] {key, nodeListStr}) + LSEP);

			}

			// all single domain nodes fail since their domains differ
			locRes.addResult(singleDomainNodes, 3);
			locRes.addErrorDescription(new ErrorDescription(msg1.toString()));
			ReportUtil.sureprintln(msg1.toString());
			status = false;
		}

		m_resultSet.uploadResultSet(locRes);

		return status;
	}

	public boolean performSearchOrderValidation()
	{
		ResultSet locRes = new ResultSet();
		boolean status = true;
		boolean toRejectAllConfigFiles = false;
		String msg;
		ErrorDescription errDesc;

		ReportUtil.println(s_msgBundle.getMessage("5621", false,
		                                new String [] {m_resolvConfLocation}));

	// The partition and the steps below follow performDomainFieldValidation, but they read the
	// search entries.
	List<String>searchExistNode = new ArrayList<String>();
	List<String>searchNonExistantNodes = new ArrayList<String>();

	for(String node:m_confOKVector)
	{
		if(m_allNodeResolvConf.get(node).isSearchOrderDefined())
		{
			Trace.out("search order exists on node :" + node);
			searchExistNode.add(node);
		}
		else
		{
			Trace.out("search order does not exist on node :" + node);
			searchNonExistantNodes.add(node);
		}
	}

	// search order is defined on some nodes and not on others
	if(searchExistNode.size() > 0 &&
			searchNonExistantNodes.size()>0)
	{
		// Only the nodes without a search entry get status 3 at this point.
		String [] searchNonExistantArray = 
			searchNonExistantNodes.toArray(new String [] {} );
		msg = 
			s_msgBundle.getMessage("5622", true, 
					new String [] {m_resolvConfLocation, 
					VerificationUtil.strList2List(searchNonExistantNodes)});

		locRes.addResult(searchNonExistantArray, 3);

		errDesc = new ErrorDescription(msg);
		locRes.addErrorDescription(errDesc);
		ReportUtil.sureprintln(msg);
		status = false; 
	}
	else
	{
		// All usable nodes agree on presence here, possibly all without a search entry, and each
		// is recorded as status 1.
		if(searchExistNode.size() == 0)
		{
			ReportUtil.println(s_gMsgBundle.getMessage("2004", false, 
							new String[]{m_resolvConfLocation}));

		}
		locRes.addResult(m_confOKVector.toArray(new String [] {}), 
				1);
	}

	// the search order name entry is not defined on any of the nodes
	if(searchExistNode.size() == 0)
	{
		Trace.out("search order name doesn't exist on any node");
		m_resultSet.uploadResultSet(locRes);
		return status;
	}

	List<String> singleSearchNodes = new ArrayList<String>();
	List<String> multiSearchNodes = new ArrayList<String>();

	ReportUtil.println(s_msgBundle.getMessage("5627", false,
				new String[]{m_resolvConfLocation}));
	for(String node:searchExistNode)
	{
		int searchCount = m_allNodeResolvConf.get(node).getSearchOrderCount();
		Trace.out("There are "+searchCount+" search order entries on " + node);
		// A node with more than one search entry is set apart. Nodes with one are recorded as
		// status 1 and compared across nodes below.
		if(searchCount  > 1)
		{
			multiSearchNodes.add(node);
		}
		else
		{
			singleSearchNodes.add(node);
			locRes.addResult(node, 1);
		}
	}

	// if search order is defined more than once on any node
	// then status is false and all nodes with a search order fail
	if(multiSearchNodes.size() > 0 )
	{
		// Unlike the domain check, status 3 is written for every node that has a search entry,
		// including those just recorded with status 1 in locRes.
		toRejectAllConfigFiles = true;
		String [] multiSearchArray = 
			multiSearchNodes.toArray(new String [] {});
		msg = s_msgBundle.getMessage("5610", true, 
				new String [] {m_resolvConfLocation, 
				VerificationUtil.strList2List(multiSearchNodes)});

		locRes.addResult(searchExistNode, 3);

		errDesc = new ErrorDescription(msg);
		locRes.addErrorDescription(errDesc);
		ReportUtil.sureprintln(msg);

		status = false; 
	}
	else
	{
		ReportUtil.println(s_gMsgBundle.getMessage("2014", false, 
					new String[]{m_resolvConfLocation}));
	}

	// With zero or one single-entry node there is nothing to compare across nodes.
	if(singleSearchNodes.size() <= 1)
	{
		Trace.out("no nodes with one search order");
		m_resultSet.uploadResultSet(locRes);
		return status;
	}

	// The key is the whole first search value as one string, after whitespace collapsing. So
	// 'a.example b.example' and 'b.example a.example' are different keys, and both nodes fail.
	Hashtable searchTable = new Hashtable();
	for(String node:singleSearchNodes)
	{
		VerificationUtil.updateResultMap(searchTable, 
				m_allNodeResolvConf.get(node).getSearchOrder(0), node);
	}
	// search order is consistent
	if(searchTable.size() == 1)
	{
		// A consistent order only adds pass results and the message when no node had duplicate
		// search entries.
		if(!toRejectAllConfigFiles)
		{
			locRes.addResult(singleSearchNodes, 1);
			ReportUtil.sureprintln(s_gMsgBundle.getMessage("2009", false, 
						new String[]{m_resolvConfLocation}));
		}
	}
	// different search order
	else
	{
		StringBuilder msg1 = new StringBuilder();

		msg1.append(s_gMsgBundle.getMessage("2000", true, new String[]{m_resolvConfLocation}) + LSEP);

		Enumeration e = searchTable.keys();
		while (e.hasMoreElements())
		{
			String key = (String)e.nextElement();
			String nodeListStr = VerificationUtil.strVect2List((Vector)(searchTable.get(key)));
			msg1.append(s_gMsgBundle.getMessage("2001", false, 
						new String [] {key, nodeListStr}) + LSEP);

		}

		// all single search order nodes fail since their search orders differ
		locRes.addResult(singleSearchNodes, 3);
		locRes.addErrorDescription(new ErrorDescription(msg1.toString()));
		ReportUtil.sureprintln(msg1.toString());
		status = false;
	}

	m_resultSet.uploadResultSet(locRes);
	return status;
}

	public boolean performNameServerValidation()
	{
		boolean status = true;
		String msg;
		ErrorDescription errDesc;

		ReportUtil.println(s_msgBundle.getMessage("5611", false, 
			new String[]{m_resolvConfLocation}));

		List<String> nameServerExistNode = new ArrayList<String>();
		List<String> nameServerNonExistantNodes = new ArrayList<String>();

		for(String node:m_confOKVector)
		{
			if(m_allNodeResolvConf.get(node).isNameServerDefined())
			{
				Trace.out("name server exists on node :" + node);
				nameServerExistNode.add(node);
			}
			else
			{
				Trace.out("name server does not exist on node :" + node);
				nameServerNonExistantNodes.add(node);
			}
		}		
	
		// Name server is defined on some nodes and not on others
		if(nameServerExistNode.size() > 0 &&
				nameServerNonExistantNodes.size()>0)
		{
			String [] nameServerNonExistantArray = 
				nameServerNonExistantNodes.toArray(new String [] {} );
			msg = 
				s_msgBundle.getMessage("5613", true, 
					new String [] {m_resolvConfLocation, 
					VerificationUtil.strList2List(nameServerNonExistantNodes)});

			// Unlike the domain and search checks, results here go straight to m_resultSet, with
			// one error description attached to the missing nodes.
			m_resultSet.addResult(nameServerNonExistantArray, 3);

			errDesc = new ErrorDescription(msg);
			m_resultSet.addErrorDescription(nameServerNonExistantArray, errDesc);
			ReportUtil.sureprintln(msg);
			status = false; 
		}
		else
		{
			// Message 5612 prints both when every node has entries and when none has, because both
			// cases land in this branch.
			ReportUtil.sureprintln(
					s_msgBundle.getMessage("5612", false, 
						new String[]{m_resolvConfLocation}));
			m_resultSet.addResult(m_confOKVector.toArray(new String [] {}),
					1);
		}

		// the name server entry is not defined on any of the nodes
		if(nameServerExistNode.size() == 0)
		{
			Trace.out("name server doesn't exist on any node");
			// No node has a nameserver entry, so there is nothing to count or compare. status is
			// still true, since the mixed-presence branch cannot have run.
			return status;
		}
		else
		{
			List<String> validNameServerNodes = new ArrayList<String>();
			List<String> invalidNameServerNodes = new ArrayList<String>();

			ReportUtil.println(s_msgBundle.getMessage("5630", false, 
						new String[]{m_resolvConfLocation, Integer.toString(m_maxNS)}));
			for(String node:nameServerExistNode)
			{
				
				int nameServerCount = m_allNodeResolvConf.get(node).getNameServerCount();
				Trace.out("There are "+nameServerCount+" name server entries on " + node);
				// A node with more than m_maxNS entries is invalid and skips the comparison.
				// Example: 4 entries against the limit 3 gives status 3 and message 5607.
				if(nameServerCount  > m_maxNS )
				{
					invalidNameServerNodes.add(node);
				}
				else
				{
					m_resultSet.addResult(node, 1);
					validNameServerNodes.add(node);
				}
			}

			if(invalidNameServerNodes.size() > 0 )
			{
				String [] invalidNameServerArray = 
					invalidNameServerNodes.toArray(new String [] {});
				msg = s_msgBundle.getMessage("5607", true, 
					new String [] {m_resolvConfLocation, 
					Integer.toString(m_maxNS),
					VerificationUtil.strList2List(invalidNameServerNodes)});
				
				m_resultSet.addResult(invalidNameServerArray, 3);
				errDesc = new ErrorDescription(msg);
				m_resultSet.addErrorDescription(invalidNameServerArray,errDesc);
				ReportUtil.sureprintln(msg);

				status = false; 
			}		
			else
			{
				ReportUtil.sureprintln(s_msgBundle.getMessage("5631", false, 
							new String [] {Integer.toString(m_maxNS),
										   m_resolvConfLocation}));
			}

			// Comparing lists needs at least two nodes within the limit.
			if(validNameServerNodes.size() <= 1)
			{
				Trace.out("no nodes with valid nameserver list");
				return status;
			}

			// The first valid node is the reference. Each valid node, the reference included, is
			// compared with it by List.equals, which is order-sensitive. Example: [ns1, ns2]
			// against a reference of [ns2, ns1] differs, so that node gets status 3 with its own
			// list in message 5614.
			String refNode = validNameServerNodes.get(0);
			List<String> refNameServerData = 
					m_allNodeResolvConf.get(refNode).getNameServer();
			String refString = 
					VerificationUtil.strCollection2String(refNameServerData,
							VerificationConstants.LSEP);
			Trace.out("reference data" + refString);
			ReportUtil.sureprintln(s_msgBundle.getMessage("5617", false, 
						new String [] {refString, refNode}));

			// A separate ResultSet is used so that allSuccess below reflects only this comparison
			// step.
			ResultSet locRes = new ResultSet();

			for(String node:validNameServerNodes)
			{
				List<String> curNodeNameServerData = 
					m_allNodeResolvConf.get(node).getNameServer();
				if(curNodeNameServerData.equals(refNameServerData))
				{
					locRes.addResult(node, 1);
					continue;
				}
				else
				{
					String curString = 
							VerificationUtil.strCollection2String(curNodeNameServerData,
									VerificationConstants.LSEP);
					Trace.out("different search order :" + curString);
					msg = s_msgBundle.getMessage("5614", true, 
						new String[] {m_resolvConfLocation, node, curString});
					locRes.addResult(node, 3);
					errDesc = new ErrorDescription(msg);
					locRes.addErrorDescription(node, errDesc);
					
					ReportUtil.sureprintln(msg);
					status = false; 
				}

			}

			m_resultSet.uploadResultSet(locRes);

			// The all-match message prints only when no valid node differed from the reference.
			if(locRes.allSuccess())
			{
				ReportUtil.sureprintln(
						s_msgBundle.getMessage("5618", false));
			}
		}

		return status;
	}

	public boolean performTimeOutRetryAttempsValidation()
	{
		String  reportStatus;
		List<String> vffailedNodeList = new ArrayList<String>();
		List<String> opfailedNodeList = new ArrayList<String>();
		// Snapshot of the usable nodes. The command array below is indexed in parallel with it.
		String [] confNodeList = m_confOKVector.toArray(new String [] {});
		String msg;
		ErrorDescription errDesc;
		ReportUtil.println(s_msgBundle.getMessage("5635", false, 
			new String [] {m_resolvConfLocation}));
		ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false),
						s_msgBundle.getMessage("8018", false));
		
		// The lookup target is this fixed name. The check looks only at how long the command takes
		// and whether it ran, not at what it printed.
		String unReachableNode = "unknown-not-reachable-node";
		VerificationCommand [] localDriverCmdArray = 
			new VerificationCommand[confNodeList.length];
		for (int i=0; i< confNodeList.length; i++)
		{
			Trace.out("forming command for node:" + confNodeList[i]);
			String [] args = new String [] {"-rungencmd",m_nslookup,unReachableNode};
			String [] env = null; 
			// One command per node, each running the nslookup command with the fixed name through
			// -rungencmd, with no environment passed.
			localDriverCmdArray[i] = new VerificationCommand(confNodeList[i],args,env);
		}

		for(int i=0; i<confNodeList.length;i++)
		{
			reportStatus = null;

			NslookupThread nsThread = 
				new NslookupThread(localDriverCmdArray[i], confNodeList[i]);
			Trace.out("executing on node" + confNodeList[i]);

			// Elapsed wall-clock time around run decides the timing outcome. Example: a run taking
			// 16000 ms gives 16000 > 15000, so the node gets status 3 and FAILED and its result is
			// not read. At exactly 15000 ms it passes the time test.
			long startTime = System.currentTimeMillis();
			nsThread.run();
			long currentTime = System.currentTimeMillis();
			Trace.out("currentTime = "+currentTime+" start time = "+startTime);

			if(currentTime - startTime > m_dnsAcceptableTime) {
				Trace.out("currentTime=" + currentTime + "Start time =" + startTime);	
				vffailedNodeList.add(confNodeList[i]);
				reportStatus = ReportUtil.FAILED;
				m_resultSet.addResult(confNodeList[i], 3);
				Trace.out("Caught interrupted exception for node:" + confNodeList[i]);
			}
			
			// Timing was within the limit. A result status of 2 means the command did not run on
			// the node and is recorded as status 2. Any other status counts as a pass, whatever
			// the lookup printed.
			if(reportStatus == null) {
				Trace.out("thread not interrupted on node:" + confNodeList[i]);
				Result locRes = nsThread.getResult();

				if(locRes.getStatus() != 2) {
					m_resultSet.addResult(confNodeList[i], 1);
					reportStatus = ReportUtil.PASSED;
				} else {
					Trace.out("nslookup command didn't run on node:" + confNodeList[i]);
					reportStatus = ReportUtil.FAILED;
					opfailedNodeList.add(confNodeList[i]);
					m_resultSet.addResult(confNodeList[i], 2);
				}
			}
			
			ReportUtil.writeRecord(confNodeList[i], reportStatus);

		}

		// Time-limit failures return before run failures are reported. When both occur, only the
		// 5636 description is added, though every node's status was already recorded in the loop.
		if(vffailedNodeList.size() != 0) {
			msg = s_msgBundle.getMessage("5636", true, 
				new String [] {Long.toString(m_dnsAcceptableTime), 
				VerificationUtil.strList2List(vffailedNodeList)});
			errDesc = new ErrorDescription(msg);
			m_resultSet.addErrorDescription(vffailedNodeList.toArray(new String [] {}),errDesc);
			ReportUtil.sureprintln(msg);
			return false;
		}

		if(opfailedNodeList.size() != 0) {
			msg = s_msgBundle.getMessage("5637", true, 
				new String [] {VerificationUtil.strList2List(opfailedNodeList)});
			errDesc = new ErrorDescription(msg);
			m_resultSet.addErrorDescription(opfailedNodeList.toArray(new String [] {}),errDesc);
			ReportUtil.sureprintln(msg);
			return false;
		}
		// Reached only when every node finished in time and its command ran.
		ReportUtil.sureprintln(
				s_msgBundle.getMessage("5638", false));
		return true;
	}
	
	/*
	 * The /etc/resolv.conf file should not have both domain and 
	 * search entries
	 */
	public boolean performSearchAndDomainCheck()
	{
		boolean status = true;
		String msg;
		ErrorDescription errDesc;

		ReportUtil.println(s_msgBundle.getMessage("5639", false, 
			new String[]{m_resolvConfLocation}));

		List<String> bothExistNodes = new ArrayList<String>();
		List<String> configOkayNodeList = new ArrayList<String>();

		for(String node:m_confOKVector)
		{
			// A node is flagged only when its parsed file holds both domain and search entries.
			// Either one alone is accepted here.
			TaskResolvConfData taskData = m_allNodeResolvConf.get(node);

			if(taskData.isDomainDefined() &&
					taskData.isSearchOrderDefined())
			{
				Trace.out("domain and search exists on node :" + node);
				bothExistNodes.add(node);
			}
			else
			{
				configOkayNodeList.add(node);
				
			}
		}

		// Nodes with both entries are dropped from the shared list, so the domain, search,
		// nameserver, timing and lookup checks that follow skip them. Their only record is the
		// status 4 and the descriptions written here.
		m_confOKVector.clear();
		m_confOKVector.addAll(configOkayNodeList);
		
		if(bothExistNodes.size() > 0)
		{
			String [] bothExistArray = 
				bothExistNodes.toArray(new String [] {});
			msg = s_msgBundle.getMessage("5640", true, 
					new String [] {m_resolvConfLocation,
					VerificationUtil.strList2List(bothExistNodes)});
			// Status 4 is paired with printWarning here, and each listed node then gets its own
			// 2016 description rather than one shared description.
			m_resultSet.addResult(bothExistArray,  4);
			ReportUtil.printWarning(msg);
			for (String node : bothExistArray)
			{
				msg = s_gMsgBundle.getMessage("2016", true, 
										new String[] {m_resolvConfLocation, node});
			
				errDesc = new ErrorDescription(msg);
				m_resultSet.addErrorDescription(node, errDesc);
			}
			status = false; 
		}
		else
		{
			// The pass result covers every node left in the list, which in this branch is all of
			// them.
			ReportUtil.sureprintln(
					s_gMsgBundle.getMessage(
						"2003", false,new String[] {m_resolvConfLocation}));
			m_resultSet.addResult(m_confOKVector.toArray(new String [] {}),
					1);
		}

		return status;
	}

	/* 
	 * Copies the resolv.conf files from all nodes to a scratch directory in CVU_HOME
	 * And then parses these local copies and uses this structure 
	 * as master data structure
	 */
	private boolean prepareNodeResolvConfMap()
	{
		boolean status = true;

		// Local directory under the CVU subdirectory where each node's copy is stored as
		// resolv.conf_<node>.
		String scratchPath = VerificationUtil.getCVUSubDirPath() + "scratch";
		File tempArea = new File (scratchPath);
		// A missing path is created with its parents by mkdirs. If something that is not a
		// directory sits there, it is deleted and mkdir is tried again. The test below catches any
		// case these steps could not fix.
		if (!tempArea.exists())
			tempArea.mkdirs();
		if (!tempArea.isDirectory())
		{
			tempArea.delete();
			tempArea.mkdir();
		}
		
		if(!tempArea.exists() || !tempArea.isDirectory())
		{
			Trace.out("Couldn't create " + tempArea.getName());	
			
			// Without a scratch area nothing can be copied, so every node in m_nodeList gets
			// status 2 and the task stops.
			m_resultSet.addResult(m_nodeList, 2);
			String msg = s_msgBundle.getMessage("5642",true,
					new String[] {scratchPath});
			ErrorDescription errDesc = new ErrorDescription(msg);
			m_resultSet.addErrorDescription(errDesc);

			ReportUtil.sureprintln(msg);
			return false;

		}

		List<String> resolvConfnotExistNodes = new ArrayList<String>();
		List<String> resolvConfExistNodes = new ArrayList<String>();

		ClusterCmd clusterCmd = new ClusterCmd();

		for(String node : m_nodeList)
		{
			boolean copyStatus = false;
			Trace.out("copying file from node:"+node);
			try
			{
				// A node without the file is not an error by itself. The branch after the loop
				// decides based on how many nodes have the file.
				if(!clusterCmd.fileExists(node, m_resolvConfLocation))
				{
					Trace.out("resolv.conf does not exists on node" + node);
					resolvConfnotExistNodes.add(node);
				}
				else
				{
					resolvConfExistNodes.add(node);

					String nodeFilePath = scratchPath + "/resolv.conf_" + node;
					// Any copy left by an earlier run is removed first, so a file parsed later
					// comes from this copy.
					File prvCopy = new File(nodeFilePath);
					if(prvCopy.exists())
						prvCopy.delete();
					copyStatus = clusterCmd.copyFileFromNode(node, m_resolvConfLocation, nodeFilePath);
					Trace.out("copy status = " + copyStatus);
					if(copyStatus)
					{
						// add only if copy was successful.
						m_confOKVector.add(node);
					}
					else
					{
						// A failed copy marks only this node with status 2. The loop goes on with
						// the other nodes, and the method will return false at the end.
						m_resultSet.addResult(node, 2);
						String msg = s_gMsgBundle.getMessage("2002", true,
								new String [] {m_resolvConfLocation, node, m_localNode});
						m_resultSet.addErrorDescription(node, new ErrorDescription(msg));
						ReportUtil.sureprintln(msg);
						status = false;
					}
				}
			}
			catch(ClusterException e)
			{
				// An exception from fileExists or from the copy marks the node status 2, with the
				// exception text appended to the message. If the copy threw, the node was already
				// counted in resolvConfExistNodes.
				Trace.out("ClusterException while looking for resolv.conf");
				m_resultSet.addResult(node, 2);
				String msg =  
					s_gMsgBundle.getMessage("2002", true,
								new String [] {m_resolvConfLocation, node, m_localNode}) 
					+ LSEP + e.getMessage();
				ErrorDescription errDesc = new ErrorDescription(msg);
				m_resultSet.addErrorDescription(node, errDesc);

				ReportUtil.sureprintln(msg);
				status = false;
			}

		}

		// Presence differs across nodes. Nodes lacking the file get status 3, and the nodes that
		// have it are printed under message 0008.
		if(resolvConfnotExistNodes.size() > 0 && resolvConfExistNodes.size() > 0)
		{
			Trace.out("resolv.conf exists on some nodes");
			String msg = s_msgBundle.getMessage("5605", true, 
				new String [] {m_resolvConfLocation,
				VerificationUtil.strList2List(resolvConfnotExistNodes)});
			ErrorDescription errDesc = new ErrorDescription(msg);
			m_resultSet.addResult(resolvConfnotExistNodes.toArray(new String [] {}), 
				3);
			m_resultSet.addErrorDescription(errDesc);
			ReportUtil.sureprintln(msg);
			ReportUtil.sureprintln(s_msgBundle.getMessage("0008", false));
			ReportUtil.sureprintNodelist(resolvConfExistNodes.toArray(new String [] {}));
			ReportUtil.sureprintln("");
		}
		else if(resolvConfExistNodes.size() == 0)
		{
			// No node reported the file. All nodes pass this task, and performTask skips the
			// checks through m_resolvConfMissingAllNodes.
			Trace.out("no resolv.conf on any node. not an error just skip the test");
			ReportUtil.sureprintln(s_msgBundle.getMessage("5606", false, new String[] {m_resolvConfLocation}));
			m_resultSet.addResult(m_nodeList, 1);
			m_resolvConfMissingAllNodes = true;
			return true;		
		}

		// Every existing file failed to copy, so nothing can be parsed.
		if(m_confOKVector.size() == 0)
			return false;

		// The loop walks a copy because the body removes failed nodes from m_confOKVector.
		// Removing from the list being iterated would make its iterator throw
		// ConcurrentModificationException.
		List<String> copyConfOKVector = new ArrayList<String>(m_confOKVector);
		for(String node : copyConfOKVector)
		{
			boolean badConfFile = false;
			List<String> badResolvConfLines = new ArrayList<String>();

			TaskResolvConfData curResolvConfData = new TaskResolvConfData();
			curResolvConfData.setNodeName(node);
			String msg;
			ErrorDescription errDesc;

			Trace.out("Parsing resolv.conf of node:" + node);
			try
			{
				BufferedReader in = new BufferedReader(
					new FileReader(scratchPath+"/resolv.conf_"+node));
				String line = null;
				while((line = in.readLine()) != null)
				{
					// Leading and trailing whitespace is removed first, so indented comment lines
					// are recognised and blank lines become empty.
					line = line.trim();

					if(line.length() == 0)
						continue;

					// Whole-line comments start with '#' or ';' and are skipped.
					if(line.startsWith("#"))
						continue;
					if(line.startsWith(";"))
						continue;

					// remove the comments "#"
					int index = line.indexOf("#");
					if(index != -1)
						line = line.substring(0, index).trim();

					// remove the comments ";"
					index = line.indexOf(";");
					if(index != -1)
						line = line.substring(0, index).trim();

					// Splitting on runs of whitespace and joining with single spaces makes the
					// keyword patterns and the stored values independent of tabs or repeated
					// spaces.
					String [] tokens = line.split("\\s+");
					line = VerificationUtil.strArr2String(tokens, " ");

					// The Line patterns need whitespace after the keyword. A bare 'domain', or a
					// word such as 'domainname', matches none of the three branches and, like any
					// other keyword line, is ignored.
					if(line.matches(m_domainLine))
					{
						// Splitting on the anchored keyword pattern leaves an empty first element
						// and the value second. For example, 'domain x.example' gives ['',
						// 'x.example']. Any other shape, or an empty value, marks the line bad and
						// skips it.
						String [] domainArr = line.split(m_domainField);
						if(domainArr.length != 2)
						{
							badConfFile = true;
							badResolvConfLines.add(line);
							continue;
						}
						String domain = domainArr[1].trim();
						Trace.out("domain = " + domain);
						if(domain == null || domain.length() == 0)
						{
							badConfFile = true;
							badResolvConfLines.add(line);
							continue;
						}
						curResolvConfData.setDomain(domain);
					}
					else if(line.matches(m_searchOrderLine))
					{
						Trace.out("search order line matched" + line);
						String [] searchOrderArr = line.split(m_searchOrderField);
						Trace.out("search order length =" + searchOrderArr.length);
						if(searchOrderArr.length != 2)
						{
							badConfFile = true;
							badResolvConfLines.add(line);
							continue;
						}
						// The whole rest of the line is kept as one value, so a search list with
						// several domains is stored and later compared as a single string.
						String searchOrder = searchOrderArr[1].trim();
						Trace.out("search order = " + searchOrder);
						if(searchOrder == null || searchOrder.length() == 0)
						{
							badConfFile = true;
							badResolvConfLines.add(line);
							continue;
						}

						curResolvConfData.setSearchOrder(searchOrder);
					} // search order matches
					else if(line.matches(m_nameserverLine))
					{
						String [] nameServerArr = line.split(m_nameserverField);
						if(nameServerArr.length != 2)
						{
							badConfFile = true;
							badResolvConfLines.add(line);
							continue;
						}
						String nameServer= nameServerArr[1].trim();
						Trace.out("name server = " + nameServer);
						if(nameServer == null || nameServer.length() == 0)
						{
							badConfFile = true;
							badResolvConfLines.add(line);
							continue;
						}

						curResolvConfData.setNameServer(nameServer);
					}
					
				}// while((line = in.readLine()) != null)
				
				// A file is rejected if any keyword line was bad or if it has none of domain,
				// search or nameserver. It then leaves m_confOKVector with status 3 and gets no
				// map entry. Otherwise its data is stored for the checks.
				if(badConfFile || 
						(!curResolvConfData.isDomainDefined()
							&& !curResolvConfData.isSearchOrderDefined()
							&& !curResolvConfData.isNameServerDefined()))
				{
					// The node name goes first so the joined text starts with it, followed by each
					// bad line on its own line.
					badResolvConfLines.add(0, node);
					msg = s_msgBundle.getMessage("5600", true, 
						new String [] {node,m_resolvConfLocation, 
						VerificationUtil.strCollection2String(badResolvConfLines, 
						VerificationConstants.LSEP)});
					errDesc = new ErrorDescription(msg);
					m_resultSet.addErrorDescription(node, errDesc);
					m_resultSet.addResult(node, 3);
					ReportUtil.sureprintln(msg);
					m_confOKVector.remove(node);
					status = false; 
					
				}
				else
					m_allNodeResolvConf.put(node, curResolvConfData);

				in.close();

			}
			catch(IOException e)
			{
				// A read failure drops the node from the list with status 2 rather than 3, because
				// its content could not be judged.
				Trace.out("IOException while reading copied resolv.conf " + 
						"for node :" + node);
				m_resultSet.addResult(node, 2);
				msg = s_msgBundle.getMessage("5629", true, new String [] {m_resolvConfLocation, node})
					+ VerificationConstants.LSEP + e.getMessage();
				errDesc = new ErrorDescription(msg);
				m_resultSet.addErrorDescription(node, errDesc);

				ReportUtil.sureprintln(msg);
				m_confOKVector.remove(node);
				status = false; 
			}		

		}

		// Local copies are removed after parsing, for every node in m_nodeList, whether or not a
		// copy was made.
		cleanScratchDirectory(scratchPath);
		return status;
	}

	/**
	 * For each node read all the name servers in the resolv.conf.
	 * Issue nslookup for the node name on every name server
	 * of that node. A lookup passes if the output contains "Name"
	 * or "has A address"; failed IPv4 lookups are retried with
	 * AAAA queries on nodes that have IPv6 interfaces.
	 */
	public boolean performNsLookup()
	{
		String [] validNodes = m_confOKVector.toArray(new String [] {});
		TaskResolvConfData confData = null;

        GlobalExecution globalExec = new GlobalExecution();
        List<String> servers = null;
		ArrayList<String> nslookupQuery = null;
		ResultSet resultSet = new ResultSet();
		ResultSet resultSetInet = new ResultSet();
		ResultSet resultSetInet6 = new ResultSet();

        Hashtable<String, String[]> nslookupInputInet6 = new Hashtable<String, String[]>(m_confOKVector.size());
        Hashtable<String, String[]> nslookupInputInet = new Hashtable<String, String[]>(m_confOKVector.size());

        Hashtable<String, String[]> nslookupOutputInet = null;
        Hashtable<String, String[]> nslookupOutputInet6= null;

        ArrayList<String> nodeInterfaceInet = new ArrayList<String>(m_confOKVector.size());
        ArrayList<String> nodeInterfaceInet6 = new ArrayList<String>(m_confOKVector.size());

        List<NodeInfo> nodeInfoList = new ArrayList<NodeInfo>();
        VerifyNetwork verifyNetwork = new VerifyNetwork();

		String msgErr = null;
        Set set = null;
        Iterator it = null;
		String nodeCmd = null;
		String exitStat = null;
		int pos = 0;

		try
		{
			// Interface data for the usable nodes decides which query types apply. If it cannot be
			// read, every node gets the exception text and the check stops with false.
			verifyNetwork.getInterfaceInfo(validNodes, nodeInfoList);
		}
		catch(NetworkException ex){
			m_resultSet.addErrorDescription(validNodes, new ErrorDescription(ex.getMessage()));
			Trace.out("Error while readding network interfaces " + ex.getMessage());
			ReportUtil.printError(ex.getMessage());
            return false;
		}
		catch(MultiNodeException ex){
			m_resultSet.addErrorDescription(validNodes, new ErrorDescription(ex.getMessage()));
			Trace.out("Error while readding network interfaces " + ex.getMessage());
			ReportUtil.printError(ex.getMessage());
            return false;
		}

		// Builds two node-name lists: nodes with an IPv6 interface and nodes with an IPv4
		// interface. A node can be in both.
		for (NodeInfo nodeInfo : nodeInfoList)
		{
			for (InterfaceInfo inter : nodeInfo.getInterfaceList())
			{
				if (inter.getType().equalsIgnoreCase("IPV6"))
					nodeInterfaceInet6.add(nodeInfo.getName());
				if (inter.getType().equalsIgnoreCase("IPV4"))
					nodeInterfaceInet.add(nodeInfo.getName());

				Trace.out(nodeInfo.getName() + " Inet: " + inter.getType());
			}
		}

		/*
		 * We create one command per name server to check. Each query goes to a single name server
		 */
		for(String nodeConf : m_confOKVector)
		{
			// Nodes without nameserver entries get no input. A node with name servers but no IPv4
			// interface still gets an entry, with an empty command array.
			confData = m_allNodeResolvConf.get(nodeConf);
			if(confData.getNameServerCount() == 0)
				continue;

			servers = confData.getNameServer();

			nslookupQuery = new ArrayList<String>();
			for(String nodeServer : servers)
			{
				// One A query per server, for example '<nslookup> -querytype=A node1 ns1'. The
				// server comes last so it can be recovered from the command text when the output
				// is read.
				if(nodeInterfaceInet.contains(nodeConf))
					nslookupQuery.add(m_nslookup + " -querytype=A " + nodeConf + " " + nodeServer);
			}//fin for nodeServer
			
			Trace.out("adding nslookup queries to node " + nodeConf);
			nslookupInputInet.put(nodeConf, nslookupQuery.toArray(new String[]{}));
		}//fin for nodeConf

		// When no usable node has name servers, no command runs and the method returns false at
		// the end without recording any result.
		if(nslookupInputInet.size() > 0) 
		{
			// Run the command with global execution enviroment
			nslookupOutputInet = globalExec.runExeWithOutput(
					nodeInterfaceInet.toArray(new String[]{}), nslookupInputInet, resultSetInet);

			// If something strange was with result return false
			if(resultSetInet.getStatus() == 2)
			{
				Trace.out("an error ocured while doing nslookup");
				m_resultSet.uploadResultSet(resultSetInet);
				return false;
			}//fin resultSet

			// The output
			ReportUtil.sureprintln(s_gMsgBundle.getMessage("2024",
							false, new String[] {m_resolvConfLocation}));

			// key: node
			// value: command output
			List<String> nodesApplyInet6 = new ArrayList<String>();
			// The output map is keyed by node. Each value array is parallel to that node's command
			// array, so outputCmd[i] answers cmd[i].
			set = nslookupOutputInet.entrySet();
			for(it = set.iterator(); it.hasNext();)
			{
                Map.Entry entry = (Map.Entry)it.next();
                nodeCmd = (String)entry.getKey();
				String [] outputCmd = ((String []) entry.getValue());

				if (ReportUtil.isVerbose())
				{
					ReportUtil.sureprintln(s_gMsgBundle.getMessage("2025", false,
							new String[]{nodeCmd, m_resolvConfLocation}));
				}

				ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false),
						s_msgBundle.getMessage("8006", false),
						s_msgBundle.getMessage("8001", false),
						s_msgBundle.getMessage("8018", false));

                String[] cmd = nslookupInputInet.get(nodeCmd);

				List<String> serversApplyInet6 = new ArrayList<String>();
				/*
				* We will lo through the cmd's on this row so evaluate each one.
				* Each cmd is a nslookup issue for the noode on and specific server
				* then the index is from the command to the result output
				*/
				for(int i=0;  i < outputCmd.length; i++)
				{
					// fetchVerificationValue gives the command output and fetchVerificationResult
					// gives its exit status. Only an exit status of "0" leads to reading the
					// output. Anything else gives the node status 3, with the output as its
					// description.
					String valText = VerificationUtil.fetchVerificationValue(outputCmd[i]);
					exitStat = VerificationUtil.fetchVerificationResult(outputCmd[i]);

					Trace.out("reading output from node " + nodeCmd + "  " +valText);
					if(exitStat != null && exitStat.contentEquals("0"))
					{
						// The server is the text after the last space of the trimmed command. For
						// '<nslookup> -querytype=A node1 ns1', that is 'ns1'.
						pos = cmd[i].trim().lastIndexOf(" ");
						String server =  cmd[i].substring(pos).trim();

						// A lookup passes when the output contains 'Name' or 'has A address'. A
						// failed A lookup on a node with IPv6 gets no status yet. It is queued as
						// an AAAA query against the same server, and the node is added to
						// nodesApplyInet6 once for each such failure.
						if(valText.indexOf("Name") == -1 && valText.indexOf("has A address") == -1)
						{
							ReportUtil.writeRecord(nodeCmd, server, "IPv4", ReportUtil.FAILED);
							if (nodeInterfaceInet6.contains(nodeCmd))
							{
								Trace.out("node " +nodeCmd+ " did not resolve an ipv4 we try for an ipv6 address " + server);
								nodesApplyInet6.add(nodeCmd);
								serversApplyInet6.add(m_nslookup + " -querytype=AAAA " + nodeCmd + " " + server);
							}
							else
							{
								Trace.out("The node " +nodeCmd+ " failed with type=A and has not ipv6");
								resultSet.addResult(nodeCmd, 3);
							}
						}
						else
						{
							// One node can collect several status entries in resultSet, one per
							// server it was queried against.
							resultSet.addResult(nodeCmd, 1);
							ReportUtil.writeRecord(nodeCmd, server, "IPv4", ReportUtil.PASSED);
						}
					}
					else
					{
						resultSet.addResult(nodeCmd, 3);
						resultSet.addErrorDescription(nodeCmd, new ErrorDescription(valText));
					}
				}// end one nslookup command per name server

				// Only nodes with at least one queued AAAA query get an entry, so the second run
				// covers just those nodes.
				if (serversApplyInet6.size() > 0)
					nslookupInputInet6.put(nodeCmd, serversApplyInet6.toArray(new String[]{}));
			}//fin for node

			if (nslookupInputInet6.size() > 0)
			{
				// The second run covers only the queued AAAA queries, on the nodes collected
				// above. An overall status 2 again stops the check after merging that run's
				// results.
				nslookupOutputInet6= globalExec.runExeWithOutput(
					nodesApplyInet6.toArray(new String[]{}), nslookupInputInet6, resultSetInet6);

				// If something strange was with result return false
				if(resultSetInet6.getStatus() == 2)
				{
					Trace.out("an error ocured while doing nslookup -querytype=AAAA");
					m_resultSet.uploadResultSet(resultSetInet6);
					return false;
				}//fin resultSet

				set = nslookupOutputInet6.entrySet();
				for(it = set.iterator(); it.hasNext();)
				{
					Map.Entry entry = (Map.Entry)it.next();
					nodeCmd = (String)entry.getKey();
					String [] outputCmd = ((String []) entry.getValue());

					ReportUtil.println(LSEP + s_gMsgBundle.getMessage("2025", false,
							new String[]{nodeCmd, m_resolvConfLocation}));

					ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false),
							s_msgBundle.getMessage("8006", false),
							s_msgBundle.getMessage("8001", false),
							s_msgBundle.getMessage("8018", false));

					String[] cmd = nslookupInputInet6.get(nodeCmd);

					/*
					* We will lo through the cmd's on this row so evaluate each one.
					* Each cmd is a nslookup issue for the noode on and specific server
					* then the index is from the command to the result output
					*/
					for(int i=0;  i < outputCmd.length; i++)
					{
						String valText = VerificationUtil.fetchVerificationValue(outputCmd[i]);
						exitStat = VerificationUtil.fetchVerificationResult(outputCmd[i]);

						Trace.out("reading output from node " + nodeCmd + "  " +valText);
						if(exitStat != null && exitStat.contentEquals("0"))
						{
							pos = cmd[i].trim().lastIndexOf(" ");
							String server =  cmd[i].substring(pos).trim();

							// An AAAA lookup whose output has neither 'Name' nor 'has AAAA
							// address' gets status 2 and message 2048. The message is printed here
							// only when verbose output is off.
							if(valText.indexOf("Name") == -1 && valText.indexOf("has AAAA address") == -1)
							{
								Trace.out("error while lookingup the node " + nodeCmd + "  from server " + server + " using AAAA");
								msgErr = s_gMsgBundle.getMessage("2048", true, new String[] {nodeCmd, server});
								resultSet.addResult(nodeCmd, 2);
								resultSet.addErrorDescription(nodeCmd, new ErrorDescription(msgErr));
								if (!ReportUtil.isVerbose())
									ReportUtil.sureprintln(msgErr);
								ReportUtil.writeRecord(nodeCmd, server, "IPv6", ReportUtil.FAILED);
							}
							else
							{
								resultSet.addResult(nodeCmd, 1);
								ReportUtil.writeRecord(nodeCmd, server, "IPv6", ReportUtil.PASSED);
							}
						}
						else
						{
							resultSet.addResult(nodeCmd, 3);
							resultSet.addErrorDescription(nodeCmd, new ErrorDescription(valText));
						}
					}// end one nslookup command per name server
				}//fin for node
			}//fin if nslookupInputInet6
			// A completed run merges the per-lookup results into m_resultSet and returns true even
			// if some lookups failed. Those failures show only through the node statuses.
			m_resultSet.uploadResultSet(resultSet);
			return true;
		}
		return false;
	}


	public String getResolvConfLocation()
	{
		return m_resolvConfLocation;
	}

	/**
	 * Deletes each node's copy. Files that cannot be deleted are reported together in message
	 * 5643, without changing any result status.
	 */
	private void cleanScratchDirectory(String scratchPath)
	{
		List<String> failedDeletes = new ArrayList<String>();

		for(String node:m_nodeList)
		{
			String tempLocation = scratchPath + "/resolv.conf_" + node;
			File resolvConf = new File(tempLocation);
			if(resolvConf.exists())
			{
				if(!resolvConf.delete())
					failedDeletes.add(tempLocation);
			}
		}

		if(failedDeletes.size() > 0)
		{
			ReportUtil.sureprintln(s_msgBundle.getMessage("5643", true,
					new String[] {VerificationUtil.strList2List(failedDeletes)}));
		}
	}

	public String getDefaultDescription()
	{
		// The description is message 5632 with the file location filled in.
		return s_msgBundle.getMessage("5632", false, 
			new String[] {m_resolvConfLocation});
	}

	public String getDefaultElementName()
	{
		return s_msgBundle.getMessage("5633", false);
	}

	public NodeRoleCapability getApplicableNodeRoleCapability()
	{
		// Reports HUB_CAPABLE as the node role capability this task applies to.
		return NodeRoleCapability.HUB_CAPABLE;
	}
}
