package oracle.cluster.consoleapps.qosctl;

import java.io.File;
import java.net.PasswordAuthentication;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import oracle.cluster.consoleapps.credentialmgr.CredentialsControl;
import oracle.cluster.consoleapps.credentialmgr.CredentialsControlImpl;
import oracle.cluster.consoleapps.credentialmgr.CredentialsManagerException;
import oracle.cluster.consoleapps.credentialmgr.JAZNCredentials;
import oracle.cluster.consoleapps.credentialmgr.OCRWalletCredentials;
import oracle.cluster.consoleapps.credentialmgr.StoreException;
import oracle.cluster.consoleapps.helpers.ConsoleInterface;
import oracle.cluster.consoleapps.helpers.HiddenSecretConsoleImpl;
import oracle.cluster.consoleapps.policyswitcher.WLMActivatePolicyException;
import oracle.cluster.consoleapps.policyswitcher.WLMCommandActivatePolicy;
import oracle.cluster.consoleapps.resources.MessageBundle;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.rawdevice.OCR;

/**
 * Command line tool for QoS users. Except for -help and -autogenerate, the arguments are "<caller>
 * <command> [<target>]". argv[0] is the user whose password is prompted for, argv[1] is the
 * command option and argv[2] is the user or runtime acted on.
 */
public class QosCtl {

	public static final int EXIT_CODE_OK = 0;
	public static final int EXIT_CODE_ERROR = 1;
	private static final String QOS_REALM = "jazn.com";
	private static final String QOS_ROLE = "qos_admin";
	private static final String QOS_WALLET_TYPE = "APPQOSADMIN";
	private static final String QOS_WALLET_NAME = "";
	private static final String QOS_OC4J_ADMIN = "oc4jadmin";
	private static final String QOS_ADMIN = "qosadmin";
	private static final String EMPTY_STRING = "";
	private static final String NEW_LINE_SEP = System.getProperty("line.separator");
	private static final String PASSWD_ALGORITHM = "SHA1PRNG"; // case sensitive

	/**
	 * Length of the auto generated passwords
	 */
	private static final int PASSWORD_LENGTH = 16;

	/** List of special characters (Punctuation or symbols) used for auto generated password */
	private final static char[] PUNCTUATION_CHARS = new char[] {'!', '"', '#', '$', '%', '&',
		'\'', '(', ')', '*', '+', '-', '.', '/', ':', ';', '<', '=', '>', '?', '@', '[', '\\', ']', '^',
		'_', '`', '{', '|', '}', '~' };

	private static final String JAZNFILE_KEY = "SYSTEM.JAZNFILE";
	private static final String JAZNFILE_STATUS_KEY = "SYSTEM.JAZNFILE.STATE";

	/** Handles the credentials */
	private CredentialsControl m_credentialsControl;

	/** Provides Console I/O operations */
	protected ConsoleInterface m_console;

	private MessageBundle m_messageBundle = MessageBundle
			.getMessageBundle(MessageBundle.Facility.Cat);

	public enum CommandOption {
		ADD ("-adduser"),
		UPDATE("-setpasswd"),
		REMOVE ("-remuser"),
		LIST ("-listusers"),
		AUTOGENERATE("-autogenerate"),
		ACTPOL("-activatepolicy"),
		HELP ("-help");

		private String m_option;

		CommandOption(String option) {
			m_option = option;
		}

		public String getOption() {
			return m_option;
		}
	}

	private CommandOption m_commandOption;

	/**
	 * Output of the command, printed when QosCtl finishes
	 */
	protected String m_commandOutput;

	/**
	 * Exit code of the command; error unless an operation succeeds
	 */
	protected int m_exitCode = EXIT_CODE_ERROR;

	/**
	 * Constructor
	 */
	public QosCtl() {
		m_commandOutput = EMPTY_STRING;
	}

	/**
	 * Gets the console
	 *
	 * @return ConsoleInterface console
	 */
	protected ConsoleInterface getConsole() {
		// A subclass may set m_console beforehand; the hidden-input console is created only when
		// none is set.
		if (m_console == null) {

			m_console = new HiddenSecretConsoleImpl();
		}
		return m_console;
	}

	/**
	 * Method to get the jazn.xml file path
	 *
	 * @return path of the jazn.xml file
	 */
	private String getJaznConfigFilePath() {
		StringBuilder jaznConfigFilePath = new StringBuilder();
		// If ORACLE_HOME is unset, getenv returns null and the path begins with the text "null".
		jaznConfigFilePath.append(System.getenv("ORACLE_HOME")).append(File.separator).append("oc4j")
		                  .append(File.separator).append("j2ee").append(File.separator).append("home")
		                  .append(File.separator).append("OC4J_DBWLM_config").append(File.separator).append("jazn.xml");

		return jaznConfigFilePath.toString();
	}

	/**
	 * Method to get the credentials control object
	 *
	 * @return CredentialsControl
	 * @throws StoreException
	 */
	private CredentialsControl getCredentialsControl()
		throws  StoreException {
		// Built once per instance and reused by every later call. oc4jadmin is passed as an extra
		// admin alongside the JAZN and OCR wallet stores.
		if (m_credentialsControl == null) {

			JAZNCredentials jaznCreds =
				new JAZNCredentials(getJaznConfigFilePath(), QOS_REALM, QOS_ROLE, true);
			OCRWalletCredentials ocrCredentials = new OCRWalletCredentials(QOS_WALLET_TYPE, QOS_WALLET_NAME);

			Set<String> extraAdmins = new HashSet<String>();
			extraAdmins.add(QOS_OC4J_ADMIN);

			m_credentialsControl =
				new CredentialsControlImpl(ocrCredentials, jaznCreds, extraAdmins, true);

		}
		return m_credentialsControl;
	}


	/**
	 * Method to add a user
	 *
	 * @param userName
	 */
	private void addUser(String userName) {
		// Empty arrays rather than null, so the finally block has something to wipe when the first
		// prompt throws.
		char[] passwd = new char[0];
		char[] confirmPasswd = new char[0];
		try {
			passwd = getConsole().readPassword(m_messageBundle
				.getMessage("1108"));
			confirmPasswd = getConsole().readPassword(m_messageBundle
				.getMessage("1109"));

			// Both entries must be non-null and equal. A mismatch leaves the exit code at error
			// and reports message 1105.
			if (passwd != null && confirmPasswd != null && Arrays.equals(passwd, confirmPasswd)) {
				// The confirmation copy is wiped as soon as it has matched. The password is wiped
				// after the store has taken it, and again in finally if anything threw.
				Arrays.fill(confirmPasswd, ' ');
				getCredentialsControl().addCredential(new PasswordAuthentication(userName, passwd));
				Arrays.fill(passwd, ' ');

				// User added successfully
				m_exitCode = EXIT_CODE_OK;
				m_commandOutput = m_messageBundle
					.getMessage("1111", userName);
			} else {
				m_commandOutput = m_messageBundle
					.getMessage("1105");
			}
		} catch (CredentialsManagerException e) {
			m_commandOutput = e.getLocalizedMessage();
		} catch (IllegalArgumentException e) {
			m_commandOutput = m_messageBundle.getErrorMessage(
				"1002",
				m_commandOption.getOption());
		} finally {
			if (passwd != null) {
				Arrays.fill(passwd, ' ');
			}
			if (confirmPasswd != null) {
				Arrays.fill(confirmPasswd, ' ');
			}
		}
	}

	/**
	 * Method to update a user
	 *
	 * @param userName
	 */
	private void updateUser(String userName) {
		char[] passwd = new char[0];
		char[] confirmPasswd = new char[0];
		try {

			passwd = getConsole().readPassword(
				m_messageBundle.getMessage("1108"));
			confirmPasswd = getConsole().readPassword(
				m_messageBundle.getMessage("1109"));

			// Same checks and wiping order as addUser, but the existing credential is replaced.
			if (passwd != null && confirmPasswd != null && Arrays.equals(passwd, confirmPasswd)) {
				Arrays.fill(confirmPasswd, ' ');
				getCredentialsControl().updateCredential(new PasswordAuthentication(userName, passwd));
				Arrays.fill(passwd, ' ');

				// Password updated successfully
				m_exitCode = EXIT_CODE_OK;
				m_commandOutput = m_messageBundle
					.getMessage("1112", userName);
			} else {
				m_commandOutput = m_messageBundle
					.getMessage("1105");
			}
		} catch (CredentialsManagerException e) {

			m_commandOutput = e.getLocalizedMessage();
		} catch (IllegalArgumentException e) {
			m_commandOutput = m_messageBundle.getErrorMessage(
				"1002",
				m_commandOption.getOption());
		} finally {
			if (passwd != null) {
				Arrays.fill(passwd, ' ');
			}
			if (confirmPasswd != null) {
				Arrays.fill(confirmPasswd, ' ');
			}
		}
	}

	/**
	 * Method to remove a user
	 *
	 * @param userName
	 */
	private void removeUser(String userName) {

		try {
			getCredentialsControl().removeCredential(userName);

			// User removed successfully
			m_exitCode = EXIT_CODE_OK;
			m_commandOutput = m_messageBundle.getMessage(
				"1113", userName);
		} catch (CredentialsManagerException e) {

			m_commandOutput = e.getLocalizedMessage();
		} catch (IllegalArgumentException e) {
			m_commandOutput = m_messageBundle.getErrorMessage(
				"1002",
				m_commandOption.getOption());
		}
	}

	/**
	 * Method to print the list of users
	 */
	private void printUsers() {
		try {
			StringBuffer message = new StringBuffer(EMPTY_STRING);
			Set<String> users = getCredentialsControl().getUsers();

			// A null user set is treated as no users: empty output and exit code OK.
			if (users != null) {
				for (String user : users) {
					message.append(user + NEW_LINE_SEP);
				}
			}

			m_exitCode = EXIT_CODE_OK;
			m_commandOutput = message.toString();
		} catch (CredentialsManagerException e) {
			m_commandOutput = e.getLocalizedMessage();
		}
	}

	/**
	 * This method generates a random password of PASSWORD_LENGTH characters,
	 * each picked from letters, numbers or special characters.
	 *
	 * @return the generated password
	 */
	private char[] generateRandomPassword() throws Exception {

		int groupIndex;
		int i = 0, j = 0;

		// getInstance throws NoSuchAlgorithmException when no provider offers this name;
		// autoGenerate reports that as its output.
		SecureRandom randomSecure = SecureRandom.getInstance(PASSWD_ALGORITHM);

		// The password to be returned
		char[] passwordChar = new char[PASSWORD_LENGTH];

		// Character arrays used to create the password
		char[][] randomGeneratorArray = new char[3][];

		// Array where lower and upper case letters are placed
		randomGeneratorArray[j++] = new char[52];
		// ASCII 97..122 are 'a'..'z' and 65..90 are 'A'..'Z', 26 each, filling all 52 slots.
		for (int ch = 97; ch <= 122; ch++) {
			randomGeneratorArray[0][i++] = (char) ch;
		}

	    for (int ch = 65; ch <= 90; ch++) {
	    	randomGeneratorArray[0][i++] = (char) ch;
	    }

		// Array where numbers are placed
		i = 0;
		randomGeneratorArray[j++] = new char[10];
		// ASCII 48..57 are '0'..'9'.
		for (int ch = 48; ch <= 57; ch++) {
			randomGeneratorArray[1][i++] = (char) ch;
		}

		// Array where special characters are placed
		i = 0;
		randomGeneratorArray[j++] = new char[PUNCTUATION_CHARS.length];
		for (int ch = 0; ch < PUNCTUATION_CHARS.length; ch++ ) {
			randomGeneratorArray[2][i++] = PUNCTUATION_CHARS [ch];
		}

		// Pick a random character group, then a random character of it
		i = 0;
		// Each character first picks one of the three groups with equal chance, then a character
		// within that group, so characters are not equally likely. A digit is 1/30, a letter 1/156
		// and each of the 31 punctuation marks 1/93. Nothing forces every group to appear.
		do {
	        groupIndex =
	        	randomSecure.nextInt(randomGeneratorArray.length);
	        passwordChar[i++] = randomGeneratorArray[groupIndex][
	          randomSecure.nextInt(randomGeneratorArray[groupIndex].length)];

		} while ( i < PASSWORD_LENGTH );
		return (passwordChar);
	}

	/**
	 * Generates the passwords and creates or updates the default users. Only the CRS home
	 * owner may run it.
	 */
	private void autoGenerate() {

		try {

			// isCallerCrsHomeOwner has already put the reason in m_commandOutput; the exit code
			// stays error.
			if (!isCallerCrsHomeOwner()) {
				return;
			}

			boolean statusKeyExists = false;
			boolean defaultUsersGenerated = false;
			int jaznState = 0;

			OCR ocr = OCR.init(7, new Version());
			// Bit 0x1 of the status key records that the default users were generated. A present
			// key with a null value counts as state 0. A non-numeric value makes parseInt throw,
			// which the catch below reports.
			if (ocr.keyExists(JAZNFILE_STATUS_KEY)) {
				statusKeyExists = true;
				String value = ocr.getKeyValue(JAZNFILE_STATUS_KEY);
				if (value != null) {
					jaznState = Integer.parseInt(value);
					defaultUsersGenerated = (1 == (jaznState & 0x1));
				}
			}

			// Defaults are created or updated when the jazn key is missing or empty, or bit 0x1 is
			// clear. Otherwise nothing changes, the output stays empty and the exit code is OK.
			String defaultJazn = ocr.getKeyValue(JAZNFILE_KEY);
			// Create or update the default credentials if the jazn key is empty or
			// the default credentials have not been generated yet
			if (defaultJazn == null || defaultJazn.isEmpty() || !defaultUsersGenerated) {
				StringBuilder message = new StringBuilder();


				// Adding a user
				PasswordAuthentication qosAdminAuth =
					new PasswordAuthentication(QOS_ADMIN, generateRandomPassword());
				if (!(getCredentialsControl().existsCredentialFor(QOS_ADMIN))) {
					getCredentialsControl().addCredential(qosAdminAuth);
					message.append(m_messageBundle.getMessage(
						"1111", QOS_ADMIN));
				} else {
					// if the default users were already generated, keep the old password
					if (defaultUsersGenerated) {
						// With the bit set, the stored password is read back and written
						// unchanged. Only an unflagged run replaces an existing password with a
						// new random one.
						qosAdminAuth = getCredentialsControl().getAuthentication(QOS_ADMIN);
					}

					getCredentialsControl().updateCredential(qosAdminAuth);
					message.append(m_messageBundle.getMessage(
						"1102", QOS_ADMIN));
				}
				message.append(System.getProperty("line.separator"));

				// Adding a user
				PasswordAuthentication oc4jadminAuth =
					new PasswordAuthentication(QOS_OC4J_ADMIN, generateRandomPassword());
				if (!(getCredentialsControl().existsCredentialFor(QOS_OC4J_ADMIN))) {
					getCredentialsControl().addCredential(oc4jadminAuth);
					message.append(m_messageBundle.getMessage(
						"1111", QOS_OC4J_ADMIN));
				} else {
					// if the default users were already generated, keep the old password
					if (defaultUsersGenerated) {
						oc4jadminAuth = getCredentialsControl().getAuthentication(QOS_OC4J_ADMIN);
					}

					getCredentialsControl().updateCredential(oc4jadminAuth);
					message.append(m_messageBundle.getMessage(
						"1102", QOS_OC4J_ADMIN));
				}

				// Update jazn file status key
				String crsHome = new Util().getCRSHome();
				if (!statusKeyExists) {
					// The status key is created only when it was absent; setKeyValue below writes
					// it in both cases.
					ocr.createKey(JAZNFILE_STATUS_KEY, 3, JAZNFILE_KEY, crsHome);
				}
				// Other bits are kept. For example, stored state 2 becomes "3" and state 0 becomes
				// "1".
				String stateOfCreationAttempt = Integer.toString(jaznState | 0x1);
				ocr.setKeyValue(JAZNFILE_STATUS_KEY, stateOfCreationAttempt, 1, 3, JAZNFILE_KEY, crsHome);

				// Set the credential message
				m_commandOutput = message.toString();
			}
			// Users created/updated successfully
			m_exitCode = EXIT_CODE_OK;
		} catch (Exception e) {
			m_commandOutput = e.getLocalizedMessage();
		}
	}

	/**
	 * Checks if the caller is the owner of the CRS home
	 *
	 * @return true if the caller owns the CRS home
	 */
	private boolean isCallerCrsHomeOwner() {
		try {
			Util util = new Util();
			// checkOracleUser signals a non-owner by throwing UtilException; returning normally
			// means the caller owns the CRS home.
			util.checkOracleUser(util.getCRSHome(), false);
			return true;
		} catch (UtilException exception) {
			m_commandOutput = exception.getLocalizedMessage();
		}
		return false;
	}

	/**
	 * Validates the caller
	 *
	 * @param userName
	 * @return true if the entered password matches the user's password
	 */
	private boolean validateCaller(String userName) {
		if (userName == null || userName.isEmpty()) {
			m_commandOutput = m_messageBundle.getErrorMessage(
				"1002",
				m_commandOption.getOption());
		}

		char[] passwd = new char[0];
		try {
			passwd = getConsole().readPassword(
				m_messageBundle.getMessage("1107"));
			if (passwd != null) {
				char[] curPassword = getCredentialsControl().getAuthentication(userName).getPassword();
				// Only an exact match with the stored password of userName authorises the command.
				if (Arrays.equals(curPassword, passwd)) {
					return true;
				}
				m_commandOutput = m_messageBundle.getErrorMessage(
					"1101", userName);
				Arrays.fill(passwd, ' ');
			} else {
				m_commandOutput = m_messageBundle.getErrorMessage(
					"1101", userName);
			}
		} catch (CredentialsManagerException e) {
			m_commandOutput = e.getLocalizedMessage();
		} finally {
			if (passwd != null) {
				Arrays.fill(passwd, ' ');
			}
		}

		return false;
	}


	/*
	 * This method relies on validateCommandArgs to ensure passed command and command parameters
	 * match expectations. Developer should hook their code in the appropriate section.
	 */
	private void performCommand(String argv[]) {
		switch (m_commandOption) {
		case ADD:
			if (validateCaller(argv[0])) {
				addUser(argv[2]);
			}
			break;
		case UPDATE:
			// The CRS home owner may set the qosadmin password without knowing the current one;
			// every other case needs the caller's password. A message left by a failed owner check
			// is replaced by what follows.
			if (QOS_ADMIN.equals(argv[2]) && isCallerCrsHomeOwner()) {
				updateUser(argv[2]);
			} else if (validateCaller(argv[0])) {
				updateUser(argv[2]);
			}
			break;
		case REMOVE:
			if (validateCaller(argv[0])) {
				removeUser(argv[2]);
			}
			break;
		case LIST:
			if (validateCaller(argv[0])) {
				printUsers();
			}
			break;
		case AUTOGENERATE:
			// Needs no caller password; autoGenerate checks CRS home ownership instead.
			autoGenerate();
			break;
		case ACTPOL:
			if (validateCaller(argv[0])) {
				activatePolicy(argv[0], argv[2]);
			}
			break;
		case HELP:
			printCommandUsage();
			break;
		default:
			break;
		}
	}

    /**
     * Method to get the distinct exception messages of the whole cause chain
     *
     * @param exception
     * @return the messages, one per line
     */
    private String getExceptionMessages(Exception exception) {
        // The HashSet drops repeated messages along the cause chain but does not keep their order.
        Set<String> messagesSet = new HashSet<String>();

        Throwable throwable = exception;
        while (throwable != null) {
            messagesSet.add(throwable.getLocalizedMessage() != null ? throwable.getLocalizedMessage() : throwable.getMessage());
            throwable = throwable.getCause();
        }

       StringBuilder builder = new StringBuilder();
        for (String error : messagesSet) {
            builder.append(error).append(NEW_LINE_SEP);
        }
        return builder.toString();

    }

	/**
	 * Launch an activation of a policy
	 *
	 * @param userName
	 * @param policyName
	 */
	private void activatePolicy(String userName, String policyName) {

		try {
			WLMCommandActivatePolicy.activatePolicy(userName, policyName);
			m_exitCode = EXIT_CODE_OK;
		} catch (WLMActivatePolicyException e) {

			// The whole stack must be traversed
			m_commandOutput = getExceptionMessages(e.getCause());
		}
	}

    /**
     * Method to get the exception messages of the whole cause chain
     *
     * @param throwable
     * @return the messages, one per line
     */
    private String getExceptionMessages(Throwable throwable) {
        // Reached from activatePolicy with a Throwable. This overload keeps chain order and
        // repeated messages, and skips causes that have no message.
        StringBuffer errorMessage = new StringBuffer();

        while (throwable != null) {
            if (throwable.getMessage() != null) {
            	errorMessage.append(throwable.getLocalizedMessage()).append(NEW_LINE_SEP);
            }
            throwable = throwable.getCause();
        }
        return errorMessage.toString();
    }

	/*
	 * This method validates command line arguments and determine which command and which command
	 * parameters are requested.
	 */
	private void validateCommandArgs(String argv[]) {
		boolean isCommandValid = false;
		boolean isParameterCountValid = false;
		// Starts as HELP so that an unknown command, or no arguments at all, falls through to
		// printing usage after the error.
		m_commandOption = CommandOption.HELP;

		if (argv.length >= 1) {

			if (CommandOption.HELP.getOption().equals(argv[0])) {
				isCommandValid = true;
				m_commandOption = CommandOption.HELP;
				isParameterCountValid = (argv.length == 1);
			} else if (CommandOption.AUTOGENERATE.getOption().equals(argv[0])) {
				isCommandValid = true;
				m_commandOption = CommandOption.AUTOGENERATE;
				isParameterCountValid = (argv.length == 1);
			} else if (argv.length > 1) {

				if (CommandOption.ADD.getOption().equals(argv[1])) {
					isCommandValid = true;
					m_commandOption = CommandOption.ADD;
					isParameterCountValid = (argv.length == 3);
				} else if (CommandOption.UPDATE.getOption().equals(argv[1])) {
					isCommandValid = true;
					m_commandOption = CommandOption.UPDATE;
					isParameterCountValid = (argv.length == 3);
				} else if (CommandOption.REMOVE.getOption().equals(argv[1])) {
					isCommandValid = true;
					m_commandOption = CommandOption.REMOVE;
					isParameterCountValid = (argv.length == 3);
				} else if (CommandOption.LIST.getOption().equals(argv[1])) {
					isCommandValid = true;
					m_commandOption = CommandOption.LIST;
					isParameterCountValid = (argv.length == 2);
				} else if (CommandOption.ACTPOL.getOption().equals(argv[1])) {
					isCommandValid = true;
					m_commandOption = CommandOption.ACTPOL;
					isParameterCountValid = (argv.length == 3);
				}
			}

			if (!isCommandValid) {
				// With a single argument that is neither -help nor -autogenerate, argv[0] is the
				// unknown word; otherwise the option slot argv[1] is.
				String arg = (argv.length == 1 ? argv[0] : argv[1]);
				m_commandOutput = m_messageBundle
					.getErrorMessage("1000", arg);
			} else if (!isParameterCountValid) {
				m_commandOutput = m_messageBundle.getErrorMessage(
					"1001", m_commandOption.getOption());
				// A wrong argument count is turned into HELP so that usage follows the error.
				m_commandOption = CommandOption.HELP;
			}

		} else {
			m_commandOutput = m_messageBundle.getErrorMessage(
				"1000", "");
		}

	}

	private void printCommandUsage() {

		// Empty output means help was asked for directly, so the exit code is 0. Anything already
		// here is a validation error, so usage is appended and the exit code is error.
		if (m_commandOutput.isEmpty()) {
			m_commandOutput = m_messageBundle.getMessage("1106");
			m_exitCode = EXIT_CODE_OK;
		} else {
			m_commandOutput = m_commandOutput
					+ NEW_LINE_SEP
					+ m_messageBundle.getMessage("1106");
			m_exitCode = EXIT_CODE_ERROR;
		}

	}

	/**
	 * Method to execute the commands
	 *
	 * @param argv
	 */
	public void execute(String argv[]) {
		try {
			validateCommandArgs(argv);
			performCommand(argv);
		} catch (Exception exception) {
			// The caught value has static type Exception, so the deduplicating overload is chosen.
			m_commandOutput = m_messageBundle.getErrorMessage(
				"1003",
                    getExceptionMessages(exception));
		}
	}

	/*
	 * This is the entry point
	 */
	public static void main(String argv[]) {

		QosCtl qosCtl = new QosCtl();
		qosCtl.execute(argv);
		System.out.println(qosCtl.m_commandOutput);
		// The output is printed even when empty. The exit code is 0 only if an operation set it.
		System.exit(qosCtl.m_exitCode);
	}
}
