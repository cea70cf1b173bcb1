package oracle.cluster.cmdtools;

import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.trace.Trace;

/**
 * Runs the ASM discovery tool (bin/kfod) of a cluster home.
 */
public class KFODUtil
{
  private String m_kfod;

  public KFODUtil(String crsHome)
  {
    m_kfod = crsHome + "/bin/kfod";
  }

  /**
   * The default ASM disk discovery string: the first line kfod prints for op=dscvstr.
   * @throws CmdToolUtilException when kfod fails or prints nothing
   */
  public String getASMDefaultDiscoveryString() throws CmdToolUtilException
  {
    RuntimeExec exec = new RuntimeExec(new String[] { m_kfod, "nohdr=true", "op=dscvstr" }, null, null);
    exec.runCommand();
    String[] out = exec.getOutput();
    Trace.out(m_kfod + " exit " + exec.getExitValue());
    if (exec.getExitValue() != 0 || out.length == 0 || out[0].trim().length() == 0)
      throw new CmdToolUtilException(m_kfod + " failed: " + String.join(" ", exec.getError()));
    return out[0].trim();
  }
}
