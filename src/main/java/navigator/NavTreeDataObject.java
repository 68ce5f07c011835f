package navigator;

import com.ibm.db2.tools.common.SpinningGearsStatusInterface;
import com.ibm.db2.tools.common.support.ViewObjectAction;
import com.ibm.db2.tools.common.support.ViewObjectColumnSettings;

import common.ContainerColumn;
import common.ObjectAction;
import common.ObjectDataInterface;

import java.util.Observable;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * What a tree object that shows its data in columns answers unless it says otherwise: collections
 * (ObjectCollection) and the leaves of a plugin alike. It has a name, a parent in the tree and
 * prefilter criteria; no actions, no spinning status, no filter dialog; its column names and
 * settings come from getColumns; its data can't be edited.
 */
public abstract class NavTreeDataObject extends Observable implements NavTreeObject, ObjectDataInterface
{
	/**
	 * Null until setName is called.
	 */
	protected String name;
	protected NavTreeObject parentTreeObject;
	protected NavFilterCriteria prefilterCriteria;

	// NavObject, NavTreeObject

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	/**
	 * Subclasses supply only the typed form; the plain icon is type 0.
	 */
	public Icon getIcon() { return getIcon(0); }
	public String getCurrentSpinningStatus() { return null; }
	public boolean isPrefilterCandidate() { return false; }
	public void nodeUnselected() { }
	public NavTreeObject getParentTreeObject() { return parentTreeObject; }
	public void setParentTreeObject(NavTreeObject parent) { parentTreeObject = parent; }
	public void setSpinningGearsStatusInterface(SpinningGearsStatusInterface spinningGears) { }

	public NavFilterCriteria getPrefilterCriteria() { return prefilterCriteria; }
	public void setPrefilterCriteria(NavFilterCriteria prefilterCriteria) { this.prefilterCriteria = prefilterCriteria; }

	/**
	 * Always empty. Both getActions forms return it, so overriding this one method gives actions
	 * in both the tree and the details view.
	 */
	public NavAction[] getPopupActions() { return new NavAction[0]; }
	public Object getScope() { return null; }
	public JDialog showFilterDialog(JFrame frame, NavFilterCriteria criteria) { return null; }

	// ObjectDataInterface

	public ObjectAction[] getActions() { return getPopupActions(); }
	/**
	 * This compiles only because NavAction is both an ObjectAction and a ViewObjectAction, so the
	 * same array fits both return types.
	 */
	public ViewObjectAction[] getActions(Object scope) { return getPopupActions(); }

	public String[] getColumnNames(Object scope)
	{
		// getColumns is left to subclasses, and names and settings are derived from it, so the
		// three always agree.
		return ContainerColumn.getNames(getColumns(scope));
	}

	public ViewObjectColumnSettings[] getColumnSettings(Object scope)
	{
		return ContainerColumn.getColumnSettings(getColumns(scope));
	}

	/**
	 * The data is read-only; both setData forms ignore their value to match.
	 */
	public boolean isEditable(int column, Object scope) { return false; }
	public void setData(Object value, int column) { }
	public void setData(Object value, int column, Object scope) { }
}
