package oracle.cluster.verification.fixup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What a failed check hands over for fixing it: the nodes that need the fix-up and the
 * instructions (name/value pairs, in the order given) that describe it.
 */
public class FixupData
{
  private String m_taskName;
  private List<String> m_nodes = new ArrayList<String>();
  private Map<String, String> m_instructions = new LinkedHashMap<String, String>();

  /**
   * @param taskName name of the fix-up task, or null when the check names none
   */
  public FixupData(String taskName)
  {
    m_taskName = taskName;
  }

  /** Adds a node that needs the fix-up; a node is listed once. */
  public void addParticipatingNode(String node)
  {
    if (!m_nodes.contains(node))
      m_nodes.add(node);
  }

  public List<String> getParticipatingNodes()
  {
    return m_nodes;
  }

  /** Adds (or replaces) one instruction, such as NAME, LOC or GROUP. */
  public void addFixupInstruction(String key, String value)
  {
    m_instructions.put(key, value);
  }

  public Map<String, String> getFixupInstructions()
  {
    return m_instructions;
  }
}
