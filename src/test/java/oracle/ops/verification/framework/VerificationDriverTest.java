/*
 * Runs the package check in-process through OutputCapture.run, which captures standard output and
 * error in m_out and returns the exit status, and then reads the per-node rows of that output.
 * Other nodes are named with -n and -refnode. The Portuguese test starts a separate JVM so its
 * locale applies from startup.
 */
package oracle.ops.verification.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.junit.Test;

/**
 * The package check run from the start as a user runs it; other nodes are reached
 * through the ssh stand-in (surefire sets ORACLE_SRVM_REMOTESHELL).
 */
public class VerificationDriverTest extends OutputCapture
{
  private static final String LOCAL = VerificationUtil.getLocalNode();

  private String row(String node)
  {
    for (String line : m_out.split("\n"))
    {
      // The space after the node name keeps node1 from matching a row such as node10; when no row
      // matches, the whole output goes into the error.
      if (line.trim().startsWith(node + " "))
        return line;
    }
    throw new AssertionError("no row for " + node + " in:\n" + m_out);
  }

  @Test
  public void packageCheckComparesVersionsAndArchitectures()
  {
    assertEquals(0, run("package", "bash", "2.0"));
    // The row shows the installed bash version, then the required one, then the passed text;
    // Pattern.quote keeps that text from being read as a regex.
    assertTrue(row(LOCAL).matches(".*bash-\\d.*bash-2\\.0\\s+" + Pattern.quote(ReportUtil.PASSED.trim())));
    assertEquals(1, run("package", "bash", "999"));
    assertTrue(row(LOCAL).matches(".*bash-\\d.*bash-999\\s+" + Pattern.quote(ReportUtil.FAILED.trim())));
    // Besides a plain minimum, the version may be ..., an open range such as [2.0,), or a bounded
    // range; [2.0,3.0) is expected to fail on this machine's bash.
    assertEquals(0, run("package", "bash", "..."));
    assertEquals(0, run("package", "bash", "[2.0,)"));
    assertEquals(1, run("package", "bash", "[2.0,3.0)"));
    assertEquals(0, run("package", "bash", "2.0", "*"));
    assertEquals(1, run("package", "bash", "2.0", "i?86"));
    assertTrue(row(LOCAL).contains(ReportUtil.MISSING));
  }

  @Test
  public void missingPackageFailsOnEveryNodeAndCvuqdiskGetsFixup()
  {
    assertEquals(1, run("package", "nosuchpackage-cv", "1.0", "-n", LOCAL + ",node2"));
    assertTrue(row(LOCAL).contains(ReportUtil.MISSING));
    assertTrue(row("node2").contains(ReportUtil.MISSING));

    // For cvuqdisk, -fixup names the rpm file and gives the CVU subdirectory as its location.
    assertEquals(1, run("package", "cvuqdisk", "1.0.9-1", "-fixup"));
    assertTrue(m_out, m_out.contains("NAME: cvuqdisk-1.0.9-1.rpm"));
    assertTrue(m_out, m_out.contains("LOC: " + VerificationUtil.getCVUSubDirPath()));
  }

  @Test
  public void peerComparisonRowsEveryNodeAgainstReference()
  {
    assertEquals(0, run("package", "bash", "...", "-n", "node1,node2", "-refnode", LOCAL));
    assertTrue(row("node1").endsWith(ReportUtil.MATCHED.trim()));
    assertTrue(row("node2").endsWith(ReportUtil.MATCHED.trim()));
    // Without -n, the same reference-node comparison is expected to exit 1.
    assertEquals(1, run("package", "bash", "...", "-refnode", LOCAL));
  }

  @Test
  public void wrongCommandLineExitsWithUsage()
  {
    assertEquals(1, run("package", "bash"));
    assertEquals(1, run("package", "bash", "1.0", "-n"));
    assertEquals(1, run("nosuchcheck", "x"));
  }

  @Test
  public void brazilianPortugueseRunPrintsPortugueseTexts() throws Exception
  {
    // The new JVM gets pt_BR and UTF-8 output as system properties and this JVM's class path; its
    // output is decoded as UTF-8 and read fully before waitFor.
    ProcessBuilder pb = new ProcessBuilder(
      System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
      "-Duser.language=pt", "-Duser.country=BR", "-Dfile.encoding=UTF-8", "-Dsun.stdout.encoding=UTF-8",
      "-cp", System.getProperty("java.class.path"), VerificationDriver.class.getName(),
      "package", "bash", "2.0");
    pb.redirectErrorStream(true);
    Process p = pb.start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    assertEquals(out, 0, p.waitFor());
    assertTrue(out, out.contains("Verificar: Exist\u00EAncia de pacote para \"bash\""));
    assertTrue(out, out.contains("Nome do N\u00F3"));
    assertTrue(out, out.contains("aprovado"));
  }
}
