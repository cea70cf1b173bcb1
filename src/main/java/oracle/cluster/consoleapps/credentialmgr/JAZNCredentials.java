package oracle.cluster.consoleapps.credentialmgr;

import java.io.File;
import java.net.PasswordAuthentication;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import oracle.cluster.consoleapps.resources.MessageBundle;

/**
 * Credential store in the container's JAZN file: an XML file of realms, each with its users
 * (name and password) and roles (name and user members):
 * <pre>
 * &lt;jazn-data>&lt;jazn-realm>&lt;realm>&lt;name>jazn.com&lt;/name>
 *   &lt;users>&lt;user>&lt;name>qosadmin&lt;/name>&lt;credentials>...&lt;/credentials>&lt;/user>&lt;/users>
 *   &lt;roles>&lt;role>&lt;name>qos_admin&lt;/name>
 *     &lt;members>&lt;member>&lt;type>user&lt;/type>&lt;name>qosadmin&lt;/name>&lt;/member>&lt;/members>
 *   &lt;/role>&lt;/roles>
 * &lt;/realm>&lt;/jazn-realm>&lt;/jazn-data>
 * </pre>
 * The store holds the users of one realm; a user added here is given the store's role. The file
 * is read on every operation, so changes made by others are seen.
 */
public class JAZNCredentials implements CredentialsControl {

	private static final String ROOT = "jazn-data";
	private static final String REALMS = "jazn-realm";
	private static final String REALM = "realm";
	private static final String NAME = "name";
	private static final String USERS = "users";
	private static final String USER = "user";
	private static final String CREDENTIALS = "credentials";
	private static final String ROLES = "roles";
	private static final String ROLE = "role";
	private static final String MEMBERS = "members";
	private static final String MEMBER = "member";
	private static final String TYPE = "type";

	private File m_file;
	private String m_realm;
	private String m_role;
	private boolean m_createFile;
	private MessageBundle m_messageBundle = MessageBundle
			.getMessageBundle(MessageBundle.Facility.Cat);

	/**
	 * Store on a JAZN file. Nothing is read until the first operation.
	 *
	 * @param jaznConfigFile path of the JAZN file
	 * @param realm the realm holding the users
	 * @param role the role given to the users added
	 * @param createFile true when the store creates its file on the first write if it does not
	 *        exist yet; false for a shipped file that must exist
	 */
	public JAZNCredentials(String jaznConfigFile, String realm, String role, boolean createFile) {
		m_file = new File(jaznConfigFile);
		m_realm = realm;
		m_role = role;
		m_createFile = createFile;
	}

	public PasswordAuthentication getAuthentication(String userName)
		throws ClientException, StoreException {
		Element user = findUser(getRealm(load()), userName);
		if (user == null) {
			throw new ClientException(m_messageBundle.getErrorMessage("1114", userName));
		}
		return new PasswordAuthentication(userName, getText(user, CREDENTIALS).toCharArray());
	}

	public void updateCredential(PasswordAuthentication credential)
		throws ClientException, StoreException {
		Document doc = load();
		Element user = findUser(getRealm(doc), credential.getUserName());
		if (user == null) {
			throw new ClientException(m_messageBundle.getErrorMessage("1103", credential.getUserName()));
		}
		child(user, CREDENTIALS, true).setTextContent(new String(credential.getPassword()));
		save(doc);
	}

	public void addCredential(PasswordAuthentication credential)
		throws ClientException, StoreException {
		Document doc = load();
		Element realm = getRealm(doc);
		String userName = credential.getUserName();
		if (findUser(realm, userName) != null) {
			throw new ClientException(m_messageBundle.getErrorMessage("1102", userName));
		}
		Element user = append(child(realm, USERS, true), USER);
		append(user, NAME).setTextContent(userName);
		append(user, CREDENTIALS).setTextContent(new String(credential.getPassword()));

		Element role = findNamed(child(realm, ROLES, true), ROLE, m_role);
		if (role == null) {
			role = append(child(realm, ROLES, true), ROLE);
			append(role, NAME).setTextContent(m_role);
		}
		Element member = append(child(role, MEMBERS, true), MEMBER);
		append(member, TYPE).setTextContent(USER);
		append(member, NAME).setTextContent(userName);
		save(doc);
	}

	public void removeCredential(String userName) throws ClientException, StoreException {
		Document doc = load();
		Element realm = getRealm(doc);
		Element user = findUser(realm, userName);
		if (user == null) {
			throw new ClientException(m_messageBundle.getErrorMessage("1103", userName));
		}
		user.getParentNode().removeChild(user);
		Element roles = child(realm, ROLES, false);
		for (Element role : roles != null ? children(roles, ROLE) : new Element[0]) {
			Element members = child(role, MEMBERS, false);
			for (Element member : members != null ? children(members, MEMBER) : new Element[0]) {
				if (USER.equals(getText(member, TYPE)) && userName.equals(getText(member, NAME))) {
					members.removeChild(member);
				}
			}
		}
		save(doc);
	}

	public Set<String> getUsers() throws ClientException, StoreException {
		Set<String> names = new TreeSet<String>();
		Element users = child(getRealm(load()), USERS, false);
		if (users != null) {
			for (Element user : children(users, USER)) {
				names.add(getText(user, NAME));
			}
		}
		return names;
	}

	public boolean existsCredentialFor(String userName) throws ClientException, StoreException {
		return findUser(getRealm(load()), userName) != null;
	}

	/**
	 * Reads the file; a missing file that the store may create reads as an empty one.
	 */
	private Document load() throws StoreException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			if (!m_file.exists() && m_createFile) {
				Document doc = factory.newDocumentBuilder().newDocument();
				doc.appendChild(doc.createElement(ROOT));
				return doc;
			}
			Document doc = factory.newDocumentBuilder().parse(m_file);
			removeBlankText(doc.getDocumentElement());
			return doc;
		} catch (Exception e) {
			throw new StoreException("Cannot read the JAZN file " + m_file + ": " + e.getMessage(), e);
		}
	}

	private void save(Document doc) throws StoreException {
		try {
			if (m_createFile && m_file.getParentFile() != null) {
				m_file.getParentFile().mkdirs();
			}
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			transformer.transform(new DOMSource(doc), new StreamResult(m_file));
		} catch (Exception e) {
			throw new StoreException("Cannot write the JAZN file " + m_file + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Gets the store's realm, adding it to the document when it is missing.
	 */
	private Element getRealm(Document doc) {
		Element realms = child(doc.getDocumentElement(), REALMS, true);
		Element realm = findNamed(realms, REALM, m_realm);
		if (realm == null) {
			realm = append(realms, REALM);
			append(realm, NAME).setTextContent(m_realm);
		}
		return realm;
	}

	private Element findUser(Element realm, String userName) {
		Element users = child(realm, USERS, false);
		return users == null ? null : findNamed(users, USER, userName);
	}

	/** The child element of the given tag whose name child holds the given name. */
	private static Element findNamed(Element parent, String tag, String name) {
		for (Element element : children(parent, tag)) {
			if (name != null && name.equals(getText(element, NAME))) {
				return element;
			}
		}
		return null;
	}

	/** The first child element of a tag, created when missing and create is true. */
	private static Element child(Element parent, String tag, boolean create) {
		Element[] found = children(parent, tag);
		if (found.length > 0) {
			return found[0];
		}
		return create ? append(parent, tag) : null;
	}

	private static Element[] children(Element parent, String tag) {
		List<Element> list = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && tag.equals(n.getNodeName())) {
				list.add((Element) n);
			}
		}
		return list.toArray(new Element[list.size()]);
	}

	private static Element append(Element parent, String tag) {
		return (Element) parent.appendChild(parent.getOwnerDocument().createElement(tag));
	}

	private static String getText(Element parent, String tag) {
		Element element = child(parent, tag, false);
		return element == null ? "" : element.getTextContent().trim();
	}

	/** Drops the indentation read from the file, so that it is not doubled when written. */
	private static void removeBlankText(Node node) {
		Node n = node.getFirstChild();
		while (n != null) {
			Node next = n.getNextSibling();
			if (n.getNodeType() == Node.TEXT_NODE && n.getTextContent().trim().isEmpty()) {
				node.removeChild(n);
			} else {
				removeBlankText(n);
			}
			n = next;
		}
	}
}
