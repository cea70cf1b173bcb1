package oracle.cluster.consoleapps.policyswitcher;

/**
 * Failure of a policy activation; the cause chain carries the texts shown to the user.
 */
public class WLMActivatePolicyException extends Exception {

	private static final long serialVersionUID = 1L;

	public WLMActivatePolicyException(String message, Throwable cause) {
		super(message, cause);
	}
}
