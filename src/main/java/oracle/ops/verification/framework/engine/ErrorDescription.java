package oracle.ops.verification.framework.engine;

import oracle.cluster.verification.VerificationError;
import oracle.ops.mgmt.nls.MessageBundle;

/**
 * An error found by a check: its message, and the cause and action when known.
 */
public class ErrorDescription implements VerificationError
{
  private String m_message;
  private String m_cause;
  private String m_action;

  /** An empty description, filled in by the setters. */
  public ErrorDescription()
  {
  }

  /** A description holding an already formatted message. */
  public ErrorDescription(String message)
  {
    m_message = message;
  }

  /** The message of the ID, with its facility and ID in front. */
  public ErrorDescription(String id, MessageBundle bundle)
  {
    this(id, null, bundle);
  }

  /** The message of the ID formatted with the arguments, with its facility and ID in front. */
  public ErrorDescription(String id, String[] args, MessageBundle bundle)
  {
    m_message = bundle.getMessage(id, true, args);
  }

  public String getErrorMessage()
  {
    return m_message;
  }

  public void setErrorMessage(String message)
  {
    m_message = message;
  }

  public void setCause(String cause)
  {
    m_cause = cause;
  }

  public void setAction(String action)
  {
    m_action = action;
  }

  public String toString()
  {
    return m_message;
  }

  public String getCause()
  {
    return m_cause;
  }

  public String getAction()
  {
    return m_action;
  }
}
