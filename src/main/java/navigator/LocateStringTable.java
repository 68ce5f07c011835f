/*
 * Holds localized text for the navigator's Locate, New Folder, Properties and Delete entries, read
 * from NvTrStringPool once when the class loads.
 */
package navigator;

public class LocateStringTable {
   /**
    * MENU_ constants come from the action keys and STR_ constants from the plain keys; Delete has
    * only a menu form.
    */
   public static final String MENU_LOCATE = NvTrStringPool.get( NvTrStringPool.NVTR_LOCATE_ACTION );
   public static final String MENU_NEW_FOLDER = NvTrStringPool.get( NvTrStringPool.NVTR_ADD_FOLDER_ACTION );
   public static final String MENU_PROPERTIES = NvTrStringPool.get( NvTrStringPool.NVTR_PROPERTIES_ACTION );
   public static final String MENU_DELETE = NvTrStringPool.get( NvTrStringPool.NVTR_DELETE_ACTION );

   public static final String STR_LOCATE = NvTrStringPool.get( NvTrStringPool.NVTR_LOCATE );
   public static final String STR_NEW_FOLDER = NvTrStringPool.get( NvTrStringPool.NVTR_ADD_FOLDER );
   public static final String STR_PROPERTIES = NvTrStringPool.get( NvTrStringPool.NVTR_PROPERTIES );
}
