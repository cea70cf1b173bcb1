/*
 * Checks how ResultSet merges per-node statuses, uploads another set, and decides whether every
 * node succeeded.
 */
package oracle.ops.verification.framework.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResultSetTest
{
  @Test
  public void worseStatusIsNeverOverwrittenByBetter()
  {
    // Status codes ordered from best to worst; two statuses added for one node must leave the
    // later one in this order, whichever comes first. For example, 6 then 2 leaves 2, and 2 then 6
    // also leaves 2.
    int[] bestToWorst = { 1, 6, 5, 4, 2, 3 };
    for (int i = 0; i < bestToWorst.length; i++)
    {
      for (int j = 0; j < bestToWorst.length; j++)
      {
        ResultSet rs = new ResultSet();
        rs.addResult("n1", bestToWorst[i]);
        rs.addResult(new String[] { "n1" }, bestToWorst[j]);
        int worse = bestToWorst[Math.max(i, j)];
        assertEquals(worse, rs.getResult("n1").getStatus());
        assertEquals(worse, rs.getStatus());
      }
    }
  }

  @Test
  public void uploadMergesCopiesKeepingWorstStatus()
  {
    ResultSet task = new ResultSet();
    task.addResult("n1", 3);
    ResultSet query = new ResultSet();
    query.addResult("n1", 1);
    query.addResult("n2", 1);
    // The upload keeps n1's worse status 3 and copies n2. An error added later to the task's n2
    // does not reach the query's n2, so results are copied, not shared.
    task.uploadResultSet(query);
    assertEquals(3, task.getResult("n1").getStatus());
    assertEquals(1, task.getResult("n2").getStatus());
    assertFalse(task.allSuccess());
    assertEquals("[n1]", task.getFailedNodes().toString());

    task.getResult("n2").addErrorDescription(new ErrorDescription("only in the task"));
    assertTrue(query.getResult("n2").getErrors().isEmpty());
  }

  @Test
  public void allSuccessNeedsEveryNodePassed()
  {
    ResultSet rs = new ResultSet();
    // An empty set does not count as all successful.
    assertFalse(rs.allSuccess());
    rs.addResult(new String[] { "n1", "n2" }, 1);
    assertTrue(rs.allSuccess());
    rs.addResult("n2", 4);
    assertFalse(rs.allSuccess());
    rs.getResult("n2").setStatus(1);
    // After a node's status is changed directly, setStatus() recomputes the overall status, which
    // is expected back at 1.
    rs.setStatus();
    assertTrue(rs.allSuccess());
    assertEquals(1, rs.getStatus());
  }
}
