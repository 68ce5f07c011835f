package navigator;

import com.ibm.db2.tools.common.support.ArrayResourceBundle;

import java.awt.event.KeyEvent;

public class NvTrStringPool extends ArrayResourceBundle {

    private static final String copyright = "Licensed Materials - Property of Sample Vendor\n" +
                                            "(c) Copyright Sample Vendor 1995, 2004. All Rights Reserved.\n" +
                                            "US Government Users Restricted Rights - Use, duplication or\n" +
                                            "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

    public static final int NVTR_REMOVE_FROM_FOLDER = 0;
    public static final int NVTR_CC_CUSTOMIZED_CC = 1;
    public static final int NVTR_CC_SAVE_AS_TITLE = 2;
    public static final int NVTR_CONFIRMATION_WINDOW = 3;
    public static final int NVTR_CC_CHANGE_WARNING1 = 4;
    public static final int NVTR_CC_CHANGE_WARNING2 = 5;
    public static final int NVTR_CC_SAVE_AS = 6;
    public static final int NVTR_GN_NAVCOL_NAME = 7;
    public static final int NVTR_CC_CUSTOMIZED_CC_2 = 8;
    public static final int NVTR_LOCATESINGLE_PROGRESS_MSG = 9;
    public static final int NVTR_LOCATESINGLE_PROGRESS_TITLE = 10;
    public static final int NVTR_CONFIRMATION_WINDOW_2 = 11;
    public static final int NVTR_CC_REPLACE_CONFIRM_MSG = 12;
    public static final int NVTR_STRING_FILTER = 13;
    public static final int NVTR_LC_NUMBER_OF_ROWS = 14;
    public static final int NVTR_LC_CLEAR = 15;
    public static final int NVTR_LC_COLUMN = 16;
    public static final int NVTR_LC_COMPARISON = 17;
    public static final int NVTR_LC_VALUES = 18;
    public static final int NVTR_LC_ALL_COND = 19;
    public static final int NVTR_LC_ANY_COND = 20;
    public static final int NVTR_MAX_NUM_ROWS_TO_RETURN = 21;
    public static final int NVTR_LC_LOCATE = 22;
    public static final int NVTR_LC_GENERIC = 23;
    public static final int NVTR_LC_ADVANCED = 24;
    public static final int NVTR_LC_NAME = 25;
    public static final int NVTR_LC_MAXDS = 26;
    public static final int NVTR_LC_DATASETS = 27;
    public static final int NVTR_LC_OBJECT_TYPE = 28;
    public static final int NVTR_LC_FOLDER_NAME = 29;
    public static final int NVTR_LC_CUSTOMIZE_CLAUSE = 30;
    public static final int NVTR_LC_RESET = 31;
    public static final int NV_LC_NAME = 32;
    public static final int NVTR_LOCATESINGLE_RETRIEVE_ALL = 33;
    public static final int NVTR_LOCATESINGLE_RETRIEVE = 34;
    public static final int NVTR_LOCATESINGLE_PROGRESS_MSG_1 = 35;
    public static final int NVTR_LOCATESINGLE_PROGRESS_TITLE_1 = 36;
    public static final int NVTR_LOCATESINGLE_SEARCH_TITLE = 37;
    public static final int NVTR_LOCATE_ACTION = 38;
    public static final int NVTR_ADD_FOLDER_ACTION = 39;
    public static final int NVTR_PROPERTIES_ACTION = 40;
    public static final int NVTR_DELETE_ACTION = 41;
    public static final int NVTR_LOCATE = 42;
    public static final int NVTR_ADD_FOLDER = 43;
    public static final int NVTR_PROPERTIES = 44;
    public static final int NVTR_NAME = 45;
    public static final int NVTR_NAME_1 = 46;
    public static final int NVTR_DELETE_CUSTOM_FOLDER = 47;
    public static final int NVTR_CREATE_FOLDER_DOTS = 48;
    public static final int NVTR_ALTER_DOTS = 49;
    public static final int NVTR_RENAME_DOTS = 50;
    public static final int NVTR_CONFIRM_REMOVE = 51;
    public static final int NVTR_NAME_2 = 52;
    public static final int NVTR_DB2_OBJECTS = 53;
    public static final int NVTR_VIEW_OBJECTS = 54;
    public static final int NVTR_REFRESH = 55;
    public static final int NVTR_STRING_FILTER_2 = 56;
    public static final int NVTR_FILTER_ACTION = 57;
    public static final int NVTR_STRING_CREATE_FILTER_ACTION = 58;
    public static final int NVTR_STRING_REMOVE_FILTER_ACTION = 59;
    public static final int NVTR_STRING_FILTER_1 = 60;
    public static final int NVTR_LC_RETRIEVE_ALL = 61;
    public static final int NVTR_LC_APPLY_FILTER = 62;
    public static final int NVTR_LC_NUMBER_OF_ROWS_1 = 63;
    public static final int NVTR_REFRESH_1 = 64;
    public static final int NVTR_CONTROL_CENTER_TITLE = 65;
    public static final int NVTR_NAME_3 = 66;
    public static final int NVTR_RENAME_DASH = 67;
    public static final int NVTR_NEW_NAME = 68;
    public static final int NVTR_LM_NB_OBJ = 69;
    public static final int NVTR_UNUSED_01 = 70;
    public static final int NVTR_UNUSED_02 = 71;
    public static final int NVTR_UNUSED_03 = 72;
    public static final int NVTR_UNUSED_04 = 73;
    public static final int NVTR_UNUSED_05 = 74;
    public static final int NVTR_UNUSED_06 = 75;
    public static final int NVTR_UNUSED_07 = 76;
    public static final int NVTR_UNUSED_08 = 77;
    public static final int NVTR_UNUSED_09 = 78;
    public static final int NVTR_UNUSED_10 = 79;
    public static final int COUNT = 80;
    public static com.ibm.db2.tools.common.support.ArrayResourceBundle bundle = null;
    protected static String[][] contents = null;
    private static java.util.Locale locale = null;

    protected static void init() {
        if (contents == null) {
            setLanguage(com.ibm.db2.tools.common.support.AssistManager.getPreferredLanguage());
        }
    }

    public static void setLanguage(String language) {
        com.ibm.db2.tools.common.support.AssistManager.setLanguagePolicy(language);
        setLanguage(com.ibm.db2.tools.common.support.AssistManager.getPreferredLanguage());
    }

    public static void setLanguage(java.util.Locale locale) {

        if ((com.ibm.db2.tools.common.support.AssistManager.getSupportsServerLangsOnly() && !com.ibm.db2.tools.common.support.AssistManager.isServerLanguage())
            || (!com.ibm.db2.tools.common.support.AssistManager.isSkipsCurrentLangInstalledCheck() && !com.ibm.db2.tools.common.support.AssistManager.isCurrentLangInstalledLocally())) {
            locale = new java.util.Locale("en", "US");
        }

        if ((NvTrStringPool.locale == null) || (!NvTrStringPool.locale.equals(locale))) {
            java.util.Locale defaultLocale = java.util.Locale.getDefault();
            java.util.Locale.setDefault(new java.util.Locale("en", "US"));
            bundle = (com.ibm.db2.tools.common.support.ArrayResourceBundle)java.util.ResourceBundle.getBundle(NvTrStringPool.class.getName(), locale);
            java.util.Locale.setDefault(defaultLocale);
            contents = new String[COUNT][];
            NvTrStringPool.locale = locale;
        }
    }

    @Override
    public Object[] getContents(int index) {
        if (null == contents[index]) {
            switch (index) {
                 case NVTR_REMOVE_FROM_FOLDER:
                    contents[index] = new String[] {"Remove From Folder",//"Remove From Folder"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_CC_CUSTOMIZED_CC:
                    contents[index] = new String[] {"Customized Control Center",//"Customized Control Center"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_CC_SAVE_AS_TITLE:
                    contents[index] = new String[] {"Save As",//"Save As"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_CONFIRMATION_WINDOW:
                    contents[index] = new String[] {"Confirmation",//"Confirmation"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_CC_CHANGE_WARNING1:
                    contents[index] = new String[] {"The customized tree has changed.",//"The customized tree has changed."
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_CC_CHANGE_WARNING2:
                    contents[index] = new String[] {"Do you want to save the changes?",//"Do you want to save the changes?"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_CC_SAVE_AS:
                    contents[index] = new String[] {"Save As...",//"Save As..."
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_GN_NAVCOL_NAME:
                    contents[index] = new String[] {"Name",//"Name"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_CC_CUSTOMIZED_CC_2:
                    contents[index] = new String[] {"Customized Control Center",//"Customized Control Center"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LOCATESINGLE_PROGRESS_MSG:
                    contents[index] = new String[] {"Fetching list from database",//"Fetching list from database"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LOCATESINGLE_PROGRESS_TITLE:
                    contents[index] = new String[] {"List progress",//"List progress"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_CONFIRMATION_WINDOW_2:
                    contents[index] = new String[] {"Confirmation",//"Confirmation"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_CC_REPLACE_CONFIRM_MSG:
                    contents[index] = new String[] {"Do you want to replace the existing customized tree?",//"Do you want to replace the existing customized tree?"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_STRING_FILTER:
                    contents[index] = new String[] {"Filter",//"Filter"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LC_NUMBER_OF_ROWS:
                    contents[index] = new String[] {"Number of rows:",//"Number of rows:"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LC_CLEAR:
                    contents[index] = new String[] {"Clear",//"Clear"
                                                    "C", // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LC_COLUMN:
                    contents[index] = new String[] {"Column",//"Column"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LC_COMPARISON:
                    contents[index] = new String[] {"Comparison",//"Comparison"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LC_VALUES:
                    contents[index] = new String[] {"Values",//"Values"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LC_ALL_COND:
                    contents[index] = new String[] {"Meet all conditions",//"Meet all conditions"
                                                    "M", // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LC_ANY_COND:
                    contents[index] = new String[] {"Meet any conditions",//"Meet any conditions"
                                                    "N", // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_MAX_NUM_ROWS_TO_RETURN:
                    contents[index] = new String[] {"Maximum number of rows to return",//"Maximum number of rows to return"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LC_LOCATE:
                    contents[index] = new String[] {"Locate",//"Locate"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LC_GENERIC:
                    contents[index] = new String[] {"Generic",//"Generic"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LC_ADVANCED:
                    contents[index] = new String[] {"Advanced",//"Advanced"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LC_NAME:
                    contents[index] = new String[] {"Name",//"Name"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LC_MAXDS:
                    contents[index] = new String[] {"Maximum data sets displayed",//"Maximum data sets displayed"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LC_DATASETS:
                    contents[index] = new String[] {"Data Sets",//"Data Sets"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LC_OBJECT_TYPE:
                    contents[index] = new String[] {"Object type",//"Object type"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LC_FOLDER_NAME:
                    contents[index] = new String[] {"Folder name",//"Folder name"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LC_CUSTOMIZE_CLAUSE:
                    contents[index] = new String[] {"Customize the where clause:",//"Customize the where clause:"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LC_RESET:
                    contents[index] = new String[] {"Reset",//"Reset"
                                                    "R", // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NV_LC_NAME:
                    contents[index] = new String[] {"Name",//"Name"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LOCATESINGLE_RETRIEVE_ALL:
                    contents[index] = new String[] {"Retrieve All",//"Retrieve All"
                                                    null, // Mnemonic
                                                    "VK_E" // Accelerator
                                                   };
                    break;
                 case NVTR_LOCATESINGLE_RETRIEVE:
                    contents[index] = new String[] {"Retrieve",//"Retrieve"
                                                    null, // Mnemonic
                                                    "VK_R" // Accelerator
                                                   };
                    break;
                 case NVTR_LOCATESINGLE_PROGRESS_MSG_1:
                    contents[index] = new String[] {"Fetching list from database",//"Fetching list from database"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LOCATESINGLE_PROGRESS_TITLE_1:
                    contents[index] = new String[] {"List progress",//"List progress"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LOCATESINGLE_SEARCH_TITLE:
                    contents[index] = new String[] {"Search criteria",//"Search criteria"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LOCATE_ACTION:
                    contents[index] = new String[] {"Locate...",//"Locate..."
                                                    "L", // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_ADD_FOLDER_ACTION:
                    contents[index] = new String[] {"Add folder...",//"Add folder..."
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_PROPERTIES_ACTION:
                    contents[index] = new String[] {"Properties...",//"Properties..."
                                                    "P", // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_DELETE_ACTION:
                    contents[index] = new String[] {"Delete",//"Delete"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LOCATE:
                    contents[index] = new String[] {"Locate",//"Locate"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_ADD_FOLDER:
                    contents[index] = new String[] {"Add folder",//"Add folder"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_PROPERTIES:
                    contents[index] = new String[] {"Properties",//"Properties"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_NAME:
                    contents[index] = new String[] {"Name",//"Name"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_NAME_1:
                    contents[index] = new String[] {"Name",//"Name"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_DELETE_CUSTOM_FOLDER:
                    contents[index] = new String[] {"Delete",//"Delete"
                                                    "D", // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_CREATE_FOLDER_DOTS:
                    contents[index] = new String[] {"Create Custom Folder...",//"Create Custom Folder..."
                                                    "F", // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_ALTER_DOTS:
                    contents[index] = new String[] {"Alter...",//"Alter..."
                                                    "A", // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_RENAME_DOTS:
                    contents[index] = new String[] {"Rename...",//"Rename..."
                                                    "N", // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_CONFIRM_REMOVE:
                    contents[index] = new String[] {"Are you sure you want to remove \"{0}\"?",//"Are you sure you want to remove \"{0}\"?"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_NAME_2:
                    contents[index] = new String[] {"Name",//"Name"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_DB2_OBJECTS:
                    contents[index] = new String[] {"DB2 Objects",//"DB2 Objects"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_VIEW_OBJECTS:
                    contents[index] = new String[] {"View Objects",//"View Objects"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_REFRESH:
                    contents[index] = new String[] {"Refresh",//"Refresh"
                                                    "R", // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_STRING_FILTER_2:
                    contents[index] = new String[] {"Filter",//"Filter"
                                                    "F", // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_FILTER_ACTION:
                    contents[index] = new String[] {"Filter...",//"Filter..."
                                                    "F", // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_STRING_CREATE_FILTER_ACTION:
                    contents[index] = new String[] {"Create...",//"Create..."
                                                    "C", // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_STRING_REMOVE_FILTER_ACTION:
                    contents[index] = new String[] {"Remove",//"Remove"
                                                    "R", // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_STRING_FILTER_1:
                    contents[index] = new String[] {"Filter",//"Filter"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LC_RETRIEVE_ALL:
                    contents[index] = new String[] {"Retrieve All",//"Retrieve All"
                                                    null, // Mnemonic
                                                    "VK_R" // Accelerator
                                                   };
                    break;
                 case NVTR_LC_APPLY_FILTER:
                    contents[index] = new String[] {"Apply Filter",//"Apply Filter"
                                                    null, // Mnemonic
                                                    "VK_F" // Accelerator
                                                   };
                    break;
                 case NVTR_LC_NUMBER_OF_ROWS_1:
                    contents[index] = new String[] {"Number of rows:",//"Number of rows:"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_REFRESH_1:
                    contents[index] = new String[] {"Refresh",//"Refresh"
                                                    "R", // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_CONTROL_CENTER_TITLE:
                    contents[index] = new String[] {"Control Center",//"Control Center"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_NAME_3:
                    contents[index] = new String[] {"Name",//"Name"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_RENAME_DASH:
                    contents[index] = new String[] {"Rename - {0}",//"Rename - {0}"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_NEW_NAME:
                    contents[index] = new String[] {"New Name:",//"New Name:"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_LM_NB_OBJ:
                    contents[index] = new String[] {"\"<Number of objects meeting criteria: >\"",//"\"<Number of objects meeting criteria: >\""
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_UNUSED_01:
                    contents[index] = new String[] {"NOT USED",//"NOT USED"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_UNUSED_02:
                    contents[index] = new String[] {"NOT USED",//"NOT USED"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_UNUSED_03:
                    contents[index] = new String[] {"NOT USED",//"NOT USED"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_UNUSED_04:
                    contents[index] = new String[] {"NOT USED",//"NOT USED"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_UNUSED_05:
                    contents[index] = new String[] {"NOT USED",//"NOT USED"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_UNUSED_06:
                    contents[index] = new String[] {"NOT USED",//"NOT USED"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_UNUSED_07:
                    contents[index] = new String[] {"NOT USED",//"NOT USED"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_UNUSED_08:
                    contents[index] = new String[] {"NOT USED",//"NOT USED"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_UNUSED_09:
                    contents[index] = new String[] {"NOT USED",//"NOT USED"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                 case NVTR_UNUSED_10:
                    contents[index] = new String[] {"NOT USED",//"NOT USED"
                                                    null, // Mnemonic
                                                    null // Accelerator
                                                   };
                    break;
                default:
                    break;
            }
        }
        return contents[index];
    }

    public Object handleGetObject(String key) {
        init();
        return getContents(Integer.parseInt(key))[0];
    }

    public static String getString(int index) {
        init();
        return (String) bundle.getContents(index)[0];
    }

    public static String getString(int index, Object arg) {
        return get(index, arg);
    }

    public static String getString(int index, Object[] args) {
        return get(index, args);
    }

    public static String get(int index) {
        init();
        return (String) bundle.getContents(index)[0];
    }

    public static String get(int index, Object arg) {
        Object[] args = new Object[1];
        args[0] = arg;
        return get(index, args);
    }

    public static String get(int index, Object[] args) {
        init();
        return java.text.MessageFormat.format((String) bundle.getContents(index)[0], args);
    }

    public static char getMnemonic(int index) {
        init();
        String value = (String) bundle.getContents(index)[1];
        if ((value != null) && (value.length() > 0)) {
            return toUpperCase(value.charAt(0));
        }
        return '\u0001';
    }

    public static int getMnemonicCode(int index) {
        init();
        String value = (String) bundle.getContents(index)[1];
        if ((value != null) && (value.length() > 0)) {
            return toUpperCase(value.charAt(0));
        }
        return KeyEvent.VK_UNDEFINED;
    }

    public static int getAcceleratorCode(int index) {
        init();
        String value = (String) bundle.getContents(index)[2];
        if ((value != null) && (value.length() > 0)) {
            return com.ibm.db2.tools.common.support.AssistManager.getVirtualKeyCode(value);
        }
        return KeyEvent.VK_UNDEFINED;
    }

    public static int getAcceleratorModifierMask(int index) {
        init();
        String value = (String) bundle.getContents(index)[2];
        if ((value != null) && (value.length() > 0)) {
            return com.ibm.db2.tools.common.support.AssistManager.getAcceleratorModifierMask(value);
        }
        return 0;
    }

    public static int getAcceleratorModifierCode(int index) {
        return getAcceleratorModifierMask(index);
    }

}
