package oracle.cluster.consoleapps.shutter;

import com.evermind.client.orion.AdminCommandException;
import com.evermind.client.orion.Oc4jAdminConsole;

import java.io.File;
import java.net.PasswordAuthentication;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.naming.AuthenticationException;

import oracle.cluster.consoleapps.credentialmgr.ClientException;
import oracle.cluster.consoleapps.credentialmgr.CredentialsControl;
import oracle.cluster.consoleapps.credentialmgr.CredentialsControlImpl;
import oracle.cluster.consoleapps.credentialmgr.JAZNCredentials;
import oracle.cluster.consoleapps.credentialmgr.OCRWalletCredentials;
import oracle.cluster.consoleapps.credentialmgr.StoreException;

/**
 * This class presents a command line interface to get the OC4J credentials to shutdown the
 * specific OC4J container.
 * <p/>
 * The interface controls the different use cases about the unavailability of the store with
 * credentials. If the OC4J credentials are correct, the OC4J container is shutdown.
 * <p/>
 * If the store with credentials is unavailable, the interface exits indicating it cannot get
 * the OC4J credentials.
 * <p/>
 * If the OC4J container rejects the credentials, the interface gets the credentials from
 * caller (OCR Wallet) and tries to synchronize them with the JAZN store. If the synchronization
 * is successful, the interface exits with an error code after logging the synchronization,
 * otherwise it exits indicating the failure.
 */
final class ShutdownOc4j {
    static final int EXIT_CODE_OK = 0;
    static final int EXIT_CODE_ERROR = 1;
    static final String USAGE_INFO = "Usage:\n\tShutdownOc4j <url> [-gh]\n" +
            "Parameters:\n" +
            "\t<url>\t\t\t-- The specific URL of the OC4J container.\n" +
            "\t\t\t\t   ormi[s]://<host>:<port>\n" +
            "\t[-gh]\t\t\t-- Option to stop the Grid Home Server or Client Container application\n" +
            "Other options:\n" +
            "\t-h, -help\t\t-- Prints the ShutdownOc4j usage information\n";
    static final String SUCCESS_MSG = "OC4J was shutdown correctly";
    static final String SYNC_MSG = "Credentials were successfully synchronized";
    private static final String QOS_CLIENT_TYPE = "QOS";
    private static final String QOS_WALLET_TYPE = "APPQOSADMIN";
    private static final String QOS_REALM = "jazn.com";
    private static final String QOS_ROLE = "qos_admin";
    private static final String QOS_WALLET_NAME = "";
    private static final String QOS_CONFIG = "OC4J_DBWLM_config";
    private static final String GH_CLIENT_TYPE = "GH";
    private static final String GH_REALM = "jazn.com";
    private static final String GH_ROLE = "qos_admin";
    private static final String GH_CONFIG = "OC4J_GH_config";
    /**
     * This is the only administrative user, used both for the shutdown and for credential
     * synchronization.
     */
    static final String OC4JADMIN = "oc4jadmin";
    private String m_clientType;
    private CredentialsControl m_credentialsCtl;
    private SimpleDateFormat m_dateFormat =
            (SimpleDateFormat) DateFormat.getDateTimeInstance();

    ShutdownOc4j() {
        // This replaces the locale's default pattern, so log timestamps have a fixed layout with
        // millisecond precision.
        m_dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss.SSS");
    }

    public static void main(String[] args) throws Exception {

        ShutdownOc4j shutter = new ShutdownOc4j();

        // Check the number of command line parameters.
        if (args == null || args.length == 0 || args.length > 2) {
            // Zero arguments, or more than two, is a usage error. Exiting here also keeps args[0]
            // from being read on an empty array.
            shutter.printUsageInformation();
            System.exit(EXIT_CODE_ERROR);
        }

        // Print usage information, when -h or -help option is set.
        if (args[0].equalsIgnoreCase("-help") || args[0].equalsIgnoreCase("-h")) {
            shutter.printUsageInformation();
            // Help exits successfully even if a second argument follows.
            System.exit(EXIT_CODE_OK);
        }

        String url = args[0];

        // The default client type is QOS; the -gh option selects the Grid Home Server application.
        shutter.setClientType(QOS_CLIENT_TYPE);

        try {
            if (args.length > 1) {
                // Unlike the help options, -gh is matched case-sensitively, and any other second
                // argument is a usage error.
                if ("-gh".equals(args[1])) {
                    shutter.setClientType(GH_CLIENT_TYPE);
                } else {
                    shutter.printUsageInformation();
                    System.exit(EXIT_CODE_ERROR);
                }
            }

            // Shutdown the OC4J instance.
            shutter.shutdownOC4J(url);

        } catch (Exception e) {
            // Every failure ends here with exit code 1 after the stack trace, including credential
            // store and client errors.
            e.printStackTrace();
            System.exit(EXIT_CODE_ERROR);
        }
    }

    /**
     * Prints an English formatted message with a timestamp.
     *
     * @param  message      A non null message.
     */
    private void log(String message) {
        System.out.println(m_dateFormat.format(new Date()) + " - " + message);
    }    

    /**
     * Sets the client type where the interface is running.
     *
     * @param   clientType The type of the client. Supported types: QOS Client and GH Client.
     */
    private void setClientType(String clientType) {
        // The value must be one of the QOS_CLIENT_TYPE or GH_CLIENT_TYPE constants, because client
        // types are compared by reference elsewhere.
        m_clientType = clientType;
    }

    /**
     * Gets the path of the JAZN configuration file according to client type.
     *
     * @return  The path of the JAZN configuration file.
     */
    private String getJaznConfigFilePath() {
        // This is a reference comparison, so only the QOS_CLIENT_TYPE constant selects QOS_CONFIG
        // and every other value selects GH_CONFIG.
        String config = m_clientType == QOS_CLIENT_TYPE ? QOS_CONFIG : GH_CONFIG;
        // For QOS this gives ORACLE_HOME/oc4j/j2ee/home/OC4J_DBWLM_config/jazn.xml. If ORACLE_HOME
        // is unset, getenv returns null and the path starts with "null".
        return System.getenv("ORACLE_HOME") +
                File.separator + "oc4j" +
                File.separator + "j2ee" +
                File.separator + "home" + File.separator + config +
                File.separator + "jazn.xml";
    }

    /**
     * Gets the component that controls the different use cases to access to the credentials. 
     *
     * @return  The component that controls the different use cases about get  credentials.
     */
    private CredentialsControl getCredentialsControl() {
        // The controller is built once, from the client type in force at the first call. main sets
        // the type before calling shutdownOC4J, so the -gh option takes effect.
        if (m_credentialsCtl == null) {            
            // QOS reads credentials from the OCR wallet and can sync them into JAZN. GH uses the
            // JAZN store for both roles and never syncs.
            if (m_clientType == QOS_CLIENT_TYPE) {
                // JAZN Store to synchronize the credentials with.
                JAZNCredentials jaznStore = new JAZNCredentials(
                                    getJaznConfigFilePath(),
                                    QOS_REALM,
                                    QOS_ROLE,
                                    true);
                // OCR Wallet Store for Caller storage.
                OCRWalletCredentials caller = new OCRWalletCredentials(
                        QOS_WALLET_TYPE, QOS_WALLET_NAME);
                // Usernames allowed to sync with JAZN Store.
                Set<String> candidates = new HashSet<String>();
                // Only the oc4jadmin user may be synchronized into the JAZN store.
                candidates.add(OC4JADMIN);
                // Controller to manage the use cases of the credentials from stores.
                m_credentialsCtl = new CredentialsControlImpl(caller, jaznStore, candidates);
            } else {
                // Caller and sync JAZN Store.
                JAZNCredentials jaznStore = new JAZNCredentials(
                                    getJaznConfigFilePath(),
                                    GH_REALM,
                                    GH_ROLE,
                                    false);
                // A null candidates set is used to bypass the synchronization functionality for
                // credentials.
                m_credentialsCtl = new CredentialsControlImpl(jaznStore, jaznStore, null);
            }
        }
        return m_credentialsCtl;
    }


    /**
     * Synchronizes the credentials from two stores.
     *
     * @throws ClientException  Thrown when the client fails when getting or updating credentials.
     * @throws StoreException   Thrown when the store fails when getting or updating credentials.
     */
    private void syncCredentials() throws ClientException, StoreException {
        // Check if the interface can synchronize credentials for current client type.
        if (m_clientType == QOS_CLIENT_TYPE) {
            // Get credentials from the new values given by caller.
            PasswordAuthentication newSyncCredentials = getCredentialsControl()
                    .getAuthentication(OC4JADMIN);

            // Store the new credentials in the store with credentials.
            getCredentialsControl().updateCredential(newSyncCredentials);
            log(SYNC_MSG);
            // The sync succeeded, but the shutdown itself was not performed, so the process still
            // exits with the error code after logging. For the GH client type none of this block
            // runs, and the caller rethrows the original exception.
            System.exit(EXIT_CODE_ERROR);
        }
    }

    /**
     * Shutdown an OC4J specific instance.
     * The shutdown is done through the use of the Oc4jAdminConsole class, which is given the
     * OC4J URL, the OC4J administrative user, the OC4J password for the user and the OC4J
     * command (-shutdown in this case).
     *
     * @param url Defines the OC4J instance to shutdown.
     * @throws AdminCommandException Thrown in case OC4J fails when shutting down the OC4J
     * instance.
     * @throws ClientException Thrown in case the client fails when getting or updating
     * credentials.
     * @throws StoreException Thrown in case any store fails in the CredentialsControl class when
     * obtain credentials.
     */
    private void shutdownOC4J(String url)
            throws AdminCommandException, ClientException, StoreException {
        // Get the credentials from the provider.
        char[] password = getCredentialsControl()
                .getAuthentication(OC4JADMIN).getPassword();

        // The stored password is passed as a String in the command arguments, always for the
        // oc4jadmin user.
        String[] args = new String[]{url,
            OC4JADMIN,
            new String(password),
            "-shutdown"};

        try {
            // Any other failure, or an authentication failure for the GH client type, propagates
            // to main and ends with EXIT_CODE_ERROR.
            Oc4jAdminConsole.executeCommand(args);
        } catch (AdminCommandException e) {
            // Only an authentication failure triggers the synchronization of the credentials.
            if (e.getReturnCode() == 1 &&
                e.getCause() instanceof AuthenticationException) {
                // Synchronize the credentials to use the new valid ones from caller.
                // For the QOS client type this exits the process.
                syncCredentials();
            }
            // Otherwise the same exception is propagated.
            throw e;
        }

        // This is reached only when the shutdown command returned without an exception.
        log(SUCCESS_MSG);
        System.exit(EXIT_CODE_OK);
    }

    /**
     * Shows the usage message indication the input parameters for ShutdownOc4j interface
     */
    private void printUsageInformation() {
        System.out.println(ShutdownOc4j.USAGE_INFO);
    }
}
