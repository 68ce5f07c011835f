package navigator;

import com.ibm.db2.tools.common.CommonTrace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.tree.TreePath;

/**
 * Custom tree action to add a folder to the specified custom tree node container
 *
 */
public abstract class CustomAddFolderAction extends NavAction implements ActionListener
{
  /**
   * Set through setCustomTreeNode; addFolder fails if this is still null.
   */
  CustomTreeNode treeNodeToAddFolder;

  protected Navigator navigator = null;
  protected TreePath path = null;

  public CustomAddFolderAction( String text )
  {
    super( text, 0 );
  }

  public void setCustomTreeNode( CustomTreeNode node )
  {
    CommonTrace jtrace = null;
    if ( CommonTrace.isTrace() )
      jtrace = CommonTrace.create( "navigator", "CustomAddFolderAction", this, "setCustomTreeNode(CustomTreeNode node)", new Object[]{ node } );
    CommonTrace.write( jtrace, "  node=" + node );
    this.treeNodeToAddFolder = node;
    CommonTrace.exit( jtrace );
  }

  /**
   * Concrete actions build the folder and then call addFolder with the result.
   */
  public abstract void actionPerformed( ActionEvent e,
                                        NavObject object,
                                        NavObject selections[],
                                        JFrame frame );


  /**
   * This is called by the concrete class after a folder of the right type has been added
   * @param newFolderCollection A collection to add to the target custom tree node
   *
   */
  public void addFolder( ObjectCollection newFolderCollection )
  {
    CommonTrace jtrace = null;
    if ( CommonTrace.isTrace() )
      jtrace = CommonTrace.create( "navigator", "CustomAddFolderAction", this, "addFolder(ObjectCollection collection)", new Object[]{ newFolderCollection } );
    CommonTrace.write( jtrace, "  collection=" + newFolderCollection );
    // The collection becomes a child of the node passed earlier to setCustomTreeNode.
    treeNodeToAddFolder.addChild( newFolderCollection );
    CommonTrace.exit( jtrace );
  }

  /**
   * Stores the navigator and path that subclasses use to refresh the tree after a folder is added.
   */
  public void setInfoForRefresh( Navigator customNav, TreePath myPath )
  {
    this.navigator = customNav;
    this.path = myPath;
  }

}
