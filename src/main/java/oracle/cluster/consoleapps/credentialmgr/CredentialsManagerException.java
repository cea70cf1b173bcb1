package oracle.cluster.consoleapps.credentialmgr;

/**
 * Failure of a credentials operation; the message is the finished text shown to the user.
 */
public class CredentialsManagerException extends Exception {

	private static final long serialVersionUID = 1L;

	public CredentialsManagerException(String message) {
		super(message);
	}

	public CredentialsManagerException(String message, Throwable cause) {
		super(message, cause);
	}
}
