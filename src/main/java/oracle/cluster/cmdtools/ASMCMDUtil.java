package oracle.cluster.cmdtools;

import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.trace.Trace;

/**
 * Runs the ASM command-line tool (bin/asmcmd) of a cluster home against the local ASM instance.
 */
public class ASMCMDUtil
{
  private String m_asmcmd;

  public ASMCMDUtil(String crsHome)
  {
    m_asmcmd = crsHome + "/bin/asmcmd";
  }

  /**
   * The SID of the local ASM instance: the first line asmcmd prints for showinstance.
   * @throws CmdToolUtilException when asmcmd fails or prints nothing
   */
  public String getOracleSID() throws CmdToolUtilException
  {
    String[] out = run("showinstance");
    if (out.length == 0 || out[0].trim().length() == 0)
      throw new CmdToolUtilException(m_asmcmd + " showinstance printed no SID");
    return out[0].trim();
  }

  /**
   * The SPFILE the local ASM instance uses, as asmcmd spget prints it; "" when it uses none.
   * @throws CmdToolUtilException when asmcmd fails
   */
  public String getSPFileLocation() throws CmdToolUtilException
  {
    String[] out = run("spget");
    return out.length == 0 ? "" : out[0].trim();
  }

  /** Runs asmcmd with a command and returns its output lines. */
  private String[] run(String command) throws CmdToolUtilException
  {
    RuntimeExec exec = new RuntimeExec(new String[] { m_asmcmd, command }, null, null);
    exec.runCommand();
    Trace.out(m_asmcmd + " " + command + " exit " + exec.getExitValue());
    if (exec.getExitValue() != 0)
      throw new CmdToolUtilException(m_asmcmd + " " + command + " failed: "
                                     + String.join(" ", exec.getError()));
    return exec.getOutput();
  }
}
