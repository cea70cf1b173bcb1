package oracle.ops.verification.framework.global;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Runs commands on their nodes and records one Result per node.
 */
public class GlobalHandler
{
  public GlobalHandler()
  {
  }

  /**
   * Runs the commands one after another. A command that ran gives its node status 1 with the
   * packed output (VerificationUtil.packVerificationOutput) as the first result info; one that did
   * not run gives status 2 with its error text.
   * @param mode how to run them; every mode runs them in order here
   * @return true when every command ran
   */
  public boolean submit(Command[] cmds, int mode, ResultSet resultSet)
  {
    boolean allRan = true;
    for (Command cmd : cmds)
    {
      boolean ran = cmd.execute();
      CommandResult cr = cmd.getCommandResult();
      Result result = new Result(cmd.getNode());
      if (ran)
      {
        result.setStatus(1);
        result.getResultInfoSet().add(VerificationUtil.packVerificationOutput(cr.getOutput(), cr.getExitValue()));
      }
      else
      {
        allRan = false;
        result.setStatus(2);
        result.addErrorDescription(new ErrorDescription(cr.getErrorString()));
      }
      resultSet.addResult(cmd.getNode(), result);
    }
    return allRan;
  }
}
