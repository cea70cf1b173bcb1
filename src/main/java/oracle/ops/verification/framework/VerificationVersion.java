package oracle.ops.verification.framework;

/**
 * These are compile-time constants, so classes that read them keep the old value until they are
 * recompiled too.
 */
public class VerificationVersion {

  /**
    *  Version of Verification Exectask included in this release
    *  Format: OS UPDATED DATE IN MM_DD_YY + _ + architecture
    *  e.g., 01_31_09_x86_64
    */
  public static final String EXECTASK_VERSION =        "06_18_15_x86_64";

    /**
     * Version of the cvuqdisk rpm included in this release
     */
    public static final String CVUQDISK_VERSION = "1.0.9-1";
    
    /**
     * version of the verification framework included in this release
     */
    public static final String FRAMEWORK_VERSION = "12.1.0.2.0";

}
