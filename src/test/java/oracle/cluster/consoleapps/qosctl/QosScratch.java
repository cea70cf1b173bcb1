package oracle.cluster.consoleapps.qosctl;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.stream.Stream;

import oracle.cluster.consoleapps.credentialmgr.CredentialsControl;
import oracle.cluster.consoleapps.credentialmgr.JAZNCredentials;
import oracle.cluster.consoleapps.credentialmgr.OCRWalletCredentials;
import oracle.cluster.consoleapps.helpers.ConsoleInterface;

/**
 * Scratch home of the console tests (the settings of the pom point at it) and a qosctl runner
 * with scripted console answers.
 */
public class QosScratch {

	public static final Path CRS_HOME = new File("target/scratch/crs_home").getAbsoluteFile().toPath();
	public static final String JAZN = System.getenv("ORACLE_HOME")
			+ "/oc4j/j2ee/home/OC4J_DBWLM_config/jazn.xml";

	/** Empty stores, and olr.loc naming a fresh copy of the stand-in cluster home. */
	public static void reset() throws IOException {
		delete(new File(System.getenv("ORACLE_HOME")).toPath());
		Files.deleteIfExists(new File(System.getenv("OCR_FILE")).toPath());
		delete(CRS_HOME);
		Files.createDirectories(CRS_HOME.getParent());
		Path source = new File("stubs/crs_home").toPath();
		try (Stream<Path> files = Files.walk(source)) {
			for (Path p : (Iterable<Path>) files::iterator) {
				Files.copy(p, CRS_HOME.resolve(source.relativize(p).toString()),
						StandardCopyOption.COPY_ATTRIBUTES);
			}
		}
		Path loc = new File(System.getenv("CRS_LOC_DIR"), "olr.loc").toPath();
		Files.createDirectories(loc.getParent());
		Files.write(loc, ("crs_home=" + CRS_HOME + "\n").getBytes(StandardCharsets.UTF_8));
	}

	/** Appends key=value lines to the cluster home's state file (the last one wins). */
	public static void state(String... lines) throws IOException {
		Files.write(CRS_HOME.resolve("state"), (String.join("\n", lines) + "\n").getBytes(),
				StandardOpenOption.APPEND);
	}

	public static JAZNCredentials jazn() {
		return new JAZNCredentials(JAZN, "jazn.com", "qos_admin", false);
	}

	public static OCRWalletCredentials wallet() {
		return new OCRWalletCredentials("APPQOSADMIN", "");
	}

	public static String password(CredentialsControl store, String user) throws Exception {
		return new String(store.getAuthentication(user).getPassword());
	}

	/** Runs qosctl as main does, answering its prompts in turn; the prompts are kept in asked. */
	public static QosCtl qosctl(List<String> asked, String[] answers, String... argv) {
		Deque<String> queue = new ArrayDeque<String>(Arrays.asList(answers));
		QosCtl q = new QosCtl();
		q.m_console = new ConsoleInterface() {
			public char[] readPassword(String prompt) {
				asked.add(prompt);
				return queue.isEmpty() ? new char[0] : queue.poll().toCharArray();
			}
		};
		q.execute(argv);
		return q;
	}

	public static QosCtl qosctl(String[] answers, String... argv) {
		return qosctl(new ArrayList<String>(), answers, argv);
	}

	/** Sets a new password of qosadmin as the home owner (after -autogenerate). */
	public static void adminPassword(String password) {
		qosctl(new String[] {password, password}, "qosadmin", "-setpasswd", "qosadmin");
	}

	private static void delete(Path path) throws IOException {
		if (Files.exists(path)) {
			try (Stream<Path> files = Files.walk(path)) {
				for (Path p : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) {
					Files.delete(p);
				}
			}
		}
	}
}
