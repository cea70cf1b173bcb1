package com.evermind.client.orion;

/**
 * Stand-in (with Oc4jAdminConsole) for the failure of a container admin command: a return code
 * (1 with a javax.naming.AuthenticationException cause when the credentials are rejected, 2 for
 * any other failure) and the cause.
 */
public class AdminCommandException extends Exception {

	private static final long serialVersionUID = 1L;

	private final int m_returnCode;

	public AdminCommandException(String message, int returnCode, Throwable cause) {
		super(message, cause);
		m_returnCode = returnCode;
	}

	public int getReturnCode() {
		return m_returnCode;
	}
}
