package oracle.cluster.consoleapps.credentialmgr;

import java.net.PasswordAuthentication;
import java.util.Set;

import oracle.cluster.consoleapps.resources.MessageBundle;

/**
 * Controls the credentials kept in two stores. The caller store is the one credentials are read
 * from and written to; writes of the synchronized users also go to the sync store.
 */
public class CredentialsControlImpl implements CredentialsControl {

	private CredentialsControl m_callerStore;
	private CredentialsControl m_syncStore;
	private Set<String> m_adminUsers;
	private boolean m_syncAllUsers;
	private MessageBundle m_messageBundle = MessageBundle
			.getMessageBundle(MessageBundle.Facility.Cat);

	/**
	 * Controller that synchronizes only the named users.
	 *
	 * @param callerStore the store credentials are read from and written to
	 * @param syncStore the store the named users are synchronized with
	 * @param syncUsers the users synchronized with the sync store; they are required users that
	 *        cannot be removed. null turns synchronization off.
	 */
	public CredentialsControlImpl(CredentialsControl callerStore, CredentialsControl syncStore,
			Set<String> syncUsers) {
		this(callerStore, syncStore, syncUsers, false);
	}

	/**
	 * Controller for the stores of the QoS users.
	 *
	 * @param callerStore the store credentials are read from and written to
	 * @param syncStore the store the credentials are synchronized with
	 * @param adminUsers admin users managed beside the other users: they are always synchronized
	 *        and are required users that cannot be removed. null turns synchronization off.
	 * @param syncAllUsers true to synchronize every user written, not only the admin users
	 */
	public CredentialsControlImpl(CredentialsControl callerStore, CredentialsControl syncStore,
			Set<String> adminUsers, boolean syncAllUsers) {
		m_callerStore = callerStore;
		m_syncStore = syncStore;
		m_adminUsers = adminUsers;
		m_syncAllUsers = syncAllUsers;
	}

	public PasswordAuthentication getAuthentication(String userName)
		throws ClientException, StoreException {
		return m_callerStore.getAuthentication(userName);
	}

	public void updateCredential(PasswordAuthentication credential)
		throws ClientException, StoreException {
		checkCredential(credential);
		m_callerStore.updateCredential(credential);
		if (isSynchronized(credential.getUserName())) {
			writeSyncStore(credential);
		}
	}

	public void addCredential(PasswordAuthentication credential)
		throws ClientException, StoreException {
		checkCredential(credential);
		m_callerStore.addCredential(credential);
		if (isSynchronized(credential.getUserName())) {
			writeSyncStore(credential);
		}
	}

	public void removeCredential(String userName) throws ClientException, StoreException {
		checkUserName(userName);
		if (m_adminUsers != null && m_adminUsers.contains(userName)) {
			throw new ClientException(m_messageBundle.getErrorMessage("1104", userName));
		}
		m_callerStore.removeCredential(userName);
		if (isSynchronized(userName) && m_syncStore.existsCredentialFor(userName)) {
			m_syncStore.removeCredential(userName);
		}
	}

	public Set<String> getUsers() throws ClientException, StoreException {
		return m_callerStore.getUsers();
	}

	public boolean existsCredentialFor(String userName) throws ClientException, StoreException {
		return m_callerStore.existsCredentialFor(userName);
	}

	/**
	 * Tells whether writes of a user also go to the sync store.
	 */
	private boolean isSynchronized(String userName) {
		return m_adminUsers != null && m_syncStore != m_callerStore
				&& (m_syncAllUsers || m_adminUsers.contains(userName));
	}

	/**
	 * Writes a credential into the sync store, adding the user when it is not there yet.
	 */
	private void writeSyncStore(PasswordAuthentication credential)
		throws ClientException, StoreException {
		if (m_syncStore.existsCredentialFor(credential.getUserName())) {
			m_syncStore.updateCredential(credential);
		} else {
			m_syncStore.addCredential(credential);
		}
	}

	/**
	 * A user name is letters, digits, '_' and '-'.
	 *
	 * @throws IllegalArgumentException for any other name
	 */
	private static void checkUserName(String userName) {
		if (userName == null || userName.isEmpty()) {
			throw new IllegalArgumentException("empty user name");
		}
		for (char c : userName.toCharArray()) {
			if (!Character.isLetterOrDigit(c) && c != '_' && c != '-') {
				throw new IllegalArgumentException("invalid user name " + userName);
			}
		}
	}

	/**
	 * A password is not empty and holds no white space or control characters.
	 *
	 * @throws IllegalArgumentException for an invalid name or password
	 */
	private static void checkCredential(PasswordAuthentication credential) {
		checkUserName(credential.getUserName());
		char[] password = credential.getPassword();
		if (password.length == 0) {
			throw new IllegalArgumentException("empty password");
		}
		for (char c : password) {
			if (Character.isWhitespace(c) || Character.isISOControl(c)) {
				throw new IllegalArgumentException("invalid password");
			}
		}
	}
}
