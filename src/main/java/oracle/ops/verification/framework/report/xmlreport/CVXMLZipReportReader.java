package oracle.ops.verification.framework.report.xmlreport;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import oracle.ops.mgmt.trace.Trace;

/**
 * Reads a CVU XML report kept in a zip file: the report is the first entry whose name ends with
 * ".xml".
 */
public class CVXMLZipReportReader extends CVXMLReportReader {

	CVXMLZipReportReader(String zipFile) throws FileNotFoundException,
			XmlReportToolException {
		super(openReportEntry(zipFile));
	}

	/**
	 * Returns the report entry's content. A file that is not a zip holds no entry and fails like a
	 * zip without a report.
	 */
	private static InputStream openReportEntry(String zipFile)
			throws FileNotFoundException, XmlReportToolException {
		FileInputStream fis = new FileInputStream(zipFile);
		try (ZipInputStream zis = new ZipInputStream(fis)) {
			for (ZipEntry entry = zis.getNextEntry(); entry != null; entry = zis
					.getNextEntry()) {
				if (!entry.isDirectory()
						&& entry.getName().toLowerCase().endsWith(".xml")) {
					Trace.out("report entry: '" + entry.getName() + "'");
					return new ByteArrayInputStream(zis.readAllBytes());
				}
			}
		} catch (IOException e) {
			throw new XmlReportToolException(e.getMessage(), e);
		}
		throw new XmlReportToolException("No XML report in " + zipFile);
	}
}
