package oracle.cluster.consoleapps.credentialmgr;

/**
 * A credential store cannot be read or written.
 */
public class StoreException extends CredentialsManagerException {

	private static final long serialVersionUID = 1L;

	public StoreException(String message) {
		super(message);
	}

	public StoreException(String message, Throwable cause) {
		super(message, cause);
	}
}
