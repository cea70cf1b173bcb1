package standin.oc4j;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.PasswordAuthentication;
import java.net.ServerSocket;
import java.rmi.NoSuchObjectException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.management.remote.JMXAuthenticator;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXPrincipal;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.rmi.RMIConnectorServer;
import javax.security.auth.Subject;

import oracle.cluster.consoleapps.credentialmgr.CredentialsManagerException;
import oracle.cluster.consoleapps.credentialmgr.JAZNCredentials;

/**
 * Stand-in for the application container (OC4J) with its QoS server. It serves the JDK's JMX
 * over RMI on 127.0.0.1 only, the RMI registry and the connector sharing one port (client URL
 * service:jmx:rmi:///jndi/rmi://127.0.0.1:&lt;port&gt;/jmxrmi). A connection's user and password
 * are checked against the JAZN file given (realm jazn.com), with the project's JAZNCredentials;
 * a wrong one is refused with a SecurityException. It hosts:
 * <ul>
 * <li>{@value #ADMIN_NAME}: operation shutdown(), which stops the container;</li>
 * <li>{@value #QOS_SERVER_NAME}&lt;n&gt; for each QoS server (one by default): attributes
 * Policies and ActivePolicy, operation activatePolicy(String).</li>
 * </ul>
 * Usage: Oc4jContainer &lt;port&gt; &lt;jazn.xml&gt; &lt;policy&gt;[,&lt;policy&gt;...] [&lt;number of QoS servers&gt;]
 */
public class Oc4jContainer {

	public static final String ADMIN_NAME = "oc4j:j2eeType=J2EEServer,name=standalone";
	public static final String QOS_SERVER_NAME = "wlm:type=QosServer,name=qos";

	/** The container's admin MBean. */
	public interface ServerMBean {
		void shutdown();
	}

	/** A QoS server's MBean. */
	public interface QosServerMBean {
		String[] getPolicies();

		String getActivePolicy();

		void activatePolicy(String policyName);
	}

	private final List<QosServer> m_qosServers = new ArrayList<QosServer>();
	private final CountDownLatch m_stopped = new CountDownLatch(1);
	private Registry m_registry;
	private JMXConnectorServer m_connector;

	public static void main(String[] args) throws Exception {
		if (args.length < 3 || args.length > 4) {
			System.err.println("Usage: Oc4jContainer <port> <jazn.xml> <policy>[,<policy>...] [<number of QoS servers>]");
			System.exit(2);
		}
		int port = Integer.parseInt(args[0]);
		Oc4jContainer container = start(port, args[1], args[2].split(","),
				args.length > 3 ? Integer.parseInt(args[3]) : 1);
		System.out.println("Container listening on 127.0.0.1:" + port);
		container.m_stopped.await();
		System.out.println("Container stopped");
		System.exit(0);
	}

	/**
	 * Starts a container.
	 *
	 * @param port the port of the registry and the connector, on 127.0.0.1
	 * @param jaznFile the JAZN file that credentials are checked against
	 * @param policies the policy set of the QoS servers
	 * @param qosServers the number of QoS servers
	 */
	public static Oc4jContainer start(int port, String jaznFile, String[] policies, int qosServers)
		throws Exception {
		System.setProperty("java.rmi.server.hostname", "127.0.0.1");
		Oc4jContainer container = new Oc4jContainer();
		MBeanServer mbs = MBeanServerFactory.newMBeanServer();
		mbs.registerMBean(new StandardMBean(new ServerMBean() {
			public void shutdown() {
				container.shutdown();
			}
		}, ServerMBean.class), new ObjectName(ADMIN_NAME));
		for (int i = 0; i < qosServers; i++) {
			QosServer server = new QosServer(policies);
			container.m_qosServers.add(server);
			mbs.registerMBean(new StandardMBean(server, QosServerMBean.class),
					new ObjectName(QOS_SERVER_NAME + i));
		}

		RMIServerSocketFactory loopback = new LoopbackSocketFactory();
		container.m_registry = LocateRegistry.createRegistry(port, null, loopback);
		Map<String, Object> env = new HashMap<String, Object>();
		env.put(JMXConnectorServer.AUTHENTICATOR, new JaznAuthenticator(jaznFile));
		env.put(RMIConnectorServer.RMI_SERVER_SOCKET_FACTORY_ATTRIBUTE, loopback);
		// start() binds the connector's stub as jmxrmi in the registry
		container.m_connector = new RMIConnectorServer(new JMXServiceURL("service:jmx:rmi://127.0.0.1:"
				+ port + "/jndi/rmi://127.0.0.1:" + port + "/jmxrmi"), env, mbs);
		container.m_connector.start();
		return container;
	}

	/** The policy active in the first QoS server, or null. */
	public String getActivePolicy() {
		return m_qosServers.isEmpty() ? null : m_qosServers.get(0).getActivePolicy();
	}

	/** Waits until the container has stopped; true when it has. */
	public boolean awaitStop(long millis) throws InterruptedException {
		return m_stopped.await(millis, TimeUnit.MILLISECONDS);
	}

	/** Stops the container now. */
	public synchronized void stop() {
		if (m_stopped.getCount() == 0) {
			return;
		}
		try {
			m_connector.stop();
		} catch (IOException e) {
			System.err.println("Container: " + e);
		}
		try {
			UnicastRemoteObject.unexportObject(m_registry, true);
		} catch (NoSuchObjectException e) {
			System.err.println("Container: " + e);
		}
		m_stopped.countDown();
	}

	/** Stops the container shortly, once the reply to the shutdown command is sent. */
	private void shutdown() {
		System.out.println("Container: shutdown requested");
		Thread stopper = new Thread() {
			public void run() {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
				}
				Oc4jContainer.this.stop();
			}
		};
		stopper.start();
	}

	private static class QosServer implements QosServerMBean {
		private final String[] m_policies;
		private volatile String m_activePolicy;

		QosServer(String[] policies) {
			m_policies = policies.clone();
		}

		public String[] getPolicies() {
			return m_policies.clone();
		}

		public String getActivePolicy() {
			return m_activePolicy;
		}

		public void activatePolicy(String policyName) {
			if (!Arrays.asList(m_policies).contains(policyName)) {
				throw new IllegalArgumentException("The policy " + policyName + " is not in the policy set");
			}
			m_activePolicy = policyName;
			System.out.println("QoS server: policy " + policyName + " is active");
		}
	}

	/** Accepts a user whose password matches the JAZN file's. */
	private static class JaznAuthenticator implements JMXAuthenticator {
		private final JAZNCredentials m_jazn;

		JaznAuthenticator(String jaznFile) {
			m_jazn = new JAZNCredentials(jaznFile, "jazn.com", "qos_admin", false);
		}

		public Subject authenticate(Object credentials) {
			if (!(credentials instanceof String[]) || ((String[]) credentials).length != 2) {
				throw new SecurityException("Credentials must be a user name and a password");
			}
			String[] pair = (String[]) credentials;
			PasswordAuthentication stored;
			try {
				stored = m_jazn.getAuthentication(pair[0]);
			} catch (CredentialsManagerException e) {
				throw new SecurityException(e.getMessage());
			}
			if (pair[1] == null || !Arrays.equals(stored.getPassword(), pair[1].toCharArray())) {
				throw new SecurityException("Invalid password for user " + pair[0]);
			}
			return new Subject(true, Collections.singleton(new JMXPrincipal(pair[0])),
					Collections.emptySet(), Collections.emptySet());
		}
	}

	/** Server sockets on 127.0.0.1 only; equal instances let the registry and connector share a port. */
	private static class LoopbackSocketFactory implements RMIServerSocketFactory, Serializable {
		private static final long serialVersionUID = 1L;

		public ServerSocket createServerSocket(int port) throws IOException {
			return new ServerSocket(port, 50, InetAddress.getByAddress(new byte[] {127, 0, 0, 1}));
		}

		public boolean equals(Object other) {
			return other != null && other.getClass() == getClass();
		}

		public int hashCode() {
			return getClass().hashCode();
		}
	}
}
