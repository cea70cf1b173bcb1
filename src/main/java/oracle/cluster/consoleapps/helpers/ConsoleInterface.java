package oracle.cluster.consoleapps.helpers;

/**
 * Console input of the console tools.
 */
public interface ConsoleInterface {

	/**
	 * Shows a prompt and reads a secret.
	 *
	 * @param prompt the text shown before the input
	 * @return the secret read; an empty array at the end of the input, never null
	 */
	char[] readPassword(String prompt);
}
