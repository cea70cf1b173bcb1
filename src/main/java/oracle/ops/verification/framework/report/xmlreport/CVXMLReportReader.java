/*
 * Reads a cluster verification XML report into memory and answers queries about it by running SAX
 * handlers over the buffered bytes. Every query parses the same bytes again from the start, using
 * a validating parser that is built on first use and then kept. One pass fills both the target
 * list and the header, and both are cached. Task lists are rebuilt on each call and cover only the
 * target whose key matches. A key returned by getTargetList is built the same way getTaskList
 * builds its keys. The static factory chooses the zip subclass when the path ends in ".zip".
 */
package oracle.ops.verification.framework.report.xmlreport;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.report.ReportUtilConstants;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CVXMLReportReader {

	/**
	 * Holds the whole report in memory. No mark is ever set on this ByteArrayInputStream, so reset
	 * returns it to offset zero, and that is what lets parse read it any number of times.
	 */
	protected InputStream m_xmlFileIS = null;
	/**
	 * Resolved at construction, but parse uses it only when a local file exists at this path.
	 */
	protected String m_xmlXsdURI = null;
	protected BufferedInputStream m_is = null;
	/**
	 * Keyed by the string that getTargetKey builds. Each value maps the attribute names of one
	 * TARGET_DATA element to their values. Stays null until the first header-and-target pass.
	 */
	protected HashMap<String, HashMap<String, String>> m_targetList = null;
	protected ReportUtilConstants.BasicClusterWareDetails m_header = null;

	protected static MessageBundle s_prvgMsgBundle = VerificationUtil
			.getMessageBundle("Prvg");

	/**
	 * The file is opened here, then read fully and closed by the stream constructor. A missing
	 * file throws FileNotFoundException before anything is read.
	 */
	CVXMLReportReader(String xmlFile) throws FileNotFoundException,
			XmlReportToolException {
		this(new FileInputStream(xmlFile));
	}

	/**
	 * The schema URI is resolved here, so a bad schema path fails construction as
	 * XmlReportToolException instead of failing at the first parse. The stream is read whole and
	 * closed here, so that each parse can read the report again from its start.
	 */
	CVXMLReportReader(InputStream is) throws XmlReportToolException {
		try (is) {
			m_xmlFileIS = new ByteArrayInputStream(is.readAllBytes());
		} catch (IOException e) {
			throw new XmlReportToolException(e.getMessage(), e);
		}

		try {
			m_xmlXsdURI = ReportUtilConstants.getCVUXmlReportSchemaURI();
			Trace.out("m_xmlXsdURI: '" + m_xmlXsdURI + "'");
		} catch (XmlFilePathException e) {
			throw new XmlReportToolException(e);
		}
	}

	/**
	 * Returns the cached map when one exists. Otherwise a single parse fills both this map and the
	 * header, so a later getHeader call does not parse again. Callers get the same map instance
	 * each time, so their changes are seen by later callers.
	 */
	public HashMap<String, HashMap<String, String>> getTargetList()
			throws XmlReportToolException {
		if (m_targetList != null)
			return m_targetList;

		parse(new HeaderAndTargetListHandler());

		return m_targetList;
	}

	/**
	 * Copies each attribute into a new map keyed by qualified name. An element with no attributes
	 * yields an empty map.
	 */
	public HashMap<String, String> getAttributes(Attributes attributes) {
		HashMap<String, String> attributesHM = new HashMap<String, String>();

		for (int i = 0; i < attributes.getLength(); i++) {
			Trace.out(1, "attr:Qname: '" + attributes.getQName(i)
					+ "' attr:Value: '" + attributes.getValue(i) + "'");
			attributesHM.put(attributes.getQName(i), attributes.getValue(i));
		}

		return attributesHM;
	}

	/**
	 * The key ignores targetName and joins every attribute value, in the order the Attributes
	 * object lists them, with no separator. For ID="n1" and TYPE="HOST" the key is "n1HOST".
	 * Targets whose values join to the same string share one key.
	 */
	public String getTargetKey(String targetName,
			Attributes attributes) {

		String targetKey = "";

		for (int i = 0; i < attributes.getLength(); i++) {
			targetKey += attributes.getValue(i);
		}

		return targetKey;
	}

	/**
	 * Built on the first parse and reused by every later parse of this reader, so the factory
	 * settings and schema properties are applied only once.
	 */
	SAXParser saxParser = null;

	/**
	 * Any SAX, configuration or I/O error is wrapped in XmlReportToolException with the original
	 * as cause. Unchecked exceptions thrown from handler callbacks, such as NumberFormatException,
	 * pass through unwrapped.
	 */
	private void parse(DefaultHandler handler) throws XmlReportToolException {
		try {
			if (saxParser == null) {
				SAXParserFactory factory = SAXParserFactory.newInstance();
				factory.setNamespaceAware(true);
				// With the schema properties below this validates against XML Schema; without them
				// JAXP falls back to DTD validation. Neither handler overrides
				// DefaultHandler.error, which ignores validation errors, so only fatal errors stop
				// a parse.
				factory.setValidating(true);
				// do not resolve external entities from the report
				factory.setFeature(
						"http://xml.org/sax/features/external-general-entities",
						false);
				factory.setFeature(
						"http://xml.org/sax/features/external-parameter-entities",
						false);

				saxParser = factory.newSAXParser();
				// The schema is attached only when the URI names an existing local file. This is
				// checked once, when the parser is first built.
				if (new File(m_xmlXsdURI).exists()) {
					saxParser.setProperty(
							"http://java.sun.com/xml/jaxp/properties/schemaLanguage",
							"http://www.w3.org/2001/XMLSchema");
					saxParser.setProperty(
							"http://java.sun.com/xml/jaxp/properties/schemaSource",
							m_xmlXsdURI);
					Trace.out("Using '" + m_xmlXsdURI + "' for parsing");
				} else {
					//fall back to default parsing
					Trace.out("Using DEFAULT parser.");
				}
			}

			// Always parses the one report held since construction, from its start.
			this.m_xmlFileIS.reset();
			// Handler callbacks run synchronously, so whatever a handler has collected is complete
			// once this returns.
			saxParser.parse(this.m_xmlFileIS, handler);

		} catch (SAXException e) {
			throw new XmlReportToolException(e.getMessage(), e);
		} catch (ParserConfigurationException e) {
			throw new XmlReportToolException(e.getMessage(), e);
		} catch (IOException e) {
			throw new XmlReportToolException(e.getMessage(), e);
		}
	}

	/**
	 * Same caching as getTargetList: whichever of the two runs first fills both fields.
	 */
	public ReportUtilConstants.BasicClusterWareDetails getHeader() throws XmlReportToolException {
		if (m_header != null)
			return m_header;

		parse(new HeaderAndTargetListHandler());

		return m_header;
	}

	/**
	 * Builds a new list with a full parse on every call; nothing is cached. Only content inside
	 * the TARGET_DATA whose key equals targetKey is collected, so an unknown key gives an empty
	 * list.
	 */
	public List<Task> getTaskList(final String targetKey)
			throws XmlReportToolException {
		DefaultHandler handler;
		final List<Task> taskList = new ArrayList<>();

		handler = new DefaultHandler() {
			// The boolean flags record which element is open, so elementText knows where its text
			// belongs. The stacks follow nested tasks, their pending statuses and nested
			// collection elements.
			boolean targetMatch = false;
			boolean elementName = false;
			boolean elementDesc = false;
			boolean moreDetails = false;
			boolean moreDetailsText = false;
			boolean reference = false;
			boolean nodeResult = false;
			boolean expectedValue = false;
			boolean availableValue = false;
			boolean nodeCollectionSet = false;
			boolean globalErrorDescList = false;
			boolean nodeResultSet = false;
			private boolean msgTxt;
			private boolean cause;
			private boolean action;
			Stack<CollectionElement> collectionElementStack = new Stack<>();
			Stack<Task> taskStack = new Stack<>();
			Stack<Integer> overallStatusStack = new Stack<>();
			StringBuilder text = new StringBuilder();
			ErrorDescription errDesc = null;
			Result result = null;
			private boolean summary;
			private boolean globalCollectionSet;
			private List<String> referenceList = null;
			// Depth of open TASK elements inside the matching target.
			int taskLevel = 0;

			@Override
			public void startElement(String uri, String localName,
					String qName, Attributes attributes) throws SAXException {
				text.setLength(0);
				Trace.out(1, "qName: '" + qName + "' attributes: '"
						+ getAttributes(attributes) + "'");

				// The key is built from the same attributes that getTargetList used. Returning
				// here skips all the checks below for the TARGET_DATA element itself.
				if (qName.equalsIgnoreCase("TARGET_DATA")) {
					String targetName = attributes.getValue("ID");
					Trace.out(1, "targetKey: '" + targetKey + "' targetName: '"
							+ targetName + "'");

					if (targetKey.equals(getTargetKey(targetName, attributes))) {
						Trace.out(1, "targetMatch to TRUE");
						this.targetMatch = true;
					}

					return;
				}

				Trace.out(1, "targetMatch: '" + this.targetMatch + "'");

				// Elements outside the matching target are skipped entirely. Their text is dropped
				// too, because endElement also returns early.
				if (this.targetMatch == false)
					return;

				if (qName.equalsIgnoreCase("TASK")) {
					String type = attributes.getValue("TYPE");
					boolean isRecommended = ReportUtilConstants.TaskType.RECCOMENDED_TASK
							.name().equals(type);
					String severity = attributes.getValue("SEVERITY");
					String overallStatus = attributes
							.getValue("OVER_ALL_STATUS");

					// The defaults are null because the name and description come from the text of
					// ELEMENT and DESC.
					Task task = new Task() {

						@Override
						public String getDefaultElementName() {
							return null;
						}

						@Override
						public String getDefaultDescription() {
							return null;
						}
					};

					task.setSeverity(getSeverityAttributeValue(severity));
					// The report's status is set when the task ends, after its node results.
					this.overallStatusStack.push(getOverallStatus(overallStatus));

					this.taskStack.push(task);
					// Nested tasks are pushed so that their content attaches to them, but only
					// tasks started at depth 0 go into taskList.
					if (this.taskLevel == 0)
						taskList.add(task);
					this.taskLevel++;
				}

				if (qName.equalsIgnoreCase("ELEMENT")) {
					this.elementName = true;
				}

				if (qName.equalsIgnoreCase("DESC")) {
					this.elementDesc = true;
				}

				if (qName.equalsIgnoreCase("MORE_DETAILS")) {
					this.moreDetails = true;
				}

				// TEXT and REFERENCE count only while MORE_DETAILS is open.
				if (qName.equalsIgnoreCase("TEXT") && this.moreDetails) {
					this.moreDetailsText = true;
				}

				if (qName.equalsIgnoreCase("REFERENCE") && this.moreDetails) {
					this.reference = true;

					// The first REFERENCE in a MORE_DETAILS block creates the list and gives it to
					// the task on top of the stack. Later references in the same block append to
					// that list.
					if (this.referenceList == null) {
						this.referenceList = new ArrayList<>();
						this.taskStack.peek().setReferences(referenceList);
					}
				}

				if (qName.equalsIgnoreCase("GLOBAL_ERROR_DESC_LIST")) {
					globalErrorDescList = true;
				}

				if (qName.equalsIgnoreCase("NODE_RESULT_SET")) {
					nodeResultSet = true;
				}

				// NODE_RESULT counts only inside NODE_RESULT_SET. The result is registered under
				// its node name right away and filled later by error descriptions and value text.
				// Boolean.parseBoolean turns a missing attribute or any value other than "true"
				// (in any case) into false.
				if (qName.equalsIgnoreCase("NODE_RESULT") && nodeResultSet) {
					String nodeName = attributes.getValue("NAME");
					String status = attributes.getValue("STATUS");
					String fixupAvailable = attributes
							.getValue("FIXUP_AVAILABLE");

					this.result = new Result(nodeName);
					this.nodeResult = true;
					this.result.setStatus(getStatus(status));
					this.result.setFixupAvailable(Boolean
							.parseBoolean(fixupAvailable));

					this.taskStack.peek().getResultSet()
							.addResult(nodeName, result);
				}

				if (qName.equalsIgnoreCase("EXPECTED_VALUE")) {
					expectedValue = true;
				}

				if (qName.equalsIgnoreCase("ACTUAL_VALUE")) {
					availableValue = true;
				}

				// A description goes to the innermost open collection element. When no element, or
				// only a root element, is open, it also goes to the task's global list or to the
				// current node result, depending on which container is open. For example,
				// ERROR_DESC under a root element inside NODE_RESULT goes to both the element and
				// the result.
				if (qName.equalsIgnoreCase("ERROR_DESC")) {
					this.errDesc = new ErrorDescription();

					CollectionElement collectionElement = null;
					if (collectionElementStack.size() > 0)
						collectionElement = collectionElementStack.peek();

					if (collectionElement != null)
						collectionElement.addErrorDescription(errDesc);

					// if there is no collectionelement in the stack or it is
					// root level collection element then add error desc to
					// result or globalResultSet
					if (this.collectionElementStack.size() <= 1) {
						if (this.globalErrorDescList == true) {
							this.taskStack.peek().getResultSet()
									.addErrorDescription(errDesc);
						}

						if (this.nodeResult == true) {
							this.result.addErrorDescription(errDesc);
						}
					}
				}

				if (qName.equalsIgnoreCase("MSG_TXT")) {
					this.msgTxt = true;
				}

				if (qName.equalsIgnoreCase("CAUSE")) {
					this.cause = true;
				}

				if (qName.equalsIgnoreCase("ACTION")) {
					this.action = true;
				}

				if (qName.equalsIgnoreCase("TASK_SUMMARY")) {
					this.summary = true;
				}

				if (qName.equalsIgnoreCase("GLOBAL_COLLECTION_SET")) {
					this.globalCollectionSet = true;
				}

				if (qName.equalsIgnoreCase("NODE_COLLECTION_SET")) {
					this.nodeCollectionSet = true;
				}

				// Each element becomes a child of the element open around it, so the stack mirrors
				// the XML nesting.
				if (qName.equalsIgnoreCase("COLLECTION_ELEMENT")) {
					String name = attributes.getValue("NAME");
					String node = attributes.getValue("NODE");
					String desc = attributes.getValue("DESCRIPTION");
					String status = attributes.getValue("STATUS");

					CollectionElement collectionElement = new CollectionElement(
							name, node, null, null, null, desc, status);

					if (this.collectionElementStack.size() > 0) {
						CollectionElement parentElement = this.collectionElementStack
								.peek();
						parentElement.addChild(collectionElement);
					}

					// push the collection element to the stack
					this.collectionElementStack.push(collectionElement);

					// if it is the root level collection element then add it
					// to the node or global collection set
					if (this.collectionElementStack.size() == 1) {
						if (nodeCollectionSet) {
							this.taskStack
									.peek()
									.getResultSet()
									.addCollectionElement(node,
											collectionElement);
						}

						if (globalCollectionSet)
							this.taskStack.peek().getResultSet()
									.addCollectionElement(collectionElement);
					}
				}
			}

			@Override
			public void endElement(String uri, String localName, String qName)
					throws SAXException {
				// Cleared before the check below, so the closing TARGET_DATA also ends the
				// handler's work for that target.
				if (qName.equalsIgnoreCase("TARGET_DATA"))
					this.targetMatch = false;

				if (this.targetMatch == false)
					return;

				// The element's whole text is handed on before its flag is cleared.
				if (text.length() > 0)
					elementText(text.toString().toCharArray(), 0, text.length());
				text.setLength(0);

				if (qName.equalsIgnoreCase("TASK")) {
					// Task and status stacks are pushed together in startElement and popped
					// together here, so they stay in step.
					taskStack.pop().getResultSet().setStatus(overallStatusStack.pop());
					this.taskLevel--;
				}

				if (qName.equalsIgnoreCase("ELEMENT")) {
					this.elementName = false;
				}

				if (qName.equalsIgnoreCase("DESC")) {
					this.elementDesc = false;
				}

				if (qName.equalsIgnoreCase("MORE_DETAILS")) {
					this.moreDetails = false;
					// Dropping the list makes the next MORE_DETAILS block create a new one for
					// whichever task is then on top.
					this.referenceList = null;
				}

				if (qName.equalsIgnoreCase("TEXT") && this.moreDetails) {
					this.moreDetailsText = false;
				}

				if (qName.equalsIgnoreCase("REFERENCE") && this.moreDetails) {
					this.reference = false;
				}

				if (qName.equalsIgnoreCase("GLOBAL_ERROR_DESC_LIST")) {
					globalErrorDescList = false;
				}

				if (qName.equalsIgnoreCase("NODE_RESULT_SET")) {
					nodeResultSet = false;
				}

				if (qName.equalsIgnoreCase("NODE_RESULT") && nodeResultSet) {
					// Value text after the node result closes no longer reaches it.
					this.result = null;
					this.nodeResult = false;
				}

				if (qName.equalsIgnoreCase("EXPECTED_VALUE")) {
					expectedValue = false;
				}

				if (qName.equalsIgnoreCase("ACTUAL_VALUE")) {
					availableValue = false;
				}

				if (qName.equalsIgnoreCase("ERROR_DESC")) {
					this.errDesc = new ErrorDescription();
				}

				if (qName.equalsIgnoreCase("MSG_TXT")) {
					this.msgTxt = false;
				}

				if (qName.equalsIgnoreCase("CAUSE")) {
					this.cause = false;
				}

				if (qName.equalsIgnoreCase("ACTION")) {
					this.action = false;
				}

				if (qName.equalsIgnoreCase("TASK_SUMMARY")) {
					this.summary = false;
				}

				if (qName.equalsIgnoreCase("GLOBAL_COLLECTION_SET")) {
					this.globalCollectionSet = false;
				}

				if (qName.equalsIgnoreCase("NODE_COLLECTION_SET")) {
					this.nodeCollectionSet = false;
				}

				if (qName.equalsIgnoreCase("COLLECTION_ELEMENT")) {
					// The size check keeps an unmatched closing tag from popping an empty stack.
					if (this.collectionElementStack.size() > 0)
						this.collectionElementStack.pop();
				}
			}

			// SAX may deliver one element's text in several calls; they are gathered until the
			// element ends.
			@Override
			public void characters(char[] ch, int start, int length)
					throws SAXException {
				text.append(ch, start, length);
			}

			// Receives the full text of the element that just ended. Each flag that is set routes
			// its own copy, so one text can reach several targets.
			private void elementText(char[] ch, int start, int length) {

				if (elementName == true) {
					this.taskStack.peek().setElementName(
							new String(ch, start, length));
					Trace.out(1, "taskStack.peek().ElementName: '"
							+ this.taskStack.peek().getElementName() + "'");
				}

				if (elementDesc == true) {
					this.taskStack.peek().setDescription(
							new String(ch, start, length));
					Trace.out(1, "taskStack.peek().Description: '"
							+ this.taskStack.peek().getDescription() + "'");
				}

				// more details text goes to the task as well
                                if (this.moreDetailsText == true && this.moreDetails) {
                                        this.taskStack.peek().setMoreDetails(
                                                new String(ch, start, length));
                                }
                                
				if (this.reference == true && this.moreDetails) {
					this.referenceList.add(new String(ch, start, length));
				}

				// The expected value goes to the innermost open collection element. When at most a
				// root element is open, it also goes to the current node result, which is then
				// marked as having values.
				if (this.expectedValue == true) {
					CollectionElement collectionElement = null;
					if (collectionElementStack.size() > 0)
						collectionElement = collectionElementStack.peek();

					if (collectionElement != null)
						collectionElement.setExpectedValue(new String(ch,
								start, length));

					if (collectionElementStack.size() <= 1
							&& this.result != null) {
						this.result.setHasResultValues(true);
						this.result.setExpectedValue(new String(ch, start,
								length));
					}
				}

				if (this.availableValue == true) {
					CollectionElement collectionElement = null;
					if (collectionElementStack.size() > 0)
						collectionElement = collectionElementStack.peek();

					if (collectionElement != null)
						collectionElement.setValue(new String(ch, start,
								length));

					if (collectionElementStack.size() <= 1
							&& this.result != null) {
						this.result.setHasResultValues(true);
						this.result
								.setActualValue(new String(ch, start, length));
					}
				}

				// errDesc is the object created at the most recent ERROR_DESC start or end.
				if (this.msgTxt == true) {
					this.errDesc.setErrorMessage(new String(ch, start, length));
				}

				if (this.cause == true) {
					this.errDesc.setCause(new String(ch, start, length));
				}

				if (this.action == true) {
					this.errDesc.setAction(new String(ch, start, length));
				}

				if (this.summary == true) {
					this.taskStack.peek().getResultSet()
							.setResultSummary(new String(ch, start, length));
				}
			}
		};

		parse(handler);

		return taskList;
	}

	/**
	 * Only "IGNORABLE", in any case, gives IGNORABLE. A null, missing or other value gives
	 * CRITICAL.
	 */
	private SeverityType getSeverityAttributeValue(String severityStr) {
		SeverityType severity = SeverityType.CRITICAL;
		if ("IGNORABLE".equalsIgnoreCase(severityStr))
			severity = SeverityType.IGNORABLE;

		return severity;
	}

	/**
	 * Exact, case-sensitive matches: "WARNING" gives 4 and any unlisted value gives 5.
	 */
	private int getOverallStatus(String status) {
		if (status.equals("SUCCESSFUL"))
			return 1;
		else if (status.equals("OPERATION_FAILED"))
			return 2;
		else if (status.equals("VERIFICATION_FAILED"))
			return 3;
		else if (status.equals("WARNING"))
			return 4;
		return 5;
	}

	/**
	 * Substring tests, where the first match wins. "VERIFICATION_WARNING" gives 4, but a bare
	 * "WARNING" gives 5, unlike getOverallStatus. "NOT_APPLICABLE" gives 6.
	 */
	private int getStatus(String status) {
		if (status.contains("SUCCESSFUL"))
			return 1;
		else if (status.contains("OPERATION_FAILED"))
			return 2;
		else if (status.contains("VERIFICATION_FAILED"))
			return 3;
		else if (status.contains("VERIFICATION_WARNING"))
			return 4;
		else if (status.contains("NOT_APPLICABLE"))
			return 6;
		return 5;
	}

	/**
	 * The constructor replaces both reader fields, so each new pass starts from an empty list and
	 * a fresh header.
	 */
	class HeaderAndTargetListHandler extends DefaultHandler {

		boolean headerStart = false;

		HeaderAndTargetListHandler() {
			m_targetList = new LinkedHashMap<>();
			m_header = new ReportUtilConstants.BasicClusterWareDetails();
			Trace.out(1, "Setup init'd m_targetList, m_header");
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {

			Trace.out(1, "qName: '" + qName + "'");
			// Read and parse target list,
			if (qName.equalsIgnoreCase("HEADER")) {
				// The HEADER element carries no values here; it only opens the region that the
				// checks below depend on.
				headerStart = true;
				return;
			} else if (qName.equalsIgnoreCase("TARGET_DATA")) {
				String targetName = attributes.getValue("ID");
				Trace.out(1, "targetName: '" + targetName + "'");
				// A repeated key replaces the stored attributes but keeps the entry's original
				// position in the LinkedHashMap.
				m_targetList.put(
						getTargetKey(targetName, attributes),
						getAttributes(attributes));
				Trace.out(1, "attributes: '" + getAttributes(attributes) + "'");
			}

			// now read the header information.
			if (headerStart && qName.equalsIgnoreCase("TIME_STAMP")) {
				// read the values and set the details.
				String year = attributes.getValue("YEAR");
				String month = attributes.getValue("MONTH");
				String day = attributes.getValue("DAY");
				// Calendar months start at zero, so MONTH="3" becomes 2, which is March.
				// Integer.parseInt requires every time attribute to be a decimal integer.
				m_header.getTimeStamp().set(Integer.parseInt(year),
						Integer.parseInt(month) - 1, Integer.parseInt(day));

				String hours = attributes.getValue("HOURS");
				String minutes = attributes.getValue("MINUTES");
				String seconds = attributes.getValue("SECONDS");
				// HOUR_OF_DAY is on a 24-hour clock, so HOURS="14" means 2 pm. Milliseconds are
				// not set.
				m_header.getTimeStamp()
						.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hours));
				m_header.getTimeStamp().set(Calendar.MINUTE,
						Integer.parseInt(minutes));
				m_header.getTimeStamp().set(Calendar.SECOND,
						Integer.parseInt(seconds));
			}

			// CLUSTER_DETAILS is read only inside HEADER.
			if (headerStart && qName.equalsIgnoreCase("CLUSTER_DETAILS")) {
				// Setup cluster details.
				m_header.setClusterName(attributes.getValue("CLUSTER_NAME"));
				m_header.setClusterwareVersion(attributes
						.getValue("CLUSTERWARE_VERSION"));
				m_header.setCrsHome(attributes.getValue("CRS_HOME"));
				m_header.setCrsUserName(attributes.getValue("CRS_USER"));
				m_header.setOsPlatform(attributes.getValue("OS_PLATFORM"));
			}

			if (headerStart && qName.equalsIgnoreCase("DATABASE")) {
				// Each DATABASE element inside HEADER adds one entry.
				m_header.addDatabaseDetails(
						attributes.getValue("NAME"),
						attributes.getValue("DATABASE_HOME"),
						attributes.getValue("DATABASE_VERSION"));
			}
		}

		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {

			if (qName.equalsIgnoreCase("HEADER")) {
				// Header fields after this point are ignored, while TARGET_DATA elements are still
				// collected.
				headerStart = false;
			}
		}
	}

	/**
	 * The ".zip" test is case-sensitive, so "REPORT.ZIP" is read as plain XML. A missing file is
	 * wrapped in XmlReportToolException.
	 */
	public static CVXMLReportReader getCVXMLReportReader(String xmlFilePath)
			throws XmlReportToolException {
		CVXMLReportReader reader;
		try {
			if (xmlFilePath.endsWith(".zip")) {
				reader = new CVXMLZipReportReader(xmlFilePath);
			} else {
				reader = new CVXMLReportReader(xmlFilePath);
			}
		} catch (FileNotFoundException e) {
			throw new XmlReportToolException(e.getMessage(), e);
		}
		return reader;
	}
}
