package oracle.cluster.consoleapps.resources;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Gives the texts of one message facility in the default locale. The bundle is loaded through
 * ResourceBundle.getBundle, so a translation falls back to the base bundle (CatMsg) for an ID it
 * lacks.
 */
public class MessageBundle {

	/** Message facilities; each names its bundle, e.g. Cat is CatMsg. */
	public enum Facility {
		Cat;

		String getBundleName() {
			return MessageBundle.class.getPackage().getName() + "." + name() + "Msg";
		}
	}

	private Facility m_facility;
	private ResourceBundle m_bundle;

	private MessageBundle(Facility facility) {
		m_facility = facility;
		m_bundle = ResourceBundle.getBundle(facility.getBundleName(), Locale.getDefault());
	}

	/**
	 * Gets the bundle of a facility for the default locale.
	 *
	 * @param facility the message facility
	 * @return the message bundle
	 */
	public static MessageBundle getMessageBundle(Facility facility) {
		return new MessageBundle(facility);
	}

	/**
	 * Gets the text of a message. The text is formatted only when arguments are given, since texts
	 * without placeholders write a plain apostrophe.
	 *
	 * @param id the message ID
	 * @param args the values of the placeholders {0}, {1} ...
	 * @return the text
	 */
	public String getMessage(String id, Object... args) {
		String text = ((String[]) m_bundle.getObject(id))[0];
		if (args == null || args.length == 0) {
			return text;
		}
		return new MessageFormat(text, m_bundle.getLocale()).format(args);
	}

	/**
	 * Gets the text of a message with the facility and ID in front, e.g. "CAT-1000: ...".
	 *
	 * @param id the message ID
	 * @param args the values of the placeholders
	 * @return the error text
	 */
	public String getErrorMessage(String id, Object... args) {
		return m_facility.name().toUpperCase(Locale.ENGLISH) + "-" + id + ": " + getMessage(id, args);
	}
}
