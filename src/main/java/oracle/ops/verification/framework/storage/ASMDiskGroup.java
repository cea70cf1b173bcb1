package oracle.ops.verification.framework.storage;

/**
 * An ASM disk group as a node's ASM instance lists it.
 */
public class ASMDiskGroup
{
  private String m_name;
  private String m_state;

  public ASMDiskGroup(String name, String state)
  {
    m_name = name;
    m_state = state;
  }

  public String getName()
  {
    return m_name;
  }

  public String toString()
  {
    return m_name + " (" + m_state + ")";
  }
}
