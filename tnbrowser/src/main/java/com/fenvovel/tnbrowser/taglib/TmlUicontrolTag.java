package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.Constants;
import com.fenvovel.tnbrowser.util.ProtocolConstant;
import com.fenvovel.tnbrowser.util.Util;
import com.televigation.log.TVCategory;

import java.util.HashMap;

/**
 * <p>
 * Define Uicontrol Tag.
 * </p>
 */
public class TmlUicontrolTag extends TmlBaseTag
{

    /** Define logger */
    protected static TVCategory logger = TVCategory.getInstance(TmlUicontrolTag.class);

    /** The constant to show there has no value set for certain parameter. */
    public static final long NO_VALUE_SET = -1234L;

    /** Define the position of UI attribute key in the uicontrol subnode. */
    public static final int UIATTRIBUTE_KEY_MSG_POS = 0;

    /** Define the position of UI attribute value in the uicontrol subnode. */
    public static final int UIATTRIBUTE_VALUE_MSG_POS = 1;

    /** The value of the tag attribute "x". */
    public static final String X_STRING = "x";

    /** The value of the tag attribute "y". */
    public static final String Y_STRING = "y";

    /** The value of the tag attribute "width". */
    public static final String WIDTH_STRING = "width";

    /** The value of the tag attribute "height". */
    public static final String HEIGHT_STRING = "height";

    /** The x coordinate of the displayed field */
    private long x;

    /** The y coordinate of the displayed field */
    private long y;

    /** The width of the displayed field */
    private long width;

    /** The height of the displayed field */
    private long height;

    /**
     * <p>
     * The default constructor.
     * </p>
     */
    public TmlUicontrolTag()
    {
        super();
        // The uicontrol node type.
        type = ProtocolConstant.TYPE_UICONTROL;
        // NO_VALUE_SET marks a geometry field that no child attribute has supplied.
        x = NO_VALUE_SET;
        y = NO_VALUE_SET;
        width = NO_VALUE_SET;
        height = NO_VALUE_SET;
    }

    /**
     * <p>
     * Overwrite the getTxNode function from <code>TmlBaseTag</code>. Define a TxNode of this uicontrol tag.
     * </p>
     * 
     * @return An <code>TxNode</code> represent this tag, which contain uicontrol type value and child componentsNodes
     * inside.
     */
    public TxNode getTxNode()
    {
        componentNode = new TxNode();
        componentNode.addValue(type);
        componentNode.addMsg(id);

        // The external attribute map must be in the page context, because its browser version
        // decides which layout is sent.
        HashMap extAttr = (HashMap) pageContext.getAttribute("com.fenvovel.pagecontext.externalatt");
        String browserVer = (String) extAttr.get(Constants.KEY_ATTRIBUTE_BROWSER_VERSION);

        TxNode txNode = null;
        if (componentsTxNodeArray != null && componentsTxNodeArray.size() > 0)
        {
            for (int i = 0; i < componentsTxNodeArray.size(); i++)
            {
                txNode = (TxNode) componentsTxNodeArray.get(i);
                // Children that are not UI attributes are dropped.
                if (txNode != null)
                {
                    // Only uicontrol_attribute child nodes are kept.
                    if (txNode.getValuesCount() > 0 && txNode.valueAt(0) == ProtocolConstant.TYPE_UIATTRIBUTE)
                    {
                        // From version 1.2, x, y, width and height attributes that have a value
                        // are moved into fields and not forwarded as children. A value that fails
                        // to parse is logged, leaves its field unchanged, and is still not
                        // forwarded. Keys are compared case-insensitively, and a later duplicate
                        // overrides an earlier one.
                        if (Util.compareVersion(browserVer, "1.2") >= 0)
                        {
                            // The uicontrol_attribute is supported by the browser with
                            // version 1.2 and later.
                            String key = txNode.msgAt(UIATTRIBUTE_KEY_MSG_POS);
                            if (key != null)
                            {
                                if (key.equalsIgnoreCase(X_STRING))
                                {
                                    String value = txNode.msgAt(UIATTRIBUTE_VALUE_MSG_POS);
                                    if (value != null)
                                    {
                                        try
                                        {
                                            x = Long.parseLong(value);
                                        }
                                        catch (NumberFormatException ex)
                                        {
                                            logger.error("TmlUicontrolTag.getTxNode", ex);
                                        }
                                        continue;
                                    }
                                }
                                else if (key.equalsIgnoreCase(Y_STRING))
                                {
                                    String value = txNode.msgAt(UIATTRIBUTE_VALUE_MSG_POS);
                                    if (value != null)
                                    {
                                        try
                                        {
                                            y = Long.parseLong(value);
                                        }
                                        catch (NumberFormatException ex)
                                        {
                                            logger.error("TmlUicontrolTag.getTxNode", ex);
                                        }
                                        continue;
                                    }
                                }
                                else if (key.equalsIgnoreCase(WIDTH_STRING))
                                {
                                    String value = txNode.msgAt(UIATTRIBUTE_VALUE_MSG_POS);
                                    if (value != null)
                                    {
                                        try
                                        {
                                            width = Long.parseLong(value);
                                        }
                                        catch (NumberFormatException ex)
                                        {
                                            logger.error("TmlUicontrolTag.getTxNode", ex);
                                        }
                                        continue;
                                    }
                                }
                                else if (key.equalsIgnoreCase(HEIGHT_STRING))
                                {
                                    String value = txNode.msgAt(UIATTRIBUTE_VALUE_MSG_POS);
                                    if (value != null)
                                    {
                                        try
                                        {
                                            height = Long.parseLong(value);
                                        }
                                        catch (NumberFormatException ex)
                                        {
                                            logger.error("TmlUicontrolTag.getTxNode", ex);
                                        }
                                        continue;
                                    }
                                }
                            }
                        }
                        // Other attributes are forwarded unchanged, as are all attributes for
                        // browsers before 1.2.
                        componentNode.addChild(txNode);
                    }
                }
            }
            // Geometry follows the type value only when there was at least one child. For example,
            // a lone x="10" child gives values type, 10, -1234, -1234, -1234 and no children.
            if (Util.compareVersion(browserVer, "1.2") >= 0)
            {
                // Add the x, y, width, height to this ui control node.
                componentNode.addValue(x);
                componentNode.addValue(y);
                componentNode.addValue(width);
                componentNode.addValue(height);
            }
        }
        return componentNode;
    }

    /**
     * <p>
     * Clean the properties of this tag, and call the clean method in the parent tag.
     * </p>
     */
    public void clean()
    {
        // Reset before super.clean(); otherwise parsed geometry would carry into the next use of
        // this instance.
        x = NO_VALUE_SET;
        y = NO_VALUE_SET;
        width = NO_VALUE_SET;
        height = NO_VALUE_SET;
        super.clean();
    }

}
