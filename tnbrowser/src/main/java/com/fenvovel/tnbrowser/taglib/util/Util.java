package com.fenvovel.tnbrowser.taglib.util;

import com.televigation.log.TVCategory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Utility class for some tag information.
 */
public class Util
{
    /** Define logger */
    protected static TVCategory logger = TVCategory.getInstance(Util.class);

    /** Configuration file name */
    private static final String ACTION_PROPERTY = "config/actionmap.property";

    /** Action map property */
    private static Properties actionmap = null;

    /** Root path of application */
    private static String rootPath;
    
    /** Set the root path of application */
    public static void setRootPath(String newRootPath)
    {
        rootPath = newRootPath;
    }
    
    /** Get the root path of application */
    public static String getRootPath()
    {
        return rootPath;
    }

    /**
     * Replaces "/" in the file name with the platform file separator.
     * @param filename file name
     * @return Corrected file name
     */
    public static String translateFilePath(String filename)
    {
        // On platforms whose separator is already '/', the name is returned as given; with '\' as
        // separator, "config/a.txt" becomes "config\a.txt".
        if ( File.separatorChar != '/' )
        {
            return filename.replace('/', File.separatorChar);
        }
        return filename;
    }

    /**
     * <p>
     * Initialize the actionmap Property.
     * </p>
     * 
     * @throws Exception if there is any exception when load the property file.
     */
    public static void init() throws Exception
    {
        // Must run before getActionID, or every lookup yields -1. A missing or unreadable file
        // throws before the assignment, so the previous map stays in place.
        actionmap = initProperties(null, ACTION_PROPERTY);
    }

    /**
     * <p>
     * Load property from file.
     * </p>
     * 
     * @param properties to initialize
     * @param fileName The name of property file.
     * @return The loaded properties.
     * @throws Exception If there is any exception.
     */
    private static Properties initProperties(Properties properties, String fileName) throws Exception
    {
        // A name without a leading '/' is resolved relative to this class's package, so the file
        // is looked up in a config folder under that package.
        InputStream is = Util.class.getResourceAsStream(fileName);
        if (is == null)
        {
            throw (new Exception("Can not find the config file: " + fileName));
        }
        try
        {
            if (properties == null)
            {
                properties = new Properties();
            }
            // Loading into a supplied object keeps its entries; keys read here replace equal ones.
            properties.load(is);
        }
        catch (IOException e)
        {
            logger.error("Util.ininProperties", e);
            throw (e);
        }
        finally
        {
            if (null != is)
            {
                is.close();
            }
        }
        return properties;
    }

    /**
     * <p>
     * Get the Action ID from action name.
     * </p>
     * 
     * @param actionName The action name of action.
     * @return The Action ID of the action.
     */
    public static int getActionID(String actionName)
    {
        // -1 covers an unknown name, a value that is not an integer, and a call before init().
        int actionID = -1;
        try
        {
            String actionIDString = actionmap.getProperty(actionName);
            if (actionIDString != null)
            {
                actionID = Integer.parseInt(actionIDString);
            }
        }
        catch (Exception ex)
        {
            logger.error("Util.getActionID", ex);
            actionID = -1;
        }
        return actionID;
    }

    /**
     * <p>
     * Generate the full URL of the file with the application root path and the url path.
     * <p>
     * Check whether the url start with "http://", "https://" or startwith "{".
     * <ul>
     * <li>If yes, there is no need to add the root path before it.
     * <li>If no, add root path before it
     * </ul>
     * 
     * @param urlPath The partly path of file.
     * @param rootPath The root path of the web application.
     * @return The full URL of the file.
     */
    public static String generateUrl(String urlPath, String rootPath)
    {
        String url;

        if (urlPath.startsWith("http://") || urlPath.startsWith("https://") || urlPath.startsWith("{"))
        {
            url = urlPath;
        }
        else
        {
            url = new StringBuffer().append(rootPath).append(urlPath).toString();
        }

        return url;
    }
}
