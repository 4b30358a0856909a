/*
 * Shared string and number keys for the browser server: request, attribute and parameter names,
 * processing result codes, and folder, file-extension and image-name pieces. Each value is a
 * constant field of an interface, so every class that implements or imports it reads the same
 * values.
 */
package com.fenvovel.tnbrowser.util;

public interface Constants
{
    /**
     * Boxed with new Integer, so each is its own object. Compare with equals, because == against
     * Integer.valueOf(0) or an autoboxed 0 is false.
     */
    public static final Integer STATUS_SEARCH_BY_KEYWORD = new Integer(0);
    public static final Integer STATUS_SEARCH_BY_CATEGORY = new Integer(1);
    public static final String MAIN_PAGE_QUERY = "*";
    public static final String MAIN_PAGE = "default.jsp";
    /**
     * The leading empty string makes + build a String. Without it the three chars would be added
     * as ints, giving 480. The result is three characters of code 160, so its length is 3.
     */
    public static final String SPACE = "" + ((char) 160) + ((char) 160)
            + ((char) 160);

    /**
     * Zero means success and the other outcomes are negative, so a check for < 0 catches both
     * PROCESS_ERROR and PROCESS_SKIP.
     */
    public static final int PROCESS_OK = 0;
    public static final int PROCESS_ERROR = -1;
    // finish without rewriting
    public static final int PROCESS_SKIP = -2;
    // client version number
    public static final String CLIENT_VERSION_ONE = "1.0";
    public static final String KEY_ACTION_PAGE_SCOPE = "com.fenvovel.browser.action.parameters.page_scope";
    public static final String KEY_ACTION_REQUEST_SCOPE = "com.fenvovel.browser.action.parameters.request_scope";
    public static final String KEY_ACTION_BEAN_DATA_POOL = "com.fenvovel.browser.action.parameters.bean_data_pool";
    /**
     * Every client-identity parameter key below starts with the MandatoryData:: prefix, followed
     * by the field name.
     */
    public static final String KEY_PARAMETER_USER_ACCOUNT = "MandatoryData::account";
    public static final String KEY_PARAMETER_USER_PIN = "MandatoryData::pin";
    public static final String KEY_PARAMETER_USER_ID = "MandatoryData::userid";
    public static final String KEY_PARAMETER_CLIENT_CARRIER = "MandatoryData::carrier";
    public static final String KEY_PARAMETER_CLIENT_PLATFORM = "MandatoryData::platform";
    public static final String KEY_PARAMETER_CLIENT_VERSION = "MandatoryData::version";
    public static final String KEY_PARAMETER_CLIENT_DEVICE = "MandatoryData::device";
    public static final String KEY_PARAMETER_CLIENT_BUILD_NUM = "MandatoryData::client_build_number";
    public static final String KEY_PARAMETER_SHARE_DATA = "allSharedData";
    public static final String KEY_PARAMETER_BEAN_DATA = "allBeandata";
    public static final String KEY_PARAMETER_TEMP_IMAGE = "tempImage";
    // key of the txnode version in attribute
    public static final String KEY_ATTRIBUTE_TXNODE_VERSION = "TN TxNode version";
    public static final String KEY_ATTRIBUTE_BROWSER_VERSION = "BROWSER_VERSION";
    public static final String KEY_ATTRIBUTE_APPLICATION_PATH = "APPLICATION_PATH";
    // Attribute for query request
    public static final String KEY_ATTRIBUTE_QUERY = "attribute_query";
    public static final String KEY_ATTRIBUTE_INPUT_PARAMETER = "parameter from client";
    public static final String KEY_ATTRIBUTE_OUTPUT_PARAMETER = "parameter for client";
    public static final String KEY_NEED_COMPRESS = "parameter for client Script Compress";
    public static final String KEY_SCRIPT_TYPE = "parameter to define the script type lua or fscript";
    public static final String KEY_SCRIPT_TYPE_LUA = "lua";
    public static final String KEY_SCRIPT_TYPE_FSCRIPT = "fscript";

    // Attribute for prefetch request
    public static final String PREFETCH_INCLUDE = "prefetch_included";
    public static final String PREFETCH_PAGE = "prefetch_page";
    public static final String PREFETCH_URL_BASE = "prefetch_url_base";
    public static final String PREFETCH_URL_QUERY = "prefetch_url_query";
    // Configuration Folder with Name
    public static final String CONFIG_FOLDER = "WEB-INF/config";
    /**
     * The extensions include their leading dot, so appending one to a base name needs no
     * separator.
     */
    public static final String CONFIG_EXT = ".conf";
    // Folder for all the resources
    public static final String RESOURCE_FOLDER = "resources";
    public static final String IMAGES_FOLDER = "images";
    // String list related resource under resource folder
    public static final String STRING_LIST = "stringlist";
    public static final String STRING_LIST_EXT = ".properties";
    // Image list related resource under image folder
    public static final String IMAGE_MAPPING = "image_mapping";
    public static final String IMAGE_MAPPING_EXT = ".properties";

    public static final String LAYOUT_EXTENSION = ".layout";
    // Configuraton element of the configuration file
    public static final String KEY_CONFIG_APPLICATION = "AppPath";
    public static final String KEY_CONFIG_RESOURCE = "ResourcePath";
    // Default configuration file
    public static final String DEFAULT_CONFIG_FILE = "default";
    // Key of local bean clientInfo
    public static final String CLIENT_INFO = "TNB_ClientInfo";

    // key of page layout
    public static final String KEY_ATTRIBUTE_PAGE_LAYOUT = "JSP Page Layout Information";

    // Response TxNode, it's used to communicate among the different classes
    public static final String KEY_ATTRIBUTE_RESPONSE_TXNODE = "RESPONSE_TXNODE";
    /**
     * This lower-case prefix tempimage differs from the camel-case parameter key tempImage above.
     * String comparison is case-sensitive, so the two never match each other.
     */
    public static final String TEMP_IMAGE_PRE = "tempimage";
    /**
     * Regular expression for a dot followed by png in any letter case, so .png, .PNG and .PnG all
     * match. It is not anchored: matches() needs the whole input to be just that suffix, while
     * find() locates it anywhere in the input.
     */
    public static final String IMAGE_FILE_POSTFIX_PATTERN = "\\.[pP][nN][gG]";
    public static final String IMAGE_FILE_EXT = ".png";

    public static final String CONNECT_CHAR = "_";

}
