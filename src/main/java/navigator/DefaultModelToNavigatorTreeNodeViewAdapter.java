/*
 * Passes every NavTreeObject and NavObject call unchanged to the current model field, so one
 * adapter instance can serve many nodes by being pointed at a new model with setNavTreeObject.
 * Until a model is set, each of these calls throws NullPointerException.
 */
package navigator;

import com.ibm.db2.tools.common.SpinningGearsStatusInterface;
import com.ibm.db2.tools.conn.Retryable;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Tells a tree node how to show its model. Every call is passed on to the model set with
 * setNavTreeObject (NavigatorTreeNode sets it before each use); subclasses override the calls
 * they show differently. The ObjectDataInterface calls are those of the details view adapter.
 */
public class DefaultModelToNavigatorTreeNodeViewAdapter extends DefaultModelToDetailsViewAdapter implements NavTreeObject
{
	public DefaultModelToNavigatorTreeNodeViewAdapter()
	{
		// Starts with no model; the details-view fallbacks that only build values still work, but
		// the delegating calls need a model first.
		super(null);
	}

	/**
	 * The inherited ObjectDataInterface calls read the same field, so they switch to the new model
	 * along with the tree calls.
	 */
	public void setNavTreeObject(NavTreeObject model) { this.model = model; }

	// NavTreeObject

	public ObjectCollection getChildren(NavFilterCriteria prefilterCriteria, Retryable retry)
	{
		return model.getChildren(prefilterCriteria, retry);
	}

	/**
	 * Passes forceReset through, so the model decides whether its cached children are dropped; the
	 * adapter keeps no cache of its own.
	 */
	public ObjectCollection getChildren(NavFilterCriteria prefilterCriteria, Retryable retry, boolean forceReset)
	{
		return model.getChildren(prefilterCriteria, retry, forceReset);
	}

	public boolean isLeaf() { return model.isLeaf(); }
	public String getFullName() { return model.getFullName(); }
	public String getCurrentSpinningStatus() { return model.getCurrentSpinningStatus(); }
	public boolean isPrefilterCandidate() { return model.isPrefilterCandidate(); }
	public void nodeUnselected() { model.nodeUnselected(); }
	public NavTreeObject getParentTreeObject() { return model.getParentTreeObject(); }
	/**
	 * Sets the parent on the model, not on the adapter, which holds no tree state of its own.
	 */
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
}
