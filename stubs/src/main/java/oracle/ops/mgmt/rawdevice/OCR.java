package oracle.ops.mgmt.rawdevice;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import oracle.ops.mgmt.cluster.Version;

/**
 * Stand-in for the cluster registry. Keys and values are kept in the local file named by
 * the setting OCR_FILE, as key=value lines (java.util.Properties form, so any value reads back as
 * written); the file is created on the first write. Keys are dotted paths such as
 * SYSTEM.JAZNFILE.STATE. A key created without a value, or given an empty one, has no value. The
 * access modes and owner arguments of the real registry are accepted and not kept.
 */
public class OCR {

	private static final String FILE_SETTING = "OCR_FILE";

	private File m_file;

	private OCR(File file) {
		m_file = file;
	}

	/**
	 * Opens the registry.
	 *
	 * @param accessMode access mode of the real registry (not kept)
	 * @param version the software release of the caller (not kept)
	 * @throws IOException when the setting OCR_FILE is not set
	 */
	public static OCR init(int accessMode, Version version) throws IOException {
		String path = System.getenv(FILE_SETTING);
		if (path == null || path.trim().isEmpty()) {
			throw new IOException("The cluster registry is not available: " + FILE_SETTING + " is not set");
		}
		return new OCR(new File(path));
	}

	public synchronized boolean keyExists(String key) throws IOException {
		return load().containsKey(key);
	}

	/**
	 * @return the value of a key, or null when the key does not exist or has no value
	 */
	public synchronized String getKeyValue(String key) throws IOException {
		String value = load().getProperty(key);
		return value == null || value.isEmpty() ? null : value;
	}

	/**
	 * Creates a key without a value.
	 *
	 * @throws IOException when the key exists already
	 */
	public synchronized void createKey(String key) throws IOException {
		Properties keys = load();
		if (keys.containsKey(key)) {
			throw new IOException("Key " + key + " exists already");
		}
		keys.setProperty(key, "");
		save(keys);
	}

	/**
	 * Creates a key; the access mode, template key and owner are not kept.
	 */
	public void createKey(String key, int accessMode, String templateKey, String owner)
		throws IOException {
		createKey(key);
	}

	/**
	 * Sets the value of an existing key.
	 *
	 * @throws IOException when the key does not exist
	 */
	public synchronized void setKeyValue(String key, String value) throws IOException {
		Properties keys = load();
		if (!keys.containsKey(key)) {
			throw new IOException("Key " + key + " does not exist");
		}
		keys.setProperty(key, value == null ? "" : value);
		save(keys);
	}

	/**
	 * Sets the value of an existing key; the type, access mode, template key and owner are not kept.
	 */
	public void setKeyValue(String key, String value, int type, int accessMode, String templateKey,
			String owner) throws IOException {
		setKeyValue(key, value);
	}

	/**
	 * Deletes a key and its subkeys.
	 */
	public synchronized void deleteKey(String key) throws IOException {
		Properties keys = load();
		for (String name : keys.stringPropertyNames()) {
			if (name.equals(key) || name.startsWith(key + ".")) {
				keys.remove(name);
			}
		}
		save(keys);
	}

	/**
	 * @return the last name parts of the direct subkeys of a key, sorted
	 */
	public synchronized Set<String> getSubKeys(String key) throws IOException {
		Set<String> names = new TreeSet<String>();
		String prefix = key + ".";
		for (String name : load().stringPropertyNames()) {
			if (name.startsWith(prefix) && name.indexOf('.', prefix.length()) < 0) {
				names.add(name.substring(prefix.length()));
			}
		}
		return names;
	}

	private Properties load() throws IOException {
		Properties keys = new Properties();
		if (m_file.exists()) {
			InputStream in = new FileInputStream(m_file);
			try {
				keys.load(in);
			} finally {
				in.close();
			}
		}
		return keys;
	}

	private void save(Properties keys) throws IOException {
		File parent = m_file.getAbsoluteFile().getParentFile();
		parent.mkdirs();
		File tmp = File.createTempFile("ocr", ".tmp", parent);
		OutputStream out = new FileOutputStream(tmp);
		try {
			keys.store(out, "cluster registry stand-in");
		} finally {
			out.close();
		}
		Files.move(tmp.toPath(), m_file.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
