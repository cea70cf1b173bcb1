/*
 * Walks every .java file under src/main/java and scans its text with regular expressions. The IDs
 * it finds are gathered per facility in sorted sets. Each facility's base message class is then
 * loaded on its own and its key set compared with the gathered IDs. An ID held in a variable is
 * resolved from that variable's assignments in the same file.
 */
package oracle.ops.verification.resources;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * Scans the framework's sources for the message IDs passed to getMessage and to ErrorDescription
 * on each facility's bundle, and checks that the facility's English base bundle has exactly those
 * rows.
 */
public class MessageIdsTest
{
  /**
   * Group 1 is the receiver. Group 2 is the facility when the bundle comes from
   * getMessageBundle("X"). Group 3 is the first argument, up to a comma or parenthesis. For
   * s_msgBundle.getMessage("1055", true), group 3 is "1055".
   */
  private static final Pattern GET_MESSAGE = Pattern.compile(
      "(s_msgBundle|s_gMsgBundle|getMessageBundle\\s*\\(\\s*\"(\\w+)\"\\s*\\))"
      + "\\s*\\.\\s*getMessage\\s*\\(\\s*([^,)]+)");
  /**
   * The reluctant [^;]*? keeps the match within one statement, from the ID literal to the bundle
   * argument.
   */
  private static final Pattern ERROR_DESCRIPTION = Pattern.compile(
      "new\\s+ErrorDescription\\s*\\(\\s*\"(\\d+)\"[^;]*?(s_msgBundle|s_gMsgBundle)\\s*\\)");
  private static final Pattern LITERAL = Pattern.compile("\"(\\d+)\"");

  @Test
  public void everyUsedIdHasAnEnglishRow() throws IOException
  {
    Map<String, Set<String>> used = new TreeMap<String, Set<String>>();
    try (Stream<Path> files = Files.walk(Paths.get("src", "main", "java")))
    {
      for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator)
        scan(new String(Files.readAllBytes(file), "UTF-8"), used);
    }
    // Exactly these three facilities must be found.
    assertEquals("[Prkc, Prvf, Prvg]", used.keySet().toString());
    for (Map.Entry<String, Set<String>> e : used.entrySet())
    {
      // Locale.ROOT with the no-fallback class-format control loads only the base class. No
      // properties file or default-locale bundle can answer in its place.
      ResourceBundle base = ResourceBundle.getBundle(
          "oracle.ops.verification.resources." + e.getKey() + "Msg", Locale.ROOT,
          ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_CLASS));
      // Set equality fails on unused rows as well as missing ones; the message names the facility.
      assertEquals(e.getKey(), e.getValue(), new TreeSet<String>(base.keySet()));
    }
  }

  /** Adds the IDs of one source file to the facility sets; an ID held in a variable is taken from its assignments. */
  private static void scan(String src, Map<String, Set<String>> used)
  {
    Matcher m = GET_MESSAGE.matcher(src);
    while (m.find())
    {
      Set<String> ids = facility(used, m.group(2) != null ? m.group(2) : m.group(1));
      Matcher l = LITERAL.matcher(m.group(3));
      // If the argument holds literals, all of them count, for example both IDs of a conditional.
      if (l.find())
        for (l.reset(); l.find(); )
          ids.add(l.group(1));
      else
      {
        // Otherwise the argument is taken as a variable name, and literals on the right of each of
        // its assignments in the file are added.
        Matcher a = Pattern.compile("\\b" + m.group(3).trim() + "\\s*=([^;]*);").matcher(src);
        while (a.find())
          for (Matcher v = LITERAL.matcher(a.group(1)); v.find(); )
            ids.add(v.group(1));
      }
    }
    m = ERROR_DESCRIPTION.matcher(src);
    while (m.find())
      facility(used, m.group(2)).add(m.group(1));
  }

  private static Set<String> facility(Map<String, Set<String>> used, String bundle)
  {
    // s_msgBundle maps to Prvf and s_gMsgBundle to Prvg. A getMessageBundle argument is used as
    // the facility name as it stands.
    String name = bundle.equals("s_msgBundle") ? "Prvf" : bundle.equals("s_gMsgBundle") ? "Prvg" : bundle;
    return used.computeIfAbsent(name, k -> new TreeSet<String>());
  }
}
