package navigator;

import java.awt.event.ActionEvent;

/**
 * This is the action to open the custom tree creation dialog.
 *
 */
public class CreateCustom extends NavAction
{
  public CreateCustom( String text )
  {
    super( text );
  }
	public void actionPerformed( ActionEvent e, NavObject object, NavObject[] selObjects )
	{
		String title = NvTrStringPool.get(NvTrStringPool.NVTR_CC_CUSTOMIZED_CC);
		// The selected object is cast to CustomInterface, so this action only works on objects
		// that implement it. Save stays disabled until the tree changes.
		CreateCustomDialog ccust = new CreateCustomDialog( title, (CustomInterface) object );
		ccust.saveMenuItemSetEnabled(false);
		ccust.setVisible( true );
	}

}
