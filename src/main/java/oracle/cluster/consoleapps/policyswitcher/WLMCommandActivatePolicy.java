package oracle.cluster.consoleapps.policyswitcher;

import java.io.File;
import java.io.IOException;
import java.net.PasswordAuthentication;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.JMException;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import oracle.cluster.consoleapps.credentialmgr.ClientException;
import oracle.cluster.consoleapps.credentialmgr.OCRWalletCredentials;
import oracle.cluster.consoleapps.credentialmgr.StoreException;
import oracle.cluster.consoleapps.resources.MessageBundle;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nativesystem.RuntimeExec;

/**
 * Asks the QoS server inside the container (OC4J) to activate a policy. The user's password is
 * taken from the APPQOSADMIN wallet; the container's node and RMI port from the cluster's srvctl;
 * the server is reached over JMX (service:jmx:rmi:///jndi/rmi://&lt;node&gt;:&lt;port&gt;/jmxrmi),
 * where it is the one MBean named wlm:type=QosServer,name=... (attribute Policies, operation
 * activatePolicy). Tracing goes to standard error at the level the setting QOS_TRACE_LEVEL names.
 */
public class WLMCommandActivatePolicy {

	private static final String WALLET_TYPE = "APPQOSADMIN";
	private static final String WALLET_NAME = "";
	private static final String TRACE_LEVEL_SETTING = "QOS_TRACE_LEVEL";
	private static final String QOS_SERVERS = "wlm:type=QosServer,*";
	private static final Pattern PORT = Pattern.compile("RMI port: (\\d+)");
	private static final Pattern NODE = Pattern.compile("is running on node (\\S+)");

	private static Logger s_logger = Logger.getLogger(WLMCommandActivatePolicy.class.getName());

	/**
	 * Activates a policy.
	 *
	 * @param userName the QoS user the server is asked as
	 * @param policyName the policy to activate
	 * @throws WLMActivatePolicyException whose cause chain carries the messages of the failure
	 */
	public static void activatePolicy(String userName, String policyName)
		throws WLMActivatePolicyException {
		setTraceLevel();
		PasswordAuthentication credential = getCredential(userName);

		String crsHome;
		try {
			crsHome = new Util().getCRSHome();
		} catch (UtilException e) {
			throw new WLMActivatePolicyException(e.getMessage(), e);
		}
		// The resource is checked first: the node is asked only of an existing resource.
		String config = srvctl(crsHome, "config");
		Matcher port = PORT.matcher(config);
		if (!port.find()) {
			throw failure("1003", config.trim(), null);
		}
		Matcher node = NODE.matcher(srvctl(crsHome, "status"));
		if (!node.find()) {
			throw failure("1207", null, null);
		}

		String url = "service:jmx:rmi:///jndi/rmi://" + node.group(1) + ":" + port.group(1) + "/jmxrmi";
		s_logger.fine("Connecting to " + url + " as " + userName);
		JMXConnector connector;
		try {
			Map<String, Object> env = new HashMap<String, Object>();
			env.put(JMXConnector.CREDENTIALS,
					new String[] {userName, new String(credential.getPassword())});
			connector = JMXConnectorFactory.connect(new JMXServiceURL(url), env);
		} catch (SecurityException e) {
			throw failure("1203", userName, e);
		} catch (IOException e) {
			s_logger.log(Level.FINE, "Cannot connect to " + url, e);
			throw failure("1207", null, null);
		}

		try {
			MBeanServerConnection server = connector.getMBeanServerConnection();
			Set<ObjectName> names = server.queryNames(new ObjectName(QOS_SERVERS), null);
			if (names.isEmpty()) {
				throw failure("1209", null, null);
			}
			if (names.size() > 1) {
				throw failure("1210", null, null);
			}
			ObjectName qosServer = names.iterator().next();
			String[] policies = (String[]) server.getAttribute(qosServer, "Policies");
			s_logger.fine("QoS server " + qosServer + " holds the policies " + Arrays.toString(policies));
			if (!Arrays.asList(policies).contains(policyName)) {
				throw failure("1206", policyName, null);
			}
			server.invoke(qosServer, "activatePolicy", new Object[] {policyName},
					new String[] {String.class.getName()});
			s_logger.fine("Policy " + policyName + " activated");
		} catch (JMException | IOException e) {
			throw failure("1003", e.getMessage(), e);
		} finally {
			try {
				connector.close();
			} catch (IOException e) {
				s_logger.log(Level.FINE, "Cannot close the connection", e);
			}
		}
	}

	/**
	 * Sets the trace level from QOS_TRACE_LEVEL, when set.
	 *
	 * @throws WLMActivatePolicyException when the value is not a log level name
	 */
	private static void setTraceLevel() throws WLMActivatePolicyException {
		String value = System.getenv(TRACE_LEVEL_SETTING);
		if (value == null || value.isEmpty()) {
			return;
		}
		Level level = null;
		try {
			level = Level.parse(value);
		} catch (IllegalArgumentException e) {
		}
		if (level == null || !level.getName().equals(value)) {
			throw failure("1211", value, null);
		}
		s_logger.setLevel(level);
		if (s_logger.getHandlers().length == 0) {
			Handler handler = new ConsoleHandler();
			handler.setLevel(Level.ALL);
			s_logger.addHandler(handler);
			s_logger.setUseParentHandlers(false);
		}
	}

	/**
	 * Gets the user's credential from the APPQOSADMIN wallet.
	 */
	private static PasswordAuthentication getCredential(String userName)
		throws WLMActivatePolicyException {
		try {
			return new OCRWalletCredentials(WALLET_TYPE, WALLET_NAME).getAuthentication(userName);
		} catch (ClientException e) {
			throw failure("1204", userName, null);
		} catch (StoreException e) {
			// a missing wallet (1205) or an unreachable registry: the store's message tells which
			throw new WLMActivatePolicyException(e.getMessage(), e);
		}
	}

	/**
	 * Runs srvctl of the cluster home on the container resource.
	 *
	 * @return what it printed
	 * @throws WLMActivatePolicyException 1208 when the resource does not exist
	 */
	private static String srvctl(String crsHome, String verb) throws WLMActivatePolicyException {
		String tool = crsHome + File.separator + "bin" + File.separator + "srvctl";
		RuntimeExec exec = new RuntimeExec(new String[] {tool, verb, "oc4j"}, null, null);
		exec.runCommand();
		String output = String.join("\n", exec.getOutput()) + "\n" + String.join("\n", exec.getError());
		s_logger.fine(tool + " " + verb + " oc4j: exit " + exec.getExitValue() + ": " + output);
		if (exec.getExitValue() == -1) {
			throw failure("1003", output.trim(), null);
		}
		if (exec.getExitValue() != 0) {
			throw failure("1208", null, null);
		}
		return output;
	}

	/**
	 * A failure whose cause carries the message, followed by the detail's messages.
	 */
	private static WLMActivatePolicyException failure(String id, String arg, Throwable detail) {
		MessageBundle bundle = MessageBundle.getMessageBundle(MessageBundle.Facility.Cat);
		String text = arg == null ? bundle.getErrorMessage(id) : bundle.getErrorMessage(id, arg);
		return new WLMActivatePolicyException(text, new WLMActivatePolicyException(text, detail));
	}
}
