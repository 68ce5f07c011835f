package common;

import com.ibm.db2.tools.common.support.ViewObjectAction;
import com.ibm.db2.tools.common.support.ViewObjectInterface;

import java.awt.Component;
import java.awt.Window;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * An action offered for an object: a menu entry of its popup menu. Name, mnemonic, accelerator and
 * small icon are kept as the usual Action values, so a menu item built from the action shows them.
 * An action may instead stand for a divider (a menu separator) or a cascade (a sub-menu of the
 * actions in getCascade()); one action of a menu may be the default, which a double-click runs.
 */
public abstract class ObjectAction extends ViewObjectAction
{
	/** true when this is the default action of its menu */
	protected boolean defaultAction = false;
	/** true when this entry is a separator and not an action */
	protected boolean divider = false;
	/** the actions of the sub-menu, or null when this is not a cascade */
	protected Vector cascade = null;
	/** the window the action runs for */
	protected transient Window ownerWindow = null;

	public ObjectAction()
	{
		super();
	}

	/**
	 * @param name the menu text
	 * @param mnemonic the mnemonic key code, or 0 for none
	 */
	public ObjectAction(String name, int mnemonic)
	{
		// The name becomes the NAME value that menu items show.
		super(name);
		if (0 != mnemonic)
			setMnemonic(mnemonic);
	}

	/**
	 * @return the menu text
	 */
	public String getName()
	{
		// Assumes NAME holds a String; any other value type throws ClassCastException.
		return (String)getValue(NAME);
	}

	/**
	 * @return the accelerator key, or null
	 */
	public KeyStroke getAccelerator()
	{
		// Assumes ACCELERATOR_KEY holds a KeyStroke or nothing.
		return (KeyStroke)getValue(ACCELERATOR_KEY);
	}

	public void setSmallIcon(Icon icon)
	{
		putValue(SMALL_ICON, icon);
	}

	public Icon getSmallIcon()
	{
		return (Icon)getValue(SMALL_ICON);
	}

	public void setOwnerWindow(Window w)
	{
		ownerWindow = w;
	}

	/**
	 * ownerWindow is transient, so after deserialization it is null until set again.
	 */
	public Window getOwnerWindow()
	{
		return ownerWindow;
	}

	public boolean isDefault()
	{
		return defaultAction;
	}

	public boolean isDivider()
	{
		return divider;
	}

	public boolean isCascade()
	{
		// Only a non-null vector marks a cascade; an empty vector still counts as one.
		return null != cascade;
	}

	/**
	 * @return the ObjectActions of the sub-menu, or null when this is not a cascade
	 */
	public Vector getCascade()
	{
		// The vector itself is returned, so changes to it change the sub-menu.
		return cascade;
	}

	/**
	 * Runs the action for the target and selected objects of the context: they become the focused
	 * and selected objects, the window of the invoking component becomes the owner window, and
	 * actionPerformed is called with the context's event.
	 */
	public void actionPerformedInContext(ObjectActionContext context)
	{
		// A null target leaves the earlier focused object in place.
		if (context.getTarget() instanceof ViewObjectInterface)
			setFocusedObject((ViewObjectInterface)context.getTarget());
		// A null selection likewise keeps the earlier selected objects.
		if (null != context.getSelectedObjects())
			setSelectedObjects(context.getSelectedObjects());

		Component invoker = context.getComponent();
		// The invoker may be a window itself; a null invoker keeps the earlier owner window.
		if (invoker instanceof Window)
			setOwnerWindow((Window)invoker);
		else if (null != invoker)
			setOwnerWindow(SwingUtilities.getWindowAncestor(invoker));

		// The state is set first so that actionPerformed sees this context's objects and window.
		actionPerformed(context.getEvent());
	}
}
