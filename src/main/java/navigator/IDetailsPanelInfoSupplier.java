package navigator;

import javax.swing.JComponent;

/**
 * Implemented by models that tell the details panel what to show for them.
 */
public interface IDetailsPanelInfoSupplier
{
	/**
	 * Returns the model, icon and name shown at the top of the details panel.
	 */
	DetailsPanelModel getDetailsPanelModel();
	/**
	 * Returns an extra component shown in the details panel, or null.
	 */
	JComponent getSpecialSubDetailsComponent();
	/**
	 * Called when the details panel stops showing this object.
	 */
	void handleExitFromDetailsPanel(DetailsPanel detailsPanel);
}
