package navigator;

import com.ibm.db2.tools.common.CommonTrace;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.db2.tools.shared.jdbc_ext.AdminConnection_App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;

/**
 * The profile of one user: a store of Java-serialized objects under string keys.
 * All objects of a user are kept in one file, <code>&lt;userId&gt;.profile</code> (a serialized
 * Hashtable), in the settings folder <code>AssistManager.getInitializedDB2SettingsPath("CC")</code>.
 */
public class Profile
{
	private File file;

	/**
	 * @param attach the attach handler of the user's connection; the profile is kept locally,
	 *        so it is not used
	 * @param userId the user whose profile this is
	 */
	public Profile(AdminConnection_App attach, String userId)
	{
		// For example, the user "bob" gets the file bob.profile. The userId is used in the file
		// name as given.
		file = new File(AssistManager.getInitializedDB2SettingsPath("CC"), userId + ".profile");
	}

	/**
	 * Returns the object stored under the key, or null when there is none or the profile
	 * cannot be read.
	 */
	public Object getObject(String key)
	{
		CommonTrace ct = null;
		if (CommonTrace.isTrace())
			ct = CommonTrace.create("navigator", "Profile", this, "getObject(String key)", new Object[]{key});
		Object result = null;
		try
		{
			// Each call reads the whole file again. Nothing is cached between calls.
			Hashtable table = read();
			if (table != null)
				result = table.get(key);
		}
		catch (Exception e)
		{
			// A corrupt file or a class that cannot be loaded gives null, the same as a missing
			// key.
			CommonTrace.write(ct, e);
		}
		return CommonTrace.exit(ct, result);
	}

	/**
	 * Stores the object under the key, replacing what was stored there.
	 * @return 0 on success, 1 if the profile could not be written (the object must be
	 *         Serializable)
	 */
	public int putObject(String key, Object value)
	{
		CommonTrace ct = null;
		if (CommonTrace.isTrace())
			ct = CommonTrace.create("navigator", "Profile", this, "putObject(String key, Object value)", new Object[]{key, value});
		int rc = 0;
		try
		{
			// Storing one key rewrites the whole table. If the existing file cannot be read,
			// nothing is written and 1 is returned.
			Hashtable table = read();
			if (table == null)
				table = new Hashtable();
			table.put(key, value);
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
			try
			{
				out.writeObject(table);
			}
			finally
			{
				// The stream is closed in finally, so the file is released even when writeObject
				// fails.
				out.close();
			}
		}
		catch (Exception e)
		{
			CommonTrace.write(ct, e);
			rc = 1;
		}
		return CommonTrace.exit(ct, rc);
	}

	/**
	 * Returns the stored table, or null when the user has no profile yet.
	 */
	private Hashtable read() throws Exception
	{
		// A missing file means the user has no profile yet, which is not an error.
		if (!file.exists())
			return null;
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
		try
		{
			// A file holding anything other than a Hashtable throws ClassCastException, which
			// callers turn into null or 1.
			return (Hashtable) in.readObject();
		}
		finally
		{
			in.close();
		}
	}
}
