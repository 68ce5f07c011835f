/*
 * Toolbar action that refreshes the navigator from its root: each time it runs, it builds a
 * TreePath from the tree model's root path and hands it to Navigator.refresh.
 */
package navigator;

import com.ibm.db2.tools.common.CommonAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.tree.TreePath;

/**
 * An Action wrapper for the toolbar Refresh navigation action
 */

public class RefreshRootAction extends CommonAction implements ActionListener {
    private JFrame parentFrame;
    private Navigator navigator = null;
    
    public RefreshRootAction(Navigator _navigator) {
        super(NvTrStringPool.get(NvTrStringPool.NVTR_REFRESH_1));
        setMnemonic(NvTrStringPool.getMnemonicCode(NvTrStringPool.NVTR_REFRESH_1));
        navigator = _navigator;
    }

    public void actionPerformed(ActionEvent ae) {
        NavigatorTreeModel treeModel = (NavigatorTreeModel) navigator.getTree().getModel();
        // The path is taken from the model's root at depth 0, so the refresh starts at the top
        // node.
        final Object[] rootPathNodes = treeModel.getPathToRoot(treeModel.getRoot(), 0);
        final TreePath rootPath = new TreePath(rootPathNodes);
        navigator.refresh(rootPath);
    }
}
