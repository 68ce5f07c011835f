package common;

/**
 * Receives the outcome of a CommandThread, on the event thread. The argument is the context that
 * the command handed to CommandThread.handleReturn.
 */
public interface CommandThreadListener
{
	/** The command ended without error or warning. */
	void commandThreadSuccess(Object result);

	/** The command ended with a warning. */
	void commandThreadWarning(Object result);

	/** The command failed. */
	void commandThreadFailure(Object result);
}
