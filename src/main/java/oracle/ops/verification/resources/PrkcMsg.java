/*
 * Supplies the English base text for the messages of facility Prkc that the cluster verification
 * framework uses, as a resource bundle keyed by their message IDs. It holds a row for every Prkc
 * ID the framework uses, and no others.
 */
package oracle.ops.verification.resources;

import java.util.ListResourceBundle;

/**
 * Base bundle of the Prkc messages, used for every locale, since no localized Prkc bundle exists.
 * Values are plain Strings; the "PRKC-nnnn : " prefix is not part of the text, the caller's
 * message bundle adds it when asked.
 */
public class PrkcMsg extends ListResourceBundle
{

    /**
     * ListResourceBundle calls this method when it builds its lookup table, on the first key
     * lookup.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, with no copy.
        return contents;
    }


    /**
     * Each row pairs a message ID with its English text, a java.text.MessageFormat pattern whose
     * {0} is the value the call site passes. The texts hold no apostrophe, since MessageFormat
     * would read it as a quote.
     */
    static final Object[][] contents = {
        {"1042", "Invalid remote shell \"{0}\": only ssh or rsh is supported."},
        {"1043", "Invalid remote copy command \"{0}\": only scp or rcp is supported."}
    };
}
