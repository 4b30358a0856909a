/*
 * Shared base for the markup tags. It holds the layout, flag and font state that attribute setters
 * fill in, turns that state into TxNode values for the client, and collects the nodes of child
 * tags. Subclasses build a new componentNode in getTxNode and can start it with one of the
 * add...ToNode helpers so the header values come first. When an element ends, doEndTag hands the
 * node to the parent tag through addSubComponent and then calls clean. setPageContext also calls
 * clean, so each tag starts from the defaults. Lookups of the root tag, the output mode and the
 * parameters go through the page context.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.page.PageContext;
import com.fenvovel.tnbrowser.tag.BodyTagSupport;
import com.fenvovel.tnbrowser.util.Constants;
import com.fenvovel.tnbrowser.util.ProtocolConstant;
import com.fenvovel.tnbrowser.util.Util;
import com.televigation.log.TVCategory;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * <UL>
 * <LI> Base class for all other TML Tag </LI>
 * <LI> Defined some auxiliary temporary fields to facilitate the creation of specific TxNode binary data. </LI>
 * </UL>
 */
public abstract class TmlBaseTag extends BodyTagSupport {

    /**
     * These are bits of commonFlags, and only FLAGS_IS_VISIBLE is set by default.
     */
    public static final int FLAGS_IS_FOCUSABLE = 0x01;
    public static final int FLAGS_GET_FOCUS = 0x02;
    public static final int FLAGS_IS_VISIBLE = 0x04;
    private static final int DEFAULT_FONT_SIZE = 14;

    /**
     * These are page context attribute keys; isOutputXML reads the value stored under
     * KEY_ATTRIBUTE_OUTPUT_MODE.
     */
    public final static String KEY_ATTRIBUTE_OUT = "TNB_Output";
    public final static String KEY_ATTRIBUTE_OUTPUT_MODE = "TNB_OutputMode";
    public final static String KEY_ATTRIBUTE_ROOTTAG = "tml root tag";
    public static final String XML_MODE = "XML";
    public static final String BINARY_MODE = "TxNode";

    /**
     * Style bits live in the upper 16 bits of fontSize and the size lives in the lower 16 bits.
     * When FLAG_FONT_SYSTEM is set, the lower bits hold one of the FONT_SYSTEM_*_SIZE codes
     * instead of a size from setFontSize.
     */
    public static final int FLAG_FONT_BOLD = 0x10000;
    public static final int FLAG_FONT_UNDERLINE = 0x20000;
    public static final int FLAG_FONT_ITALIC = 0x40000;
    public static final int FLAG_FONT_SYSTEM = 0x80000;

    public static final String FONT_BOLD_DESC = "bold";
    public static final String FONT_UNDERLINE_DESC = "underline";
    public static final String FONT_ITALIC_DESC = "italic";
    public static final String FONT_SYSTEM_DESC = "system";
    public static final String FONT_SYSTEM_SMALL_DESC = "system_small";
    public static final String FONT_SYSTEM_MEDIA_DESC = "system_median";
    public static final String FONT_SYSTEM_LARGE_DESC = "system_large";
    public static final String FONT_SYSTEM_HUGE_DESC = "system_huge";

    public static final int FONT_SYSTEM_SIZE = 0;
    public static final int FONT_SYSTEM_SMALL_SIZE = 1;
    public static final int FONT_SYSTEM_MEDIAN_SIZE = 2;
    public static final int FONT_SYSTEM_LARGE_SIZE = 3;
    public static final int FONT_SYSTEM_HUGE_SIZE = 4;

    public static final String undefinedString = "[undefined string]";
    protected static TVCategory logger = TVCategory.getInstance(TmlBaseTag.class);
    protected int type = -1;
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    protected int commonFlags = FLAGS_IS_VISIBLE;
    /**
     * Packed size and style. Bold at size 14, for example, reads as FLAG_FONT_BOLD | 14.
     */
    protected int fontSize = DEFAULT_FONT_SIZE;
    /**
     * The node that getTxNode builds. The add...ToNode helpers write into it, so it must be
     * created before they are called.
     */
    protected TxNode componentNode;

    protected Vector menuRefs = null;

    protected String fontWeight;

    protected String name = "";
    protected String id = "";

    /**
     * TxNodes handed up through addBeanData. clean empties the list in place rather than replacing
     * it.
     */
    protected ArrayList beans = new ArrayList();

    /**
     * Child component nodes gathered by addSubComponent. The list is created on first use and
     * emptied by clean.
     */
    protected ArrayList componentsTxNodeArray;
    private static final String KEYWORD_START = "$(";
    private static final String KEYWORD_END = ")";

    public void setPageContext(PageContext pageContext) {
        super.setPageContext(pageContext);
        // Resets all fields to their defaults whenever a new page context is set.
        clean();
    }

    /**
     * default implementation: clears the buffered body content
    */
    public int doAfterBody() {
        if (bodyContent != null) {
            bodyContent.clearBody();
        }
        return 2;
    }

    /**
     * @param visible The isVisable to set.
     */
    public void setVisible(boolean visible) {
        if (visible) {
            commonFlags |= FLAGS_IS_VISIBLE;
        } else {
            commonFlags &= ~FLAGS_IS_VISIBLE;
        }
    }

    public void setFontSize(int fontSize) {
        // A size is taken only when it is positive and only while no system font is chosen.
        // Masking with 0xffff0000 keeps the style bits and clears the old size, so bold at 14
        // becomes bold at 12 after setFontSize(12).
        if (fontSize > 0 && ((this.fontSize & FLAG_FONT_SYSTEM) == 0)) {
            // here to clear the font size flag
            this.fontSize &= 0xffff0000;
            // here, we set the fontsize
            this.fontSize |= fontSize;
        }
    }

    /**
     * @param fontWeight
     */
    public void setFontWeight(String fontWeight) {
        this.fontWeight = fontWeight;
        if (fontWeight.equals("")) {
            return;
        }

        String temp;
        // Each "|"-separated token is compared without regard to case. Bold, underline and italic
        // each add their bit and move on to the next token.
        StringTokenizer st = new StringTokenizer(fontWeight, "|");
        while (st.hasMoreTokens()) {
            temp = st.nextToken().trim();

            if (temp.equalsIgnoreCase(FONT_BOLD_DESC)) {
                fontSize |= FLAG_FONT_BOLD;
                continue;
            }

            if (temp.equalsIgnoreCase(FONT_UNDERLINE_DESC)) {
                fontSize |= FLAG_FONT_UNDERLINE;
                continue;
            }

            if (temp.equalsIgnoreCase(FONT_ITALIC_DESC)) {
                fontSize |= FLAG_FONT_ITALIC;
                continue;
            }

            // default set at system
            fontSize |= FLAG_FONT_SYSTEM;

            int tempSize = FONT_SYSTEM_MEDIAN_SIZE;   // default is system_median
            if (temp.equalsIgnoreCase(FONT_SYSTEM_SMALL_DESC)) {
                tempSize = FONT_SYSTEM_SMALL_SIZE;
            } else if (temp.equalsIgnoreCase(FONT_SYSTEM_LARGE_DESC)) {
                tempSize = FONT_SYSTEM_LARGE_SIZE;
            } else if (temp.equalsIgnoreCase(FONT_SYSTEM_HUGE_DESC)) {
                tempSize = FONT_SYSTEM_HUGE_SIZE;
            }
            // clear the system_* flag
            fontSize &= 0xffff0000;
            fontSize |= tempSize;
        }
    }

    /**
     * Each focus setter sets or clears a single bit of commonFlags and leaves the other bits
     * alone.
     */
    public void setGetFocus(boolean getFocus) {
        if (getFocus) {
            commonFlags |= FLAGS_GET_FOCUS;
        } else {
            commonFlags &= ~FLAGS_GET_FOCUS;
        }
    }

    public void setIsFocusable(boolean isFocusable) {
        if (isFocusable) {
            commonFlags |= FLAGS_IS_FOCUSABLE;
        } else {
            commonFlags &= ~FLAGS_IS_FOCUSABLE;
        }
    }

    /**
     * @return Returns the height.
     */
    public int getHeight() {
        return height;
    }

    /**
     * @param height The height to set.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * @return Returns the width.
     */
    public int getWidth() {
        return width;
    }

    /**
     * @param width The width to set.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * @return Returns the x.
     */
    public int getX() {
        return x;
    }

    /**
     * @param x The x to set.
     */
    public void setX(int x) {
        this.x = x;
    }

    /**
     * @return Returns the y.
     */
    public int getY() {
        return y;
    }

    /**
     * @param y The y to set.
     */
    public void setY(int y) {
        this.y = y;
    }

    public void addBeanData(TxNode node) {
        if (beans == null) {
            beans = new ArrayList();
        }
        // A null node is ignored, and the list is recreated whenever it is null.
        if (node != null) {
            beans.add(node);
        }
    }

    /**
     * add the common parameter to TxNode
     */
    protected boolean addCommonParameterToNodeWithFontInfo() {
        // Writes the header only into an existing node that has no values yet, so a second call
        // returns false and leaves the node unchanged. The value order is type, x, y, width,
        // height, flags and font size, with id as the first message.
        if (componentNode == null || componentNode.getValuesCount() != 0) {
            return false;
        }
        componentNode.addValue(type);
        componentNode.addValue(x);
        componentNode.addValue(y);
        componentNode.addValue(width);
        componentNode.addValue(height);
        componentNode.addValue(commonFlags);
        componentNode.addValue(fontSize);
        componentNode.addMsg(id);
        return true;
    }

    /**
     * add the common parameter to TxNode
     */
    protected boolean addCommonParameterToNode() {
        // Same as the font variant but without fontSize, so a reader of this node must not expect
        // a font value after the flags.
        if (componentNode == null || componentNode.getValuesCount() != 0) {
            return false;
        }
        componentNode.addValue(type);
        componentNode.addValue(x);
        componentNode.addValue(y);
        componentNode.addValue(width);
        componentNode.addValue(height);
        componentNode.addValue(commonFlags);
        componentNode.addMsg(id);
        return true;
    }


    /**
      * add the basic parameter to TxNode
      */
    protected boolean addBasicParameterToNode() {
        // The shortest header: type and geometry only, with no flags or font, then id as the first
        // message.
        if (componentNode == null || componentNode.getValuesCount() != 0) {
            return false;
        }

        componentNode.addValue(type);
        componentNode.addValue(x);
        componentNode.addValue(y);
        componentNode.addValue(width);
        componentNode.addValue(height);
        componentNode.addMsg(id);
        return true;
    }

    /**
     * Menu references are kept in the order they were added, and getActionsNode later turns them
     * into an actions node.
     */
    public void addMenuRef(String menuRef) {
        if (menuRefs == null) {
            menuRefs = new Vector();
        }
        menuRefs.add(menuRef);
    }

    protected boolean isOutputXML() {
        // Output is XML only when the page context attribute equals XML_MODE exactly, so a missing
        // attribute means TxNode output.
        String outputMode = (String) pageContext.getAttribute(KEY_ATTRIBUTE_OUTPUT_MODE);
        return (XML_MODE.equals(outputMode));
    }

    public int doStartTag() {
        if (isOutputXML()) {
            return 0;
        } else {
            return 4;
        }
    }

    public int doEndTag() {
        // The parent must be a TmlBaseTag, or the cast fails. A tag with no parent only resets.
        TmlBaseTag parentTag = (TmlBaseTag) getParent();
        if (parentTag != null) {
            parentTag.addSubComponent(getTxNode());
        }
        clean();
        return 1;
    }

    public void addSubComponent(TxNode control) {
        // Nodes with no values are skipped, so a tag whose getTxNode returns null or an unfilled
        // node adds nothing to its parent.
        if (control == null || control.getValuesCount() == 0) {
            return;
        }

        if (componentsTxNodeArray == null) {
            componentsTxNodeArray = new ArrayList();
        }
        componentsTxNodeArray.add(control);
    }

    /**
     * get base elements of current object
    */
    public String getBaseAttributes() {
        // With all geometry at zero this yields x="0" y="0" width="0" height="0" followed by a
        // trailing space.
        StringBuffer buf = new StringBuffer(30);
        buf.append("x=\"");
        buf.append(x);
        buf.append("\" y=\"");
        buf.append(y);
        buf.append("\" width=\"");
        buf.append(width);
        buf.append("\" height=\"");
        buf.append(height);
        buf.append("\" ");
        return buf.toString();
    }


    /**
     * return TmlRootTag ancestor
     */
    public TmlRootTag getRootTag() {
        // Searches the enclosing tags for a TmlRootTag. Action items, beans and menu nodes are
        // registered and looked up through that tag.
        return (TmlRootTag) findAncestorWithClass(this, TmlRootTag.class);
    }

    /**
     * get element from the parameters sent to the client
     */
    public Object getOutputParameter(String key) {
        // Both parameter lookups return null when the page context holds no table or when the key
        // is absent.
        Hashtable parameterSet = (Hashtable) pageContext
            .getAttribute(Constants.KEY_ATTRIBUTE_OUTPUT_PARAMETER);
        if (parameterSet == null) {
            return null;
        }
        return parameterSet.get(key);
    }

    /**
     * get element from the parameters received from the client
     */
    public Object getInputParameter(String key) {
        Hashtable parameterSet = (Hashtable) pageContext
            .getAttribute(Constants.KEY_ATTRIBUTE_INPUT_PARAMETER);
        if (null == parameterSet) {
            return null;
        }
        return parameterSet.get(key);
    }

    abstract public TxNode getTxNode();

    public void clean() {
        // type is left as it is because subclasses fix it in their constructors. The lists are
        // emptied in place, while menuRefs is dropped.
        fontSize = DEFAULT_FONT_SIZE;
        x = 0;
        y = 0;
        width = 0;
        height = 0;
        commonFlags = FLAGS_IS_VISIBLE;
        componentNode = null;
        fontWeight = null;
        menuRefs = null;
        if (null != componentsTxNodeArray) {
            componentsTxNodeArray.clear();
        }
        if (beans != null) {
            beans.clear();
        }
        name = "";
        id = "";
    }

    protected int parseColor(String colorString) {
        int color = 0;
        // A leading "#" means hex, so "#FF0000" gives 0xFF0000, and a bad hex string is logged and
        // yields 0. Other strings are looked up in lower case in COLOR_MAP, and an unknown name
        // also yields 0.
        if (colorString.startsWith("#")) {
            colorString = colorString.replaceFirst("#", "");
            try {
                color = Integer.parseInt(colorString, 16);
            } catch (NumberFormatException e) {
                logger.error("TmlBaseTag.parseColor failed", e);
            }
        } else {
            Integer value = (Integer) ProtocolConstant.COLOR_MAP.get(colorString.toLowerCase());
            if (null != value) {
                color = value.intValue();
            }
        }
        return color;
    }

    protected TxNode getActionsNode() {
        TxNode actionNode = null;
        // Returns null when no menu references were added. Otherwise it expects the page context
        // to hold the external attribute map.
        if (menuRefs != null) {
            HashMap externalAttributes = (HashMap) pageContext
                .getAttribute("com.fenvovel.pagecontext.externalatt");
            String browserVersion = (String) externalAttributes
                .get(Constants.KEY_ATTRIBUTE_BROWSER_VERSION);
            actionNode = new TxNode();
            // newer browsers get menu references by name, older ones the menu nodes themselves
            if (browserVersion != null && Util.compareVersion(browserVersion, Constants.CLIENT_VERSION_ONE) >= 0) {
                actionNode.addValue(ProtocolConstant.TYPE_BROWSER_ACTION);
            } else {
                actionNode.addValue(ProtocolConstant.TYPE_MENU);
            }
            for (int i = 0; i < menuRefs.size(); i++) {
                if (browserVersion != null && Util.compareVersion(browserVersion, Constants.CLIENT_VERSION_ONE) >= 0) {
                    actionNode.addMsg((String) menuRefs.get(i));
                } else {
                    // For older clients each reference is resolved to a menu node through the root
                    // tag. A reference the root cannot resolve is skipped, so the node can end up
                    // with no children.
                    TxNode menuItemNode = getRootTag().getMenuNode((String) menuRefs.get(i));
                    if (menuItemNode != null) {
                        actionNode.addChild(menuItemNode);
                    }
                }
            }
        }
        return actionNode;
    }

    /**
     * @param name The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param id The id to set.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * get all the "user define" attributes of specified tag.
    */
    public TxNode getCustomizedAttributes() {
        // Gathers user-defined attributes as "key=value" messages. It takes every value set on the
        // tag first, then every buffered child whose first value is TYPE_PARAM, using that child's
        // first two messages as key and value.
        boolean hasCustomizedAttributes = false;
        TxNode result = new TxNode();

        Enumeration values = getValues();
        String key = null, value = null;

        while (values.hasMoreElements()) {
            key = values.nextElement().toString();
            value = (String) getValue(key);

            result.addMsg(key + "=" + value);
            hasCustomizedAttributes = true;
        }

        if (componentsTxNodeArray != null) {
            for (int i = 0; i < componentsTxNodeArray.size(); i++) {
                TxNode child = (TxNode) componentsTxNodeArray.get(i);

                if (child != null && child.getValuesCount() > 0) {
                    if (child.valueAt(0) == ProtocolConstant.TYPE_PARAM) {
                        key = child.msgAt(0);
                        value = child.msgAt(1);

                        result.addMsg(key + "=" + value);
                        hasCustomizedAttributes = true;
                    }
                }
            }
        }

        // TYPE_CUSTOMIZED_ATTRIBUTE is added last, so it is the node's only value. When nothing is
        // found the method returns null instead of an empty node. For example, a param child with
        // messages "lang" and "en" adds "lang=en".
        if (hasCustomizedAttributes) {
            result.addValue(ProtocolConstant.TYPE_CUSTOMIZED_ATTRIBUTE);
            return result;
        } else {
            return null;
        }
    }

}
