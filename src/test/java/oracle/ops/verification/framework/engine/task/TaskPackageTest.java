/*
 * Tests TaskPackage.matchesRefrenceNode, which compares a peer's comma-separated name-version
 * entries with the reference's and passes only when the peer has each reference entry at a version
 * at least as high.
 */
package oracle.ops.verification.framework.engine.task;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TaskPackageTest
{
  @Test
  public void peerMatchesWhenEveryEntryIsAtLeastTheReference()
  {
    TaskPackage task = new TaskPackage("bash", "...", null);
    assertTrue(task.matchesRefrenceNode("bash-5.2.15-2", "bash-5.2.15-2"));
    // Version parts compare as numbers, so 5.10 is above 5.9; a peer missing a reference entry, or
    // null against a non-null reference, fails.
    assertTrue(task.matchesRefrenceNode("bash-5.10", "bash-5.9"));
    assertFalse(task.matchesRefrenceNode("bash-5.1", "bash-5.2"));
    assertTrue(task.matchesRefrenceNode("a-1.1,b-2.0", "a-1.0,b-2.0"));
    assertFalse(task.matchesRefrenceNode("a-1.1", "a-1.0,b-2.0"));
    assertFalse(task.matchesRefrenceNode(null, "bash-5.2"));
    assertTrue(task.matchesRefrenceNode(null, null));
  }
}
