package com.evermind.client.orion;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.naming.AuthenticationException;

import standin.oc4j.Oc4jContainer;

/**
 * Stand-in for the container's admin client. It runs {url, user, password, "-shutdown"},
 * url being ormi://host:port or ormis://host:port, against the container stand-in (standin.oc4j.Oc4jContainer) over the
 * JDK's JMX over RMI (both schemes connect the same way: the stand-in has no TLS).
 */
public class Oc4jAdminConsole {

	/** Return code of rejected credentials. */
	public static final int AUTHENTICATION_FAILED = 1;
	/** Return code of any other failure. */
	public static final int COMMAND_FAILED = 2;

	private static final Pattern URL = Pattern.compile("ormis?://([^:/]+):(\\d+)/?");

	private Oc4jAdminConsole() {
	}

	/**
	 * Runs an admin command; returns when it is done.
	 *
	 * @param args url, user, password and the command (-shutdown)
	 * @throws AdminCommandException when the command fails
	 */
	public static void executeCommand(String[] args) throws AdminCommandException {
		if (args == null || args.length != 4 || !"-shutdown".equals(args[3])) {
			throw new AdminCommandException("Usage: <url> <user> <password> -shutdown", COMMAND_FAILED, null);
		}
		Matcher url = URL.matcher(args[0]);
		if (!url.matches()) {
			throw new AdminCommandException("Invalid URL " + args[0] + "; expected ormi[s]://<host>:<port>",
					COMMAND_FAILED, null);
		}
		Map<String, Object> env = new HashMap<String, Object>();
		env.put(JMXConnector.CREDENTIALS, new String[] {args[1], args[2]});
		try {
			JMXServiceURL service = new JMXServiceURL("service:jmx:rmi:///jndi/rmi://" + url.group(1) + ":"
					+ url.group(2) + "/jmxrmi");
			JMXConnector connector = JMXConnectorFactory.connect(service, env);
			try {
				connector.getMBeanServerConnection().invoke(new ObjectName(Oc4jContainer.ADMIN_NAME),
						"shutdown", null, null);
			} finally {
				connector.close();
			}
		} catch (SecurityException e) {
			AuthenticationException cause = new AuthenticationException(e.getMessage());
			cause.setRootCause(e);
			throw new AdminCommandException("Authentication failed for user " + args[1],
					AUTHENTICATION_FAILED, cause);
		} catch (Exception e) {
			throw new AdminCommandException("Command " + args[3] + " failed on " + args[0], COMMAND_FAILED, e);
		}
	}
}
