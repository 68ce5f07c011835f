package navigator;

import com.ibm.db2.tools.common.SpinningGearsStatusInterface;
import com.ibm.db2.tools.common.support.ViewObjectAction;
import com.ibm.db2.tools.common.support.ViewObjectColumnSettings;
import com.ibm.db2.tools.conn.Retryable;

import common.ContainerColumn;
import common.ObjectAction;
import common.ObjectDataInterface;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Tells a tree node how to show its model. Every call is passed on to the model set with
 * setNavTreeObject (NavigatorTreeNode sets it before each use); subclasses override the calls
 * they show differently. The ObjectDataInterface calls go to the model when it is an
 * ObjectDataInterface; otherwise the model is shown as a single name column.
 */
public class DefaultModelToNavigatorTreeNodeViewAdapter implements NavTreeObject, ObjectDataInterface
{
	private NavTreeObject model;

	public void setNavTreeObject(NavTreeObject model) { this.model = model; }
	public NavTreeObject getModel() { return model; }

	// NavTreeObject

	public ObjectCollection getChildren(NavFilterCriteria prefilterCriteria, Retryable retry)
	{
		return model.getChildren(prefilterCriteria, retry);
	}

	public ObjectCollection getChildren(NavFilterCriteria prefilterCriteria, Retryable retry, boolean forceReset)
	{
		return model.getChildren(prefilterCriteria, retry, forceReset);
	}

	public boolean isLeaf() { return model.isLeaf(); }
	public String getFullName() { return model.getFullName(); }
	public Icon getIcon() { return model.getIcon(); }
	public String getCurrentSpinningStatus() { return model.getCurrentSpinningStatus(); }
	public boolean isPrefilterCandidate() { return model.isPrefilterCandidate(); }
	public void nodeUnselected() { model.nodeUnselected(); }
	public NavTreeObject getParentTreeObject() { return model.getParentTreeObject(); }
	public void setParentTreeObject(NavTreeObject parent) { model.setParentTreeObject(parent); }
	public void setSpinningGearsStatusInterface(SpinningGearsStatusInterface spinningGears) { model.setSpinningGearsStatusInterface(spinningGears); }

	// NavObject

	public NavAction[] getPopupActions() { return model.getPopupActions(); }
	public int getCustom() { return model.getCustom(); }
	public NavFilterCriteria getPrefilterCriteria() { return model.getPrefilterCriteria(); }
	public void setPrefilterCriteria(NavFilterCriteria prefilterCriteria) { model.setPrefilterCriteria(prefilterCriteria); }
	public String getName() { return model.getName(); }
	public void setName(String name) { model.setName(name); }
	public Icon getIcon(int type) { return model.getIcon(type); }
	public JDialog showFilterDialog(JFrame frame, NavFilterCriteria criteria) { return model.showFilterDialog(frame, criteria); }
	public Object getScope() { return model.getScope(); }

	// ObjectDataInterface

	public ObjectAction[] getActions()
	{
		if (model instanceof ObjectDataInterface)
			return ((ObjectDataInterface) model).getActions();
		return model.getPopupActions();
	}

	public ViewObjectAction[] getActions(Object scope)
	{
		if (model instanceof ObjectDataInterface)
			return ((ObjectDataInterface) model).getActions(scope);
		return model.getPopupActions();
	}

	public ContainerColumn[] getColumns(Object scope)
	{
		if (model instanceof ObjectDataInterface)
			return ((ObjectDataInterface) model).getColumns(scope);
		return new ContainerColumn[] { new ContainerColumn(NvTrStringPool.get(45), NavObject.class) };
	}

	public String[] getColumnNames(Object scope)
	{
		if (model instanceof ObjectDataInterface)
			return ((ObjectDataInterface) model).getColumnNames(scope);
		return new String[] { NvTrStringPool.get(45) };
	}

	public ViewObjectColumnSettings[] getColumnSettings(Object scope)
	{
		if (model instanceof ObjectDataInterface)
			return ((ObjectDataInterface) model).getColumnSettings(scope);
		return new ViewObjectColumnSettings[] { getColumns(scope)[0].getColumnSettings() };
	}

	public Object getData(int column, Object scope)
	{
		if (model instanceof ObjectDataInterface)
			return ((ObjectDataInterface) model).getData(column, scope);
		return model;
	}

	public void getData(Object[] values, Object scope)
	{
		if (model instanceof ObjectDataInterface)
			((ObjectDataInterface) model).getData(values, scope);
		else if (values.length > 0)
			values[0] = model;
	}

	public void setData(Object value, int column)
	{
		if (model instanceof ObjectDataInterface)
			((ObjectDataInterface) model).setData(value, column);
	}

	public void setData(Object value, int column, Object scope)
	{
		if (model instanceof ObjectDataInterface)
			((ObjectDataInterface) model).setData(value, column, scope);
	}

	public boolean isEditable(int column, Object scope)
	{
		if (model instanceof ObjectDataInterface)
			return ((ObjectDataInterface) model).isEditable(column, scope);
		return false;
	}
}
