package oracle.cluster.consoleapps.credentialmgr;

import java.io.IOException;
import java.net.PasswordAuthentication;
import java.util.Set;

import oracle.cluster.consoleapps.resources.MessageBundle;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.rawdevice.OCR;

/**
 * Credential store in a wallet kept in the cluster registry: the wallet of one type and name is
 * the key SYSTEM.WALLET.&lt;type&gt;[.&lt;name&gt;], each user a subkey holding the password. The
 * wallet is created by the first user added.
 */
public class OCRWalletCredentials implements CredentialsControl {

	private static final String WALLET_ROOT_KEY = "SYSTEM.WALLET";
	/** Registry access mode, the one qosctl opens the registry with. */
	private static final int OCR_ACCESS = 7;

	private String m_walletKey;
	private MessageBundle m_messageBundle = MessageBundle
			.getMessageBundle(MessageBundle.Facility.Cat);

	/**
	 * Store on one wallet. Nothing is read until the first operation.
	 *
	 * @param walletType type of the wallet, e.g. APPQOSADMIN
	 * @param walletName name of the wallet; empty for the default wallet of the type
	 */
	public OCRWalletCredentials(String walletType, String walletName) {
		m_walletKey = WALLET_ROOT_KEY + "." + walletType
				+ (walletName == null || walletName.isEmpty() ? "" : "." + walletName);
	}

	public PasswordAuthentication getAuthentication(String userName)
		throws ClientException, StoreException {
		try {
			OCR ocr = openWallet(false);
			String password = ocr.getKeyValue(userKey(userName));
			if (password == null) {
				throw new ClientException(m_messageBundle.getErrorMessage("1100", userName));
			}
			return new PasswordAuthentication(userName, password.toCharArray());
		} catch (IOException e) {
			throw registryError(e);
		}
	}

	public void updateCredential(PasswordAuthentication credential)
		throws ClientException, StoreException {
		try {
			OCR ocr = openWallet(false);
			String key = userKey(credential.getUserName());
			if (!ocr.keyExists(key)) {
				throw new ClientException(m_messageBundle.getErrorMessage("1103", credential.getUserName()));
			}
			ocr.setKeyValue(key, new String(credential.getPassword()));
		} catch (IOException e) {
			throw registryError(e);
		}
	}

	public void addCredential(PasswordAuthentication credential)
		throws ClientException, StoreException {
		try {
			OCR ocr = openWallet(true);
			String key = userKey(credential.getUserName());
			if (ocr.keyExists(key)) {
				throw new ClientException(m_messageBundle.getErrorMessage("1102", credential.getUserName()));
			}
			ocr.createKey(key);
			ocr.setKeyValue(key, new String(credential.getPassword()));
		} catch (IOException e) {
			throw registryError(e);
		}
	}

	public void removeCredential(String userName) throws ClientException, StoreException {
		try {
			OCR ocr = openWallet(false);
			String key = userKey(userName);
			if (!ocr.keyExists(key)) {
				throw new ClientException(m_messageBundle.getErrorMessage("1103", userName));
			}
			ocr.deleteKey(key);
		} catch (IOException e) {
			throw registryError(e);
		}
	}

	public Set<String> getUsers() throws ClientException, StoreException {
		try {
			return openWallet(false).getSubKeys(m_walletKey);
		} catch (IOException e) {
			throw registryError(e);
		}
	}

	/**
	 * @return true when the wallet exists and holds the user
	 */
	public boolean existsCredentialFor(String userName) throws ClientException, StoreException {
		try {
			OCR ocr = openRegistry();
			return ocr.keyExists(m_walletKey) && ocr.keyExists(userKey(userName));
		} catch (IOException e) {
			throw registryError(e);
		}
	}

	private String userKey(String userName) {
		return m_walletKey + "." + userName;
	}

	private OCR openRegistry() throws StoreException {
		try {
			return OCR.init(OCR_ACCESS, new Version());
		} catch (Exception e) {
			throw registryError(e);
		}
	}

	/**
	 * Opens the registry at the wallet.
	 *
	 * @param create true to create the wallet when it does not exist
	 * @throws StoreException when the wallet does not exist and is not to be created
	 */
	private OCR openWallet(boolean create) throws StoreException, IOException {
		OCR ocr = openRegistry();
		if (!ocr.keyExists(m_walletKey)) {
			if (!create) {
				throw new StoreException(m_messageBundle.getErrorMessage("1205"));
			}
			ocr.createKey(m_walletKey);
		}
		return ocr;
	}

	/** The registry cannot be reached: reported as the cluster stack being down, with the reason. */
	private StoreException registryError(Exception e) {
		return new StoreException(m_messageBundle.getErrorMessage("1004")
				+ System.getProperty("line.separator") + e.getLocalizedMessage(), e);
	}
}
