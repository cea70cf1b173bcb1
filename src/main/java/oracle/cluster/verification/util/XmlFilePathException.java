package oracle.cluster.verification.util;

/**
 * Thrown when the path of a configuration or report XML file cannot be found.
 */
public class XmlFilePathException extends Exception
{
  public XmlFilePathException(String message)
  {
    super(message);
  }
}
