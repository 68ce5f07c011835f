package navigator;

import java.util.Hashtable;

import javax.swing.JFrame;

/**
 * Registry of the open navigator frames (the "tools"), each registered under a key.
 * The main frame is registered under a NavigatorFrameAbstractAction, so that
 * getTool(new NavigatorFrameAbstractAction()) finds it.
 */
public class NavigatorRegistry
{
	private static NavigatorRegistry singleInstance = null;

	/**
	 * Key to frame; keys are compared with equals.
	 */
	private Hashtable tools = new Hashtable();

	protected NavigatorRegistry()
	{
	}

	/**
	 * Returns the one registry of the program, creating it on first use.
	 */
	public static synchronized NavigatorRegistry getSingleInstance()
	{
		if (singleInstance == null)
			singleInstance = new NavigatorRegistry();
		return singleInstance;
	}

	/**
	 * Registers the frame under the key; a frame registered earlier under an equal key is replaced.
	 */
	public synchronized void register(JFrame frame, Object key)
	{
		// Hashtable rejects a null key or a null frame with a NullPointerException.
		tools.put(key, frame);
	}

	/**
	 * Returns the frame registered under a key equal to the given one, or null.
	 */
	public synchronized Object getTool(NavigatorFrameAbstractAction key)
	{
		return tools.get(key);
	}

	/**
	 * Removes the frame under every key it was registered with. A frame that was never
	 * registered is ignored.
	 */
	public synchronized void unregister(JFrame frame)
	{
		// The keys are copied first, so removing entries inside the loop does not disturb the
		// iteration.
		Object[] keys = tools.keySet().toArray();
		for (int i = 0; i < keys.length; i++)
		{
			// Frames are compared by identity, not by equals.
			if (tools.get(keys[i]) == frame)
				tools.remove(keys[i]);
		}
	}
}
