package oracle.ops.mgmt.nls;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;

/**
 * The messages of one facility (such as "Prvf"), read from the resource bundle
 * oracle.ops.verification.resources.&lt;facility&gt;Msg in the default locale. Values are
 * MessageFormat patterns keyed by the message ID.
 */
public class MessageBundle
{
  private static final String BUNDLE_PACKAGE = "oracle.ops.verification.resources.";

  private String m_facility;
  private ResourceBundle m_bundle;

  private MessageBundle(String facility, ResourceBundle bundle)
  {
    m_facility = facility;
    m_bundle = bundle;
  }

  /**
   * Returns the bundle of the facility in the default locale. A facility without a bundle gives a
   * MessageBundle whose messages show only their facility, ID and arguments.
   */
  public static MessageBundle getMessageBundle(String facility)
  {
    ResourceBundle bundle = null;
    try
    {
      bundle = ResourceBundle.getBundle(BUNDLE_PACKAGE + facility + "Msg", Locale.getDefault());
    }
    catch (MissingResourceException e)
    {
      Trace.out("No message bundle for facility " + facility + ": " + e.getMessage());
    }
    return new MessageBundle(facility, bundle);
  }

  /**
   * The text of a message, unformatted.
   * @param id the message ID, as the bundle keys it
   * @param withPrefix true to put the facility and ID in front ("PRVF-0040 : text")
   */
  public String getMessage(String id, boolean withPrefix)
  {
    return getMessage(id, withPrefix, null);
  }

  /**
   * The text of a message formatted with MessageFormat when arguments are given.
   * @param id the message ID, as the bundle keys it
   * @param withPrefix true to put the facility and ID in front ("PRVF-0040 : text")
   * @param args the arguments, or null
   */
  public String getMessage(String id, boolean withPrefix, Object[] args)
  {
    String text = null;
    if (m_bundle != null)
    {
      try
      {
        text = m_bundle.getString(id);
      }
      catch (MissingResourceException e)
      {
        Trace.out("Message " + id + " not found in facility " + m_facility);
      }
    }
    String prefix = m_facility.toUpperCase() + "-" + id + " : ";
    if (text == null)
      return prefix + (args == null ? "" : Arrays.toString(args));
    if (args != null)
      text = new MessageFormat(text, Locale.getDefault()).format(args);
    return withPrefix ? prefix + text : text;
  }
}
