package oracle.cluster.consoleapps.policyswitcher;

import oracle.cluster.consoleapps.resources.MessageBundle;

/**
 * Asks the QoS server to activate a policy (written by the next issue).
 */
public class WLMCommandActivatePolicy {

	public static void activatePolicy(String userName, String policyName)
		throws WLMActivatePolicyException {
		MessageBundle bundle = MessageBundle.getMessageBundle(MessageBundle.Facility.Cat);
		throw new WLMActivatePolicyException(policyName, new WLMActivatePolicyException(
				bundle.getErrorMessage("1003", "-activatepolicy is not available yet")));
	}
}
