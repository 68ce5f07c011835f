package navigator;

/**
 * Told when a CustomTreeFileDialog has saved a customized tree.
 */
public interface CustomTreeIoListener
{
	/**
	 * @param source the dialog that saved
	 * @param result true if the tree was saved
	 */
	void savePerformed(CustomTreeFileDialog source, boolean result);
}
