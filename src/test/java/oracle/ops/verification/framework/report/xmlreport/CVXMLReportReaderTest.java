/*
 * Tests the reader of XML verification reports. Each test builds a reader either from a report
 * path (plain XML, or a zip holding it) or from an in-memory body that reader() wraps in a
 * CV_REPORT root. It then checks targets, the header, tasks, result sets, errors and
 * collection-element trees. The helpers text and tree flatten error descriptions and element trees
 * into single strings, so each assertion compares one string. Scratch files go under
 * target/scratch, whose folder is created on demand.
 */
package oracle.ops.verification.framework.report.xmlreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.cluster.verification.SeverityType;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.report.ReportUtilConstants.BasicClusterWareDetails;

import org.junit.Test;

public class CVXMLReportReaderTest
{
  /**
   * Relative path, so the tests must run with the project root as working directory.
   */
  private static final String REPORT = "src/test/resources/xmlreport/report.xml";

  @Test
  public void readsTargetsHeaderAndTasksOfTheReportAsXmlAndZipped() throws Exception
  {
    File zip = new File("target/scratch/report.zip");
    zip.getParentFile().mkdirs();
    // Closing the stream before the loop writes the archive's central directory; without it the
    // zip read in the loop would be incomplete.
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip)))
    {
      out.putNextEntry(new ZipEntry("report.xml"));
      out.write(Files.readAllBytes(new File(REPORT).toPath()));
    }
    // The same assertions run on both paths, so the zip must yield exactly what the plain file
    // yields.
    for (String path : new String[] { REPORT, zip.getPath() })
    {
      CVXMLReportReader reader = CVXMLReportReader.getCVXMLReportReader(path);
      // Each key is the ID value followed by the TYPE value, for example n1 + CLUSTER = n1CLUSTER.
      // The expected order is the document order of the targets.
      assertEquals("[n1CLUSTER, n2CLUSTER]", reader.getTargetList().keySet().toString());
      assertEquals("CLUSTER", reader.getTargetList().get("n2CLUSTER").get("TYPE"));

      BasicClusterWareDetails header = reader.getHeader();
      Calendar time = header.getTimeStamp();
      // MONTH is zero-based, hence the +1, and HOUR_OF_DAY gives the 24-hour clock. The seconds
      // field gets a literal "0" prefix, so this text only matches a one-digit seconds value.
      assertEquals("2015-6-18 15:30:05", time.get(Calendar.YEAR) + "-" + (time.get(Calendar.MONTH) + 1)
                   + "-" + time.get(Calendar.DAY_OF_MONTH) + " " + time.get(Calendar.HOUR_OF_DAY) + ":"
                   + time.get(Calendar.MINUTE) + ":0" + time.get(Calendar.SECOND));
      assertEquals("c1 12.1.0.2.0 /u01/grid grid Linux", header.getClusterName() + " "
                   + header.getClusterwareVersion() + " " + header.getCrsHome() + " "
                   + header.getCrsUserName() + " " + header.getOsPlatform());
      assertEquals("orcl /u01/db 12.1.0.2.0", header.getDatabaseDetails().get(0).getName() + " "
                   + header.getDatabaseDetails().get(0).getHome() + " "
                   + header.getDatabaseDetails().get(0).getVersion());

      List<Task> tasks = reader.getTaskList("n1CLUSTER");
      assertEquals(1, tasks.size());
      Task task = tasks.get(0);
      assertEquals("Package: cvuqdisk-1.0.9-1", task.getElementName());
      assertEquals(SeverityType.IGNORABLE, task.getSeverity());
      // References print as a list, followed by the more-details text.
      assertEquals("[ref1, ref2] more", task.getReferences() + " " + task.getMoreDetails());
      ResultSet rs = task.getResultSet();
      // 3 is the code that overallStatusIsAnExactWordAndNodeStatusAWordWithin maps
      // VERIFICATION_FAILED to.
      assertEquals(3, rs.getStatus());
      assertEquals("failed on node1", rs.getResultSummary());
      assertEquals("check failed c0 a0", text((ErrorDescription)rs.getErrors().get(0)));
      Result node1 = rs.getResult("node1");
      assertEquals(3, node1.getStatus());
      assertTrue(node1.isFixupAvailable());
      assertEquals("cvuqdisk-1.0.9-1 missing", node1.getExpectedValue() + " " + node1.getActualValue());
      assertEquals("package missing c1 a1", text((ErrorDescription)node1.getErrors().get(0)));
      assertEquals(1, rs.getResult("node2").getStatus());
      // The tree for node1 is pkg, with child arch, with child leaf. The global tree holds only g.
      assertEquals("pkg(arch(leaf))", tree(rs.getCollectionElements("node1")));
      assertEquals("g", tree(rs.getCollectionElements()));

      // The second target keeps a separate task list.
      assertEquals("other", reader.getTaskList("n2CLUSTER").get(0).getElementName());
    }
  }

  @Test
  public void targetKeyJoinsAllAttributeValuesInOrder() throws Exception
  {
    // Both targets have ID n1, but the first also has TYPE, so they get different keys: n1NODE and
    // n1.
    CVXMLReportReader reader = reader("<TARGET_DATA ID='n1' TYPE='NODE'><TASK OVER_ALL_STATUS='SUCCESSFUL'>"
                                      + "<ELEMENT>a</ELEMENT></TASK></TARGET_DATA>"
                                      + "<TARGET_DATA ID='n1'><TASK OVER_ALL_STATUS='SUCCESSFUL'>"
                                      + "<ELEMENT>b</ELEMENT></TASK></TARGET_DATA>");
    assertEquals("[n1NODE, n1]", reader.getTargetList().keySet().toString());
    assertEquals("a", reader.getTaskList("n1NODE").get(0).getElementName());
    assertEquals("b", reader.getTaskList("n1").get(0).getElementName());
    // The attribute values are joined in order, never reversed. An unknown key gives an empty list
    // rather than null.
    assertEquals(0, reader.getTaskList("NODEn1").size());
  }

  @Test
  public void overallStatusIsAnExactWordAndNodeStatusAWordWithin() throws Exception
  {
    // Pairs of overall-status text and the code the result set must report for it.
    String[][] overall = { { "SUCCESSFUL", "1" }, { "OPERATION_FAILED", "2" }, { "VERIFICATION_FAILED", "3" },
                           { "WARNING", "4" }, { "VERIFICATION_WARNING", "5" } };
    // The status text is the assertion message, so a failure names the row that broke.
    for (String[] s : overall)
      assertEquals(s[0], Integer.parseInt(s[1]), reader("<TARGET_DATA ID='t'><TASK OVER_ALL_STATUS='" + s[0]
                   + "'/></TARGET_DATA>").getTaskList("t").get(0).getResultSet().getStatus());

    ResultSet rs = reader("<TARGET_DATA ID='t'><TASK OVER_ALL_STATUS='SUCCESSFUL'><NODE_RESULT_SET>"
                          + "<NODE_RESULT NAME='a' STATUS='NODE_OPERATION_FAILED'/>"
                          + "<NODE_RESULT NAME='b' STATUS='VERIFICATION_WARNING'/>"
                          + "<NODE_RESULT NAME='c' STATUS='NOT_APPLICABLE'/>"
                          + "<NODE_RESULT NAME='d' STATUS='WARNING'/>"
                          + "</NODE_RESULT_SET></TASK></TARGET_DATA>").getTaskList("t").get(0).getResultSet();
    // The node codes differ from the overall codes for the same text: NODE_OPERATION_FAILED gives
    // 2, VERIFICATION_WARNING gives 4 on a node but 5 overall, WARNING gives 5 on a node but 4
    // overall, and NOT_APPLICABLE gives 6.
    assertEquals("2 4 6 5", rs.getResult("a").getStatus() + " " + rs.getResult("b").getStatus() + " "
                 + rs.getResult("c").getStatus() + " " + rs.getResult("d").getStatus());
  }

  @Test
  public void errorsLandOnTheTaskTheNodeOrTheInnermostCollectionElement() throws Exception
  {
    // A global list goes to the result set, a NODE_RESULT error to that node, and a
    // collection-element error only to the nearest enclosing element. So c's error is not also on
    // r.
    ResultSet rs = reader("<TARGET_DATA ID='t'><TASK OVER_ALL_STATUS='SUCCESSFUL'>"
                          + "<GLOBAL_ERROR_DESC_LIST><ERROR_DESC><MSG_TXT>g</MSG_TXT></ERROR_DESC>"
                          + "</GLOBAL_ERROR_DESC_LIST><NODE_RESULT_SET><NODE_RESULT NAME='a' STATUS='SUCCESSFUL'>"
                          + "<ERROR_DESC><MSG_TXT>n</MSG_TXT></ERROR_DESC></NODE_RESULT></NODE_RESULT_SET>"
                          + "<NODE_COLLECTION_SET><COLLECTION_ELEMENT NAME='r' NODE='a'>"
                          + "<ERROR_DESC><MSG_TXT>r</MSG_TXT></ERROR_DESC><COLLECTION_ELEMENT NAME='c'>"
                          + "<ERROR_DESC><MSG_TXT>c</MSG_TXT></ERROR_DESC></COLLECTION_ELEMENT>"
                          + "</COLLECTION_ELEMENT></NODE_COLLECTION_SET></TASK></TARGET_DATA>")
      .getTaskList("t").get(0).getResultSet();
    // An error's toString shows only its message text, as asserted here.
    assertEquals("[g]", rs.getErrors().toString());
    assertEquals("[n]", rs.getResult("a").getErrors().toString());
    // A root element is filed under the node named by its NODE attribute.
    CollectionElement root = rs.getCollectionElements("a").get(0);
    assertEquals("[r]", root.getErrors().toString());
    assertEquals("[c]", root.getChildren().get(0).getErrors().toString());
  }

  @Test
  public void nestedCollectionElementsBecomeChildrenAndOnlyRootsAreFiled() throws Exception
  {
    ResultSet rs = reader("<TARGET_DATA ID='t'><TASK OVER_ALL_STATUS='SUCCESSFUL'><NODE_COLLECTION_SET>"
                          + "<COLLECTION_ELEMENT NAME='a' NODE='n1' STATUS='VERIFICATION_FAILED'>"
                          + "<COLLECTION_ELEMENT NAME='a1' NODE='n2'><ACTUAL_VALUE>v</ACTUAL_VALUE>"
                          + "<COLLECTION_ELEMENT NAME='a11'/></COLLECTION_ELEMENT><COLLECTION_ELEMENT NAME='a2'/>"
                          + "</COLLECTION_ELEMENT><COLLECTION_ELEMENT NAME='b' NODE='n1'/></NODE_COLLECTION_SET>"
                          + "<GLOBAL_COLLECTION_SET><COLLECTION_ELEMENT NAME='g'><COLLECTION_ELEMENT NAME='g1'/>"
                          + "</COLLECTION_ELEMENT></GLOBAL_COLLECTION_SET></TASK></TARGET_DATA>")
      .getTaskList("t").get(0).getResultSet();
    // a1 carries NODE='n2', but it is nested, so it stays a child of a and nothing is filed under
    // n2.
    assertEquals("a(a1(a11)a2)b", tree(rs.getCollectionElements("n1")));
    assertEquals("", tree(rs.getCollectionElements("n2")));
    assertEquals("g(g1)", tree(rs.getCollectionElements()));
    CollectionElement a = rs.getCollectionElements("n1").get(0);
    // An element's STATUS uses the overall mapping: VERIFICATION_FAILED gives 3.
    assertEquals(3, a.getStatus());
    // ACTUAL_VALUE becomes the element's value.
    assertEquals("v", a.getChildren().get(0).getValue());
  }

  @Test
  public void textsComeWholeAndTheTaskKeepsTheStatusTheReportGives() throws Exception
  {
    // The entity references split each text into parts. The assertions expect the whole decoded
    // text, not only its first part.
    Task task = reader("<TARGET_DATA ID='t'><TASK OVER_ALL_STATUS='SUCCESSFUL'><ELEMENT>RAM &amp; swap</ELEMENT>"
                       + "<MORE_DETAILS><REFERENCE>a &lt; b</REFERENCE></MORE_DETAILS><NODE_RESULT_SET>"
                       + "<NODE_RESULT NAME='a' STATUS='SUCCESSFUL'/><NODE_RESULT NAME='g' STATUS='NOT_APPLICABLE'>"
                       + "<ERROR_DESC><MSG_TXT>node &quot;g&quot; unreachable</MSG_TXT></ERROR_DESC></NODE_RESULT>"
                       + "</NODE_RESULT_SET></TASK></TARGET_DATA>").getTaskList("t").get(0);
    assertEquals("RAM & swap [a < b]", task.getElementName() + " " + task.getReferences());
    assertEquals("[node \"g\" unreachable]", task.getResultSet().getResult("g").getErrors().toString());
    // Node g is NOT_APPLICABLE and has an error, yet the task keeps the SUCCESSFUL code 1 from its
    // OVER_ALL_STATUS.
    assertEquals(1, task.getResultSet().getStatus());
  }

  @Test
  public void readsWithTheSchemaWhenItIsThere() throws Exception
  {
    File xsd = new File("target/scratch/cvureport.xsd");
    xsd.getParentFile().mkdirs();
    // This schema only declares a CV_REPORT element of any content, so the body below must still
    // validate.
    Files.write(xsd.toPath(), ("<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'>"
                               + "<xs:element name='CV_REPORT'/></xs:schema>").getBytes(StandardCharsets.UTF_8));
    CVXMLReportReader reader = reader("<TARGET_DATA ID='t'/>");
    // The field is set after construction, so the schema takes part only if the reader consults it
    // no earlier than getTargetList.
    reader.m_xmlXsdURI = xsd.getPath();
    assertEquals("[t]", reader.getTargetList().keySet().toString());
  }

  @Test
  public void missingFileMalformedReportAndZipWithoutReportFail() throws Exception
  {
    // A .zip file whose bytes are bare XML, not a zip archive.
    File notZip = new File("target/scratch/notreport.zip");
    notZip.getParentFile().mkdirs();
    Files.write(notZip.toPath(), "<CV_REPORT/>".getBytes(StandardCharsets.UTF_8));
    // The three inputs are a missing XML file, a missing zip and the non-archive file. Each must
    // raise XmlReportToolException.
    for (String path : new String[] { "target/scratch/none.xml", "target/scratch/none.zip", notZip.getPath() })
    {
      try
      {
        CVXMLReportReader.getCVXMLReportReader(path);
        fail(path);
      }
      catch (XmlReportToolException e)
      {
      }
    }
    try
    {
      // The unclosed TASK makes the document malformed. This must surface as
      // XmlReportToolException, whether at construction or at getTargetList.
      reader("<TARGET_DATA ID='t'><TASK>").getTargetList();
      fail();
    }
    catch (XmlReportToolException e)
    {
    }
  }

  /**
   * The body is wrapped in a CV_REPORT root and encoded as UTF-8.
   */
  private static CVXMLReportReader reader(String body) throws XmlReportToolException
  {
    return new CVXMLReportReader(new ByteArrayInputStream(
      ("<CV_REPORT>" + body + "</CV_REPORT>").getBytes(StandardCharsets.UTF_8)));
  }

  private static String text(ErrorDescription e)
  {
    // Joins message, cause and action with single spaces.
    return e.getErrorMessage() + " " + e.getCause() + " " + e.getAction();
  }

  /** Names of the elements, children in parentheses. */
  private static String tree(List<CollectionElement> elements)
  {
    // Empty input gives "". For a with children a1 (child a11) and a2, then b, the result is
    // "a(a1(a11)a2)b".
    String s = "";
    for (CollectionElement e : elements)
      s += e.getName() + (e.getChildren().isEmpty() ? "" : "(" + tree(e.getChildren()) + ")");
    return s;
  }
}
