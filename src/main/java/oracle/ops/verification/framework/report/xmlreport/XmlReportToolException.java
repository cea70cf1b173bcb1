package oracle.ops.verification.framework.report.xmlreport;

/**
 * Thrown when an XML verification report cannot be read: the file is missing, holds no report or
 * does not parse, or the report schema cannot be located.
 */
public class XmlReportToolException extends Exception {

	public XmlReportToolException(String msg) {
		super(msg);
	}

	public XmlReportToolException(Throwable cause) {
		super(cause);
	}

	public XmlReportToolException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
