package oracle.cluster.verification;

/**
 * The kind of file a storage check is made for.
 */
public enum OracleFileType
{
  /** A cluster registry (OCR) or voting disk. */
  RAC_OCR_VDISK
}
