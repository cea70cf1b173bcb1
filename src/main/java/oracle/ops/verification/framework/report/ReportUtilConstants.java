package oracle.ops.verification.framework.report;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oracle.cluster.verification.util.XmlFilePathException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Constants and holders of the XML verification report: where its schema lies, the header of a
 * report and the task types a report names.
 */
public class ReportUtilConstants
{
  /** The report schema's file under the cv/ folder of the verification home. */
  private static final String REPORT_SCHEMA = "cvdata" + File.separator + "cvureport.xsd";

  /**
   * Path of the XML report schema in the verification home. The file need not exist; a reader
   * parses without the schema when it is missing.
   * @throws XmlFilePathException when the verification home is not a folder
   */
  public static String getCVUXmlReportSchemaURI() throws XmlFilePathException
  {
    String cvHome = VerificationUtil.getCVHome();
    if (!new File(cvHome).isDirectory())
      throw new XmlFilePathException("Unable to find the location for the XML report schema:"
                                     + " the verification home " + cvHome + " is not a folder.");
    return VerificationUtil.getCVUSubDirPath() + REPORT_SCHEMA;
  }

  /** Type of a task in a report, as its TASK element's TYPE attribute names it. */
  public static enum TaskType
  {
    RECCOMENDED_TASK
  }

  /**
   * The header of a report: when it was made, the cluster it was made on and the databases of the
   * cluster.
   */
  public static class BasicClusterWareDetails
  {
    private Calendar m_timeStamp = Calendar.getInstance();
    private String m_clusterName;
    private String m_clusterwareVersion;
    private String m_crsHome;
    private String m_crsUserName;
    private String m_osPlatform;
    private List<DatabaseDetails> m_databases = new ArrayList<DatabaseDetails>();

    /** The time stamp, the current time until set; callers set its fields in place. */
    public Calendar getTimeStamp()
    {
      return m_timeStamp;
    }

    public String getClusterName()
    {
      return m_clusterName;
    }

    public void setClusterName(String clusterName)
    {
      m_clusterName = clusterName;
    }

    public String getClusterwareVersion()
    {
      return m_clusterwareVersion;
    }

    public void setClusterwareVersion(String clusterwareVersion)
    {
      m_clusterwareVersion = clusterwareVersion;
    }

    public String getCrsHome()
    {
      return m_crsHome;
    }

    public void setCrsHome(String crsHome)
    {
      m_crsHome = crsHome;
    }

    public String getCrsUserName()
    {
      return m_crsUserName;
    }

    public void setCrsUserName(String crsUserName)
    {
      m_crsUserName = crsUserName;
    }

    public String getOsPlatform()
    {
      return m_osPlatform;
    }

    public void setOsPlatform(String osPlatform)
    {
      m_osPlatform = osPlatform;
    }

    /** Adds a database of the cluster, after those added before. */
    public void addDatabaseDetails(String name, String home, String version)
    {
      m_databases.add(new DatabaseDetails(name, home, version));
    }

    public List<DatabaseDetails> getDatabaseDetails()
    {
      return m_databases;
    }
  }

  /** A database of the cluster: its name, home and version. */
  public static class DatabaseDetails
  {
    private String m_name;
    private String m_home;
    private String m_version;

    public DatabaseDetails(String name, String home, String version)
    {
      m_name = name;
      m_home = home;
      m_version = version;
    }

    public String getName()
    {
      return m_name;
    }

    public String getHome()
    {
      return m_home;
    }

    public String getVersion()
    {
      return m_version;
    }
  }
}
