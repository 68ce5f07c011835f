package common;

import java.util.Vector;

/**
 * An object that can be locked against change while it is being worked on, and that knows the
 * objects it is contained in.
 */
public interface LockObjectInterface
{
	/**
	 * Tries to lock the object.
	 * @return true when the lock was obtained
	 */
	boolean attemptToLockObject();

	/**
	 * @return the objects that contain this object
	 */
	Vector getParentsForObject();
}
