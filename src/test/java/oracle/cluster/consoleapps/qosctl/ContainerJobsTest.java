/*
 * Exercises the shutdown command and policy activation against a running Oc4jContainer. setUp
 * empties the stores, autogenerates qosadmin and oc4jadmin, gives qosadmin the password PW, and
 * starts the container on a free loopback port with the policies day and night and one QoS server.
 * Shutdown runs as a child java process through run, which leaves its merged output in m_output.
 * Activation runs in-process through qosctl or WLMCommandActivatePolicy. restart swaps in a
 * container with another JAZN file, policy list or server count.
 */
package oracle.cluster.consoleapps.qosctl;

import static oracle.cluster.consoleapps.qosctl.QosScratch.*;
import static org.junit.Assert.*;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.PasswordAuthentication;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import oracle.cluster.consoleapps.credentialmgr.JAZNCredentials;
import oracle.cluster.consoleapps.policyswitcher.WLMActivatePolicyException;
import oracle.cluster.consoleapps.policyswitcher.WLMCommandActivatePolicy;
import standin.oc4j.Oc4jContainer;

/** ShutdownOc4j (as a child process) and qosctl -activatepolicy against the container stand-in. */
public class ContainerJobsTest {

	private static final String PW = "Adm1n_pw";
	private static final String NL = System.lineSeparator();
	/**
	 * JAZN file that the -gh runs use; it is kept apart from QosScratch.JAZN, which the container
	 * starts with in setUp.
	 */
	private static final String GH_JAZN = System.getenv("ORACLE_HOME")
			+ "/oc4j/j2ee/home/OC4J_GH_config/jazn.xml";

	private int m_port;
	private Oc4jContainer m_container;
	private String m_output;

	@Before
	public void setUp() throws Exception {
		// The order matters: adminPassword runs -setpasswd, which needs the users that
		// -autogenerate creates, and the container starts only once the JAZN file holds them.
		reset();
		qosctl(new String[0], "-autogenerate");
		adminPassword(PW);
		restart(JAZN, new String[] {"day", "night"}, 1);
	}

	/** Starts the container on a new free port (a stopped one may hold its port a while). */
	private void restart(String jazn, String[] policies, int qosServers) throws Exception {
		if (m_container != null)
			m_container.stop();
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			m_port = socket.getLocalPort();
		}
		// The port is appended to the cluster home's state file as another oc4j.port line before
		// the container starts.
		state("oc4j.port=" + m_port);
		m_container = Oc4jContainer.start(m_port, jazn, policies, qosServers);
	}

	@After
	public void tearDown() {
		m_container.stop();
	}

	@Test
	public void shutdownStopsTheContainer() throws Exception {
		assertEquals(0, run(null, "shutter.ShutdownOc4j", "ormi://127.0.0.1:" + m_port));
		assertTrue(m_output, m_output.contains("OC4J was shutdown correctly"));
		assertTrue(m_container.awaitStop(5000));
	}

	@Test
	public void rejectedCredentialsAreSynchronizedAndTheNextRunStops() throws Exception {
		String wallet = password(wallet(), "oc4jadmin");
		// Giving oc4jadmin another password in the JAZN file makes the two stores differ. The
		// first run is therefore expected to fail with exit status 1, copy the wallet password
		// into the JAZN file and leave the container running.
		jazn().updateCredential(new PasswordAuthentication("oc4jadmin", "Other_pw1".toCharArray()));
		assertEquals(1, run(null, "shutter.ShutdownOc4j", "ormi://127.0.0.1:" + m_port));
		assertTrue(m_output, m_output.contains("Credentials were successfully synchronized"));
		assertEquals(wallet, password(jazn(), "oc4jadmin"));
		assertFalse(m_container.awaitStop(0));

		// The second run uses the ormis scheme, finds the stores in step, and stops the container.
		assertEquals(0, run(null, "shutter.ShutdownOc4j", "ormis://127.0.0.1:" + m_port));
		assertTrue(m_container.awaitStop(5000));
	}

	@Test
	public void ghUsesItsOwnJaznFileAndNeverSynchronizes() throws Exception {
		new JAZNCredentials(GH_JAZN, "jazn.com", "qos_admin", true)
				.addCredential(new PasswordAuthentication("oc4jadmin", "Gh_pw1".toCharArray()));
		// With -gh, the failed login shows as an AuthenticationException, no synchronizing text
		// appears, and the -gh file keeps Gh_pw1.
		assertEquals(1, run(null, "shutter.ShutdownOc4j", "ormi://127.0.0.1:" + m_port, "-gh"));
		assertTrue(m_output, m_output.contains("AuthenticationException"));
		assertFalse(m_output.contains("synchronized"));
		assertEquals("Gh_pw1", password(new JAZNCredentials(GH_JAZN, "jazn.com", "qos_admin", false), "oc4jadmin"));

		// Restarting the container on the -gh file makes Gh_pw1 the expected password, so the same
		// command then exits 0.
		restart(GH_JAZN, new String[] {"day"}, 1);
		assertEquals(0, run(null, "shutter.ShutdownOc4j", "ormi://127.0.0.1:" + m_port, "-gh"));
		assertTrue(m_container.awaitStop(5000));
	}

	@Test
	public void helpAndWrongArgumentsPrintTheUsage() throws Exception {
		assertEquals(0, run(null, "shutter.ShutdownOc4j", "-help"));
		assertTrue(m_output.startsWith("Usage:"));
		assertEquals(1, run(null, "shutter.ShutdownOc4j", "ormi://127.0.0.1:" + m_port, "-x"));
		assertTrue(m_output.startsWith("Usage:"));
		assertFalse(m_container.awaitStop(0));
	}

	@Test
	public void activatePolicy() throws Exception {
		QosCtl q = qosctl(new String[] {PW}, "qosadmin", "-activatepolicy", "night");
		assertEquals(q.m_commandOutput, 0, q.m_exitCode);
		assertEquals("night", m_container.getActivePolicy());
	}

	@Test
	public void activationFailuresOfTheContainerAndItsResource() throws Exception {
		// Each assertActivation expects exit status 1 and exactly the given output; every step
		// builds on the state left by the one before.
		assertActivation("CAT-1206: The policy name weekend does not exist." + NL, "weekend");
		// After setUp both stores hold PW for qosadmin, so changing only the JAZN entry gets the
		// next activation refused with CAT-1203.
		jazn().updateCredential(new PasswordAuthentication("qosadmin", "Other_pw1".toCharArray()));
		assertActivation("CAT-1203: User qosadmin is not authorized to execute this command." + NL
				+ "Invalid password for user qosadmin" + NL, "day");
		m_container.stop();
		assertActivation("CAT-1207: The OC4J resource is not online." + NL, "day");
		state("oc4j.online=false");
		assertActivation("CAT-1207: The OC4J resource is not online." + NL, "day");
		// With both oc4j.online=false and oc4j.exists=false appended, CAT-1208 is expected, so the
		// missing-resource report takes the place of the offline one.
		state("oc4j.exists=false");
		assertActivation("CAT-1208: The OC4J resource does not exist." + NL, "day");
		assertNull(m_container.getActivePolicy());
	}

	@Test
	public void activationFailuresOfTheWalletAndTheServerCount() throws Exception {
		assertEquals("CAT-1204: User name bob does not exist.", activationFailure("bob"));
		restart(JAZN, new String[] {"day"}, 0);
		assertEquals("CAT-1209: The Quality of Service Management (QoS) server is not running in the OC4J resource.",
				activationFailure("qosadmin"));
		// Deleting the file named by OCR_FILE removes the wallet, so the last call reports the
		// credential store APPQOSADMIN missing.
		new File(System.getenv("OCR_FILE")).delete();
		assertEquals("CAT-1205: The credential store APPQOSADMIN does not exist.", activationFailure("qosadmin"));
	}

	@Test
	public void aTraceLevelThatIsNoLevelNameIsReported() throws Exception {
		// run always sets QOS_TRACE_LEVEL=LOUD, which is no level name, so qosctl in its own
		// process is expected to exit 1 with CAT-1211.
		assertEquals(1, run(PW, "qosctl.QosCtl", "qosadmin", "-activatepolicy", "day"));
		assertTrue(m_output, m_output.contains("CAT-1211: The log level LOUD is not valid."));
	}

	private void assertActivation(String output, String policy) {
		QosCtl q = qosctl(new String[] {PW}, "qosadmin", "-activatepolicy", policy);
		assertEquals(output, q.m_commandOutput);
		assertEquals(1, q.m_exitCode);
	}

	private static String activationFailure(String user) {
		// Returns the message of the exception's cause, which carries the CAT text; fail() throws,
		// so the return of null is there only for the compiler.
		try {
			WLMCommandActivatePolicy.activatePolicy(user, "day");
			fail();
			return null;
		} catch (WLMActivatePolicyException e) {
			return e.getCause().getMessage();
		}
	}

	/** Runs a main class of oracle.cluster.consoleapps in a child java; stdin given, QOS_TRACE_LEVEL=LOUD. */
	private int run(String stdin, String mainClass, String... args) throws Exception {
		List<String> command = new ArrayList<String>(Arrays.asList(
				System.getProperty("java.home") + "/bin/java", "-cp",
				new File("target/classes").getAbsolutePath(), "oracle.cluster.consoleapps." + mainClass));
		command.addAll(Arrays.asList(args));
		// The child is this JVM's java with only target/classes as its class path; standard error
		// is merged so m_output holds both streams in order.
		ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
		builder.environment().put("QOS_TRACE_LEVEL", "LOUD");
		Process process = builder.start();
		try (OutputStream in = process.getOutputStream()) {
			if (stdin != null) {
				in.write((stdin + "\n").getBytes(StandardCharsets.UTF_8));
			}
		}
		// All output is read before waiting, so the child cannot block on a full pipe; a child
		// still running after 60 seconds fails the test.
		m_output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(process.waitFor(60, TimeUnit.SECONDS));
		return process.exitValue();
	}
}
