package navigator;

/**
 * Shared menu labels and strings for locate actions, all read from the navigator string pool.
 */
public class LocateStringTable {
   public static final String MENU_LOCATE = NvTrStringPool.get( 38 );
   public static final String MENU_NEW_FOLDER = NvTrStringPool.get( 39 );
   public static final String MENU_PROPERTIES = NvTrStringPool.get( 40 );
   public static final String MENU_DELETE = NvTrStringPool.get( 41 );

   public static final String STR_LOCATE = NvTrStringPool.get( 42 );
   public static final String STR_NEW_FOLDER = NvTrStringPool.get( 43 );
   public static final String STR_PROPERTIES = NvTrStringPool.get( 44 );
}
