package oracle.ops.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * General helpers of the cluster tools.
 */
public class Utils
{
  /**
   * Reads the value of a key from a file of key=value lines.
   *
   * @param filePath the file to read
   * @param key the key to look for
   * @param ignoreCase true to match the key regardless of case
   * @return the trimmed value, or null when the key is not in the file
   * @throws java.io.FileNotFoundException when the file does not exist
   * @throws IOException when the file cannot be read
   */
  public static String getPropertyValue(String filePath, String key, boolean ignoreCase)
    throws IOException
  {
    BufferedReader in = new BufferedReader(new FileReader(filePath));
    try
    {
      String line;
      while ((line = in.readLine()) != null)
      {
        int eq = line.indexOf('=');
        if (eq < 0)
          continue;
        String name = line.substring(0, eq).trim();
        if (ignoreCase ? name.equalsIgnoreCase(key) : name.equals(key))
          return line.substring(eq + 1).trim();
      }
      return null;
    }
    finally
    {
      in.close();
    }
  }

  /**
   * True when the tools run in a development environment: the system property
   * oracle.ops.development is "true".
   */
  public static boolean isDevelopmentEnv()
  {
    return Boolean.getBoolean("oracle.ops.development");
  }
}
