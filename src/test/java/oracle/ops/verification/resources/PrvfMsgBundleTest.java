/*
 * Checks that a Brazilian Portuguese lookup resolves to the pt_BR class, and that an ID it lacks
 * is answered by the base bundle.
 */
package oracle.ops.verification.resources;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

public class PrvfMsgBundleTest
{
  @Test
  public void brazilianPortugueseBundleIsFound()
  {
    ResourceBundle bundle = ResourceBundle.getBundle("oracle.ops.verification.resources.PrvfMsg",
                                                     new Locale("pt", "BR"));
    // The class check proves the pt_BR class itself was chosen, not the base.
    assertEquals(PrvfMsg_pt_BR.class, bundle.getClass());
    assertEquals("Exist\u00EAncia de pacote", bundle.getString("1055"));
    // An ID that pt_BR lacks falls back to the English base row.
    assertEquals("Package \"{0}\" is missing on node \"{1}\".", bundle.getString("7532"));
  }
}
