/*
 * Checks qosctl's credential commands in-process through QosScratch.qosctl, whose console answers
 * each password prompt with the next scripted string and records the prompt text. Each test starts
 * from reset, and most then run -autogenerate to create qosadmin and oc4jadmin in the wallet and
 * the JAZN file. The last tests call CredentialsControlImpl, OCRWalletCredentials and
 * JAZNCredentials directly to pin down syncing and missing-store behaviour.
 */
package oracle.cluster.consoleapps.qosctl;

import static oracle.cluster.consoleapps.qosctl.QosScratch.*;
import static org.junit.Assert.*;

import java.io.File;
import java.net.PasswordAuthentication;
import java.nio.file.Files;
import java.nio.file.attribute.UserPrincipal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

import oracle.cluster.consoleapps.credentialmgr.ClientException;
import oracle.cluster.consoleapps.credentialmgr.CredentialsControlImpl;
import oracle.cluster.consoleapps.credentialmgr.JAZNCredentials;
import oracle.cluster.consoleapps.credentialmgr.StoreException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.rawdevice.OCR;

public class QosCtlTest {

	/**
	 * No scripted answers; the console then returns an empty password for every prompt.
	 */
	private static final String[] NONE = {};
	private static final String PW = "Adm1n_pw";

	@Before
	public void setUp() throws Exception {
		reset();
	}

	private static String state() throws Exception {
		// Reads the SYSTEM.JAZNFILE.STATE key that -autogenerate sets; the first run leaves it at
		// 1.
		return OCR.init(7, new Version()).getKeyValue("SYSTEM.JAZNFILE.STATE");
	}

	@Test
	public void autogenerateCreatesBothUsersInBothStoresAndKeepsThemOnTheNextRun() throws Exception {
		QosCtl q = qosctl(NONE, "-autogenerate");
		assertEquals(0, q.m_exitCode);
		assertTrue(q.m_commandOutput, q.m_commandOutput.contains("User oc4jadmin added successfully."));
		String admin = password(wallet(), "qosadmin");
		String oc4j = password(wallet(), "oc4jadmin");
		// The generated qosadmin password is 16 characters long, and the two stores agree on each
		// user.
		assertEquals(16, admin.length());
		assertEquals(admin, password(jazn(), "qosadmin"));
		assertEquals(oc4j, password(jazn(), "oc4jadmin"));
		assertEquals("1", state());

		// A second run reports the users as existing and keeps both passwords.
		q = qosctl(NONE, "-autogenerate");
		assertEquals(0, q.m_exitCode);
		assertTrue(q.m_commandOutput.contains("User qosadmin already exists."));
		assertEquals(admin, password(wallet(), "qosadmin"));
		assertEquals(oc4j, password(jazn(), "oc4jadmin"));
	}

	@Test
	public void autogenerateWithTheBitClearKeepsTheOtherBitsAndRenewsThePasswords() throws Exception {
		qosctl(NONE, "-autogenerate");
		String admin = password(wallet(), "qosadmin");
		// State 2 has the lowest bit clear, so -autogenerate renews the passwords and sets that
		// bit: 2 becomes 3, and the bit of value 2 is kept.
		OCR.init(7, new Version()).setKeyValue("SYSTEM.JAZNFILE.STATE", "2");
		assertEquals(0, qosctl(NONE, "-autogenerate").m_exitCode);
		assertEquals("3", state());
		assertNotEquals(admin, password(wallet(), "qosadmin"));
		assertEquals(password(wallet(), "qosadmin"), password(jazn(), "qosadmin"));
	}

	@Test
	public void onlyTheHomeOwnerAutogeneratesOrSetsTheAdminPasswordWithoutTheOldOne() throws Exception {
		qosctl(NONE, "-autogenerate");
		List<String> asked = new ArrayList<String>();
		// As the home owner, only two prompts come (the new password and its confirmation); the
		// old password is not asked for.
		assertEquals(0, qosctl(asked, new String[] {PW, PW}, "qosadmin", "-setpasswd", "qosadmin").m_exitCode);
		assertEquals(2, asked.size());
		assertEquals(PW, password(jazn(), "qosadmin"));

		// Changing the owner needs root, so for any other user the rest of the test is skipped.
		Assume.assumeTrue("root".equals(System.getProperty("user.name")));
		UserPrincipal other = CRS_HOME.getFileSystem().getUserPrincipalLookupService()
				.lookupPrincipalByName("nobody");
		Files.setOwner(CRS_HOME, other);
		// With the cluster home owned by nobody, -autogenerate is refused with exit status 1, and
		// the output names the owner.
		QosCtl q = qosctl(NONE, "-autogenerate");
		assertEquals(1, q.m_exitCode);
		assertTrue(q.m_commandOutput, q.m_commandOutput.contains("owned by nobody"));

		asked.clear();
		// Now three prompts come, the first asking for the current QoS administrator password,
		// which PW answers.
		q = qosctl(asked, new String[] {PW, "New_pw2", "New_pw2"}, "qosadmin", "-setpasswd", "qosadmin");
		assertEquals(q.m_commandOutput, 0, q.m_exitCode);
		assertEquals("QoS administrator password: ", asked.get(0));
		assertEquals("New_pw2", password(wallet(), "qosadmin"));
	}

	@Test
	public void addListAndRemoveUsers() throws Exception {
		qosctl(NONE, "-autogenerate");
		adminPassword(PW);
		// The answers are the admin password, then the new user's password twice; the success line
		// is the whole output.
		QosCtl q = qosctl(new String[] {PW, "alice_pw", "alice_pw"}, "qosadmin", "-adduser", "alice");
		assertEquals("User alice added successfully.", q.m_commandOutput);
		assertEquals("alice_pw", password(jazn(), "alice"));

		q = qosctl(new String[] {PW}, "qosadmin", "-listusers");
		assertEquals(0, q.m_exitCode);
		// The user list is split on whitespace and expected in this order.
		assertEquals(List.of("alice", "oc4jadmin", "qosadmin"), List.of(q.m_commandOutput.trim().split("\\s+")));

		q = qosctl(new String[] {PW}, "qosadmin", "-remuser", "oc4jadmin");
		assertEquals(1, q.m_exitCode);
		assertEquals("CAT-1104: Operation not permitted; oc4jadmin is a required user.", q.m_commandOutput);

		assertEquals(0, qosctl(new String[] {PW}, "qosadmin", "-remuser", "alice").m_exitCode);
		// Removing a user deletes it from both the wallet and the JAZN file.
		assertFalse(wallet().existsCredentialFor("alice"));
		assertFalse(jazn().existsCredentialFor("alice"));
	}

	@Test
	public void mistakesAreReportedWithTheirMessages() throws Exception {
		qosctl(NONE, "-autogenerate");
		adminPassword(PW);
		assertOutput(1, "CAT-1101: Invalid authentication for user qosadmin",
				qosctl(new String[] {"wrong"}, "qosadmin", "-listusers"));
		assertOutput(1, "CAT-1100: Invalid user bob", qosctl(new String[] {PW}, "bob", "-listusers"));
		assertOutput(1, "Passwords do not match.",
				qosctl(new String[] {PW, "a_pw1", "a_pw2"}, "qosadmin", "-adduser", "bob"));
		// A password containing a space is rejected as invalid input even when both entries match.
		assertOutput(1, "CAT-1002: Invalid input arguments for the command line option -adduser",
				qosctl(new String[] {PW, "a pw", "a pw"}, "qosadmin", "-adduser", "bob"));
		assertOutput(1, "CAT-1103: User bob does not exist.",
				qosctl(new String[] {PW, "a_pw1", "a_pw1"}, "qosadmin", "-setpasswd", "bob"));

		// The usage is the first string of entry 1106 in the CatMsg bundle; option errors print it
		// on the line after their own message.
		String usage = ResourceBundle.getBundle("oracle.cluster.consoleapps.resources.CatMsg")
				.getStringArray("1106")[0];
		String nl = System.lineSeparator();
		assertOutput(1, "CAT-1000: Invalid command line option -frob" + nl + usage,
				qosctl(NONE, "qosadmin", "-frob"));
		assertOutput(1, "CAT-1001: Incorrect number of arguments for the command line option -adduser" + nl
				+ usage, qosctl(NONE, "qosadmin", "-adduser"));
		assertOutput(0, usage, qosctl(NONE, "-help"));
	}

	@Test
	public void messagesComeFromTheDefaultLocalesBundle() throws Exception {
		Locale saved = Locale.getDefault();
		// The default locale is JVM-wide, so it is restored in finally to keep later tests in the
		// old locale.
		Locale.setDefault(Locale.FRENCH);
		try {
			assertOutput(1, "CAT-1000: Option de ligne de commande non valide -x" + System.lineSeparator()
					+ ResourceBundle.getBundle("oracle.cluster.consoleapps.resources.CatMsg_fr")
							.getStringArray("1106")[0],
					qosctl(NONE, "qosadmin", "-x"));
		} finally {
			Locale.setDefault(saved);
		}
	}

	@Test
	public void onlyTheNamedUsersAreSynchronizedAndNullTurnsSyncingOff() throws Exception {
		JAZNCredentials caller = new JAZNCredentials("target/scratch/oracle_home/caller.xml", "r", "x", true);
		JAZNCredentials sync = new JAZNCredentials("target/scratch/oracle_home/sync.xml", "r", "x", true);
		CredentialsControlImpl control = new CredentialsControlImpl(caller, sync, Collections.singleton("oc4jadmin"));
		control.addCredential(new PasswordAuthentication("oc4jadmin", "pw_1".toCharArray()));
		control.addCredential(new PasswordAuthentication("alice", "pw_1".toCharArray()));
		// Only oc4jadmin, the one named user, is copied to the sync file; alice stays in the
		// caller file.
		assertEquals(Collections.singleton("oc4jadmin"), sync.getUsers());

		// With null as the user set nothing is synced, so sync keeps pw_1.
		new CredentialsControlImpl(caller, sync, null)
				.updateCredential(new PasswordAuthentication("oc4jadmin", "pw_2".toCharArray()));
		assertEquals("pw_1", password(sync, "oc4jadmin"));
		control.updateCredential(new PasswordAuthentication("oc4jadmin", "pw_3".toCharArray()));
		assertEquals("pw_3", password(sync, "oc4jadmin"));
		try {
			// Removing a named user is refused with ClientException, and the caller file's entry
			// stays in place.
			control.removeCredential("oc4jadmin");
			fail();
		} catch (ClientException e) {
			assertTrue(caller.existsCredentialFor("oc4jadmin"));
		}
	}

	@Test
	public void unknownUsersAndAMissingWalletAreReported() throws Exception {
		try {
			// Before -autogenerate the wallet is absent: listing its users throws CAT-1205, while
			// existsCredentialFor just answers false.
			wallet().getUsers();
			fail();
		} catch (StoreException e) {
			assertEquals("CAT-1205: The credential store APPQOSADMIN does not exist.", e.getMessage());
		}
		assertFalse(wallet().existsCredentialFor("qosadmin"));
		// A JAZN file that does not exist, opened with false, throws StoreException on lookup and
		// is not created by it.
		JAZNCredentials gh = new JAZNCredentials(new File("target/scratch/none.xml").getPath(), "jazn.com", "qos_admin", false);
		try {
			gh.getAuthentication("oc4jadmin");
			fail();
		} catch (StoreException e) {
			assertFalse(new File("target/scratch/none.xml").exists());
		}
		qosctl(NONE, "-autogenerate");
		try {
			jazn().getAuthentication("bob");
			fail();
		} catch (ClientException e) {
			assertEquals("CAT-1114: The credentials for user bob do not exist.", e.getMessage());
		}
	}

	private static void assertOutput(int exitCode, String output, QosCtl q) {
		// The output is compared before the exit code, so a failure shows what qosctl printed.
		assertEquals(output, q.m_commandOutput);
		assertEquals(exitCode, q.m_exitCode);
	}
}
