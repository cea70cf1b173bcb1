package oracle.ops.verification.framework.storage;

import java.util.List;

import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Storage helpers.
 */
public class StorageUtil
{
  private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");

  /** The ASMLib tool that lists the device of an "ORCL:" disk label. */
  private static final String ASMLIB_TOOL = "/usr/sbin/oracleasm";

  /**
   * Resolves ASM disk labels ("ORCL:NAME" of ASMLib, "AFD:NAME" of the ASM filter driver) to their
   * devices on each node, with the label's tool (oracleasm querydisk -p, afdtool -getdevlist of
   * the cluster home). A label that resolves on every node is managed by ASM and goes to
   * devicesManagedByASM, its devices to resolvedDevicePathList (each once).
   * @return per node: 1 when every label resolved, 3 when one did not, 2 when a tool could not run
   */
  public static ResultSet processASMDiskStamps(String[] nodes, List<String> deviceList,
                                               List<String> devicesManagedByASM,
                                               List<String> resolvedDevicePathList)
  {
    NativeSystem nativeSystem = new SystemFactory().CreateSystem();
    ResultSet rs = new ResultSet();
    for (String label : deviceList)
    {
      String name = label.substring(label.indexOf(':') + 1);
      boolean afd = label.contains("AFD:");
      String cmd = afd ? VerificationUtil.getAFDToolCommandPath(String.valueOf(VerificationUtil.getCRSHome()))
                         + " -getdevlist " + NativeSystem.quote(name)
                       : ASMLIB_TOOL + " querydisk -p " + NativeSystem.quote(name);
      boolean everywhere = true;
      for (String node : nodes)
      {
        NativeResult nr = new NativeResult();
        nativeSystem.runCommandOnNode(node, cmd, nr);
        boolean found = false;
        for (String line : nr.getResultString())
        {
          String[] f = line.trim().split("[:\\s]+");
          String device = afd ? (f.length > 1 && f[0].equalsIgnoreCase(name) ? f[1] : "") : f[0];
          if (nr.getStatus() && device.startsWith("/dev/"))
          {
            found = true;
            if (!resolvedDevicePathList.contains(device))
              resolvedDevicePathList.add(device);
          }
        }
        Trace.out("label " + label + " on " + node + ": " + (found ? "resolved" : nr.getErrorString()));
        everywhere &= found;
        if (!nr.isExecuted())
        {
          rs.addResult(node, 2);
          rs.addErrorDescription(node, new ErrorDescription(nr.getErrorString()));
        }
        else if (!found)
        {
          String msg = s_msgBundle.getMessage("5453", true, new String[] { label, node });
          rs.addResult(node, 3);
          rs.addErrorDescription(node, new ErrorDescription(msg));
        }
        else
          rs.addResult(node, 1);
      }
      if (everywhere && !devicesManagedByASM.contains(label))
        devicesManagedByASM.add(label);
    }
    return rs;
  }
}
