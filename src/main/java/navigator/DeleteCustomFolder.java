/*
 * Deletes the custom folders passed to the action. A lone object is wrapped in a one-element
 * array, then each ObjectCollection is emptied of its children and deleted, and the navigator of a
 * CreateCustomDialog frame is marked as having a pending change.
 */
package navigator;

import java.awt.event.ActionEvent;
import java.util.Vector;

/**
 * Used to delete a custom folder
 **/
public class DeleteCustomFolder extends NavAction
{


  public DeleteCustomFolder(String menuText)
  {
    super (menuText, 1);
  }


  public void actionPerformed(ActionEvent e, NavObject obj, NavObject[] objects)
  {
    if (objects == null && obj != null)
    {
        objects = new NavObject[1];
        objects[0] = obj;
    }
    int arraySize =objects.length;
    for(int i = 0; i < arraySize; i++)
    {
      if (objects[i] instanceof ObjectCollection)
      {
        ObjectCollection theCollection = (ObjectCollection)objects[i];
        Vector v = theCollection.getObjects();
 	    // Walks backward so that removals which shrink this vector leave the indexes still to
 	    // visit unchanged.
 	    for (int j = v.size()-1; j >= 0; j--)
		   theCollection.remove(v.elementAt(j));
        theCollection.delete();
		if (getFrame() instanceof CreateCustomDialog)
		   ((CreateCustomDialog)getFrame()).getNavigator().setChangePending(true);
      }
    }
  }
}
