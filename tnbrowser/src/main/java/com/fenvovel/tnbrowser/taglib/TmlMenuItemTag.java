/*
 * Collects a menu item's name, text, click and shortcut strings, target page, trigger keys and an
 * optional referenced action, and on the end tag registers the built node with the root tag under
 * the item's name before resetting itself. The node carries the descriptive strings as messages
 * and one child holding the action type, trigger mask, page URL, progress text, any output
 * parameters bound to the name and user beans, followed by the referenced action node when one was
 * found.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.taglib.util.Util;
import com.fenvovel.tnbrowser.util.Constants;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

public class TmlMenuItemTag extends TmlBaseTag {

    private static final long serialVersionUID = 1L;

    private String name = ""; // absolute menu name
    /**
     * 1 while no page URL is in effect, switched to 0 by setPageURL when a URL is resolved.
     */
    private int actionType = 1;

    private String pageURL = "";
    private String progressBarText = "";
    private String text = "";
    private String onClick = "";
    private String shortCut = "";

    private TxNode action = null;
    /**
     * Bit mask of trigger events, built by setTrigger.
     */
    private int triggerEvent = ProtocolConstant.TRIGGER_EVENT_DEFAULT;

    /**
     * Names accepted in the trigger attribute, matched without regard to case.
     */
    public final static String EVENT_KEY_TRACKBALL_CLICK = "TRACKBALL_CLICK";
    public final static String EVENT_KEY_MENU = "KEY_MENU";
    public final static String EVENT_KEY_LEFT = "KEY_LEFT";
    public final static String EVENT_KEY_RIGHT = "KEY_RIGHT";
    public final static String EVENT_KEY_UP = "KEY_UP";
    public final static String EVENT_KEY_DOWN = "KEY_DOWN";
    public final static String EVENT_USER_LAST_INDEX = "EVENT_LAST_INDEX";

    public final static String EVENT_KEY_CONTEXT_MENU = "KEY_CONTEXT_MENU";

    public TmlMenuItemTag() {
        type = ProtocolConstant.TYPE_MENUITEM;
    }

    public void setName(String name) {
        this.name = name.trim();
    }

    public void setProgressBarText(String pbt) {
        this.progressBarText = pbt;
    }

    /**
     * A blank reference leaves any earlier action in place; otherwise the action node is looked up
     * on the root tag by the trimmed reference.
     */
    public void setActionRef(String actionRef) {
        actionRef = actionRef.trim();
        if (actionRef.length() != 0) {
            action = getRootTag().getActionNode(actionRef);
        }
    }

    /**
     * A non-empty URL is resolved against the application path from the page context's
     * external-attributes map and switches actionType to 0; a blank URL sets pageURL to null and
     * leaves actionType as it was.
     */
    public void setPageURL(String url) {
        url = url.trim();
        if (url.length() != 0) {
            HashMap externalAttributes =
                    (HashMap) pageContext
                            .getAttribute("com.fenvovel.pagecontext.externalatt");
            String appPath =
                    (String) externalAttributes.get(Constants.KEY_ATTRIBUTE_APPLICATION_PATH);
            this.pageURL = Util.generateUrl(url, appPath);
            this.actionType = 0;
        } else {
            pageURL = null;
        }

        // If resolution produced an empty string, actionType goes back to 1 as if no page had been
        // given.
        if (pageURL != null && pageURL.length() == 0)
            actionType = 1;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * An empty string leaves the mask unchanged; otherwise the mask is rebuilt from "|"-separated,
     * trimmed tokens and unknown tokens add nothing, so "KEY_MENU | key_left" yields the KEY_MENU
     * and KEY_LEFT bits together.
     */
    public void setTrigger(String trigger) {
        if (trigger.length() > 0) {
            StringTokenizer st = new StringTokenizer(trigger, "|");
            triggerEvent = 0;
            while (st.hasMoreTokens()) {
                String temp = st.nextToken().trim();
                if (temp.equalsIgnoreCase(EVENT_KEY_TRACKBALL_CLICK))
                    triggerEvent = triggerEvent | ProtocolConstant.TRIGGER_EVENT_KEY_CLICK;
                else if (temp.equalsIgnoreCase(EVENT_KEY_MENU))
                    triggerEvent = triggerEvent | ProtocolConstant.TRIGGER_EVENT_KEY_MENU;
                else if (temp.equalsIgnoreCase(EVENT_KEY_LEFT))
                    triggerEvent = triggerEvent | ProtocolConstant.TRIGGER_EVENT_KEY_LEFT;
                else if (temp.equalsIgnoreCase(EVENT_KEY_RIGHT))
                    triggerEvent = triggerEvent | ProtocolConstant.TRIGGER_EVENT_KEY_RIGHT;
                else if (temp.equalsIgnoreCase(EVENT_KEY_DOWN))
                    triggerEvent = triggerEvent | ProtocolConstant.TRIGGER_EVENT_KEY_DOWN;
                else if (temp.equalsIgnoreCase(EVENT_KEY_UP))
                    triggerEvent = triggerEvent | ProtocolConstant.TRIGGER_EVENT_KEY_UP;
                else if (temp.equalsIgnoreCase(EVENT_USER_LAST_INDEX))
                    triggerEvent = triggerEvent | ProtocolConstant.TRIGGER_EVENT_USER_LAST_INDEX;
                else if (temp.equalsIgnoreCase(EVENT_KEY_CONTEXT_MENU))
                    triggerEvent = triggerEvent | ProtocolConstant.TRIGGER_EVENT_KEY_CONTEXT_MENU;
            }

            // When no token matched, the default trigger replaces the empty mask.
            if (0 == triggerEvent)
                triggerEvent = ProtocolConstant.TRIGGER_EVENT_DEFAULT;
        }
    }

    /**
     * Registers the node under the menu name on the root tag, then clears the fields so the same
     * tag instance can serve the next menu item.
     */
    public int doEndTag() {
        TxNode node = getTxNode();
        getRootTag().addMenuItem(name, node);

        clean();
        return 1;
    }

    /**
     * Builds a fresh node on each call; the order of values, messages and children fixes where
     * each entry sits in the node.
     */
    public TxNode getTxNode() {
        TxNode node = new TxNode();
        node.addValue(this.type);

        // menu name
        node.addMsg(name);

        // add text to node
        node.addMsg(text);

        // add onclick reference
        node.addMsg(onClick);
        
        // add short cut
        node.addMsg(shortCut);

        // action values
        TxNode child0 = new TxNode();
        child0.addValue(actionType);
        child0.addValue(triggerEvent);

        // add page url
        child0.addMsg(pageURL);
        child0.addMsg(progressBarText);

        // add output parameter nodes bound to this menu item
        Vector parameters = (Vector) getOutputParameter(name);
        if (null != parameters) {
            for (int i = 0; i < parameters.size(); i++) {
                TxNode p = (TxNode) parameters.get(i);
                if (null != p) {
                    child0.addChild(p);
                }
            }
        }

        // add user defined beans to menu item
        if (beans != null && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {
                TxNode p = (TxNode) beans.get(i);
                if (null != p) {
                    child0.addChild(p);
                }
            }
        }

        node.addChild(child0);

        // associated action node is defined
        if (action != null) {
            // The node found by setActionRef is attached last, after the action-values child.
            node.addChild(action);
        }

        return node;
    }

    /**
     * Resets the superclass and every field to its initial value, including the default trigger
     * and the referenced action.
     */
    public void clean() {
        super.clean();
        name = "";
        actionType = 1;
        pageURL = "";
        progressBarText = "";
        text = "";
        onClick = "";
        shortCut = "";

        action = null;
        triggerEvent = ProtocolConstant.TRIGGER_EVENT_DEFAULT;
    }

    public void setOnClick(String onClick) {
        this.onClick = onClick;
    }

    public void setShortCut(String sc) {
        shortCut = sc;
    }
}
