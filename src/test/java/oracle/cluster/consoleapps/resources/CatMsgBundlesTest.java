/*
 * Checks that each translated CatMsg locale loads its own bundle class, and that an entry missing
 * from a translation falls back to the base CatMsg text.
 */
package oracle.cluster.consoleapps.resources;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

public class CatMsgBundlesTest
{
  private static final String BASE = "oracle.cluster.consoleapps.resources.CatMsg";

  @Test
  public void eachLocaleFindsItsBundleAndFallsBackToCatMsg()
  {
    String[] tags = { "de", "es", "fr", "it", "ja", "ko", "pt-BR", "zh-CN", "zh-TW" };
    String english = ((String[]) ResourceBundle.getBundle(BASE, Locale.ROOT)
                      .getObject(CatMsgID.SWITCHPOLICY_LOG_LEVEL))[0];
    for (String tag : tags)
    {
      Locale locale = Locale.forLanguageTag(tag);
      ResourceBundle bundle = ResourceBundle.getBundle(BASE, locale);
      // Locale.toString joins with an underscore, so pt-BR must load the class CatMsg_pt_BR.
      assertEquals(BASE + "_" + locale, bundle.getClass().getName());
      // 1211 is in no translation: the English row of CatMsg answers
      assertEquals(english, ((String[]) bundle.getObject(CatMsgID.SWITCHPOLICY_LOG_LEVEL))[0]);
    }
  }
}
