package oracle.cluster.consoleapps.credentialmgr;

import java.net.PasswordAuthentication;
import java.util.Set;

/**
 * Access to the credentials (user names and passwords) of a store.
 */
public interface CredentialsControl {

	/**
	 * Gets the name and password of a user.
	 *
	 * @throws ClientException when the user does not exist
	 */
	PasswordAuthentication getAuthentication(String userName) throws ClientException, StoreException;

	/**
	 * Replaces the password of an existing user.
	 *
	 * @throws ClientException when the user does not exist
	 */
	void updateCredential(PasswordAuthentication credential) throws ClientException, StoreException;

	/**
	 * Adds a user with its password.
	 *
	 * @throws ClientException when the user already exists
	 */
	void addCredential(PasswordAuthentication credential) throws ClientException, StoreException;

	/**
	 * Removes a user.
	 *
	 * @throws ClientException when the user does not exist or may not be removed
	 */
	void removeCredential(String userName) throws ClientException, StoreException;

	/**
	 * Gets the names of the users.
	 */
	Set<String> getUsers() throws ClientException, StoreException;

	/**
	 * Tells whether a user has a credential.
	 */
	boolean existsCredentialFor(String userName) throws ClientException, StoreException;
}
