package oracle.cluster.consoleapps.credentialmgr;

/**
 * A credentials request cannot be served, e.g. the user does not exist or already exists.
 */
public class ClientException extends CredentialsManagerException {

	private static final long serialVersionUID = 1L;

	public ClientException(String message) {
		super(message);
	}
}
