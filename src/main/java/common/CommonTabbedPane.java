package common;

import javax.swing.JTabbedPane;

/**
 * The tabbed pane of the shared panels.
 */
public class CommonTabbedPane extends JTabbedPane
{
	public CommonTabbedPane()
	{
		super();
	}
}
