/*
 * Each call tests the current model with instanceof when it runs, so when a subclass reassigns the
 * field the answers follow the new model. Without that interface, the fallback gives one name
 * column whose value is the model itself, popup actions as the actions, and no editing.
 */
package navigator;

import com.ibm.db2.tools.common.support.ViewObjectAction;
import com.ibm.db2.tools.common.support.ViewObjectColumnSettings;

import common.ContainerColumn;
import common.ObjectAction;
import common.ObjectDataInterface;

import javax.swing.Icon;

/**
 * Shows a child model in the details view. The calls go to the model when it is an
 * ObjectDataInterface; otherwise the model is shown as a single name column.
 * Subclasses override the calls they show differently.
 */
public class DefaultModelToDetailsViewAdapter implements ObjectDataInterface
{
	/**
	 * Set by the constructor but reassignable by subclasses; getIcon and both getActions
	 * dereference it without a null check.
	 */
	protected NavTreeObject model;

	public DefaultModelToDetailsViewAdapter(NavTreeObject model)
	{
		this.model = model;
	}

	public NavTreeObject getModel() { return model; }

	public Icon getIcon() { return model.getIcon(); }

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
		// The fallback column is titled with the pooled name string and typed NavObject, matching
		// getData, which returns the model itself as the cell value.
		return new ContainerColumn[] { new ContainerColumn(NvTrStringPool.get(NvTrStringPool.NVTR_NAME), NavObject.class) };
	}

	public String[] getColumnNames(Object scope)
	{
		if (model instanceof ObjectDataInterface)
			return ((ObjectDataInterface) model).getColumnNames(scope);
		return new String[] { NvTrStringPool.get(NvTrStringPool.NVTR_NAME) };
	}

	public ViewObjectColumnSettings[] getColumnSettings(Object scope)
	{
		if (model instanceof ObjectDataInterface)
			return ((ObjectDataInterface) model).getColumnSettings(scope);
		// Builds the fallback column again and takes its settings, so they stay in step with
		// getColumns.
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
		// Such a model can't be edited, matching setData, which ignores it.
		return false;
	}
}
