package navigator;

import javax.swing.Icon;

/**
 * What the details panel shows for a model: the model itself, its icon and its name.
 */
public class DetailsPanelModel
{
	private NavTreeObject model;
	private Icon icon;
	private String name;

	/**
	 * Values are kept as given; a null icon or name leaves that part of the panel's header blank.
	 */
	public DetailsPanelModel(NavTreeObject model, Icon icon, String name)
	{
		this.model = model;
		this.icon = icon;
		this.name = name;
	}

	public NavTreeObject getModel() { return model; }
	public Icon getIcon() { return icon; }
	public String getName() { return name; }
}
