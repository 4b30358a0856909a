/*
 * Builds the protocol node for one tab: a fixed run of integer values for type, bounds, font and
 * colors, then id, label and icon messages, optional action and customized-attribute children, and
 * a controls node. Each child component is wrapped in its own tab-control node before it joins the
 * controls node. The icon setter resolves relative paths against the application path kept in the
 * page context.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.taglib.util.Util;
import com.fenvovel.tnbrowser.util.Constants;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

import java.util.HashMap;

public class TmlTabTag extends TmlBaseTag
{

    private static final long serialVersionUID = 1L;

    protected String label = "";

    protected String icon = "";

    protected int fontColor = 0;

    protected int focusFontColor = 0;

    public TmlTabTag()
    {
        type = ProtocolConstant.TYPE_TAB;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenvovel.tnbrowser.taglib.TmlBaseTag#getTxNode()
     */
    public TxNode getTxNode()
    {
        // The fields are written by hand rather than through addCommonParameterToNode, so their
        // order here fixes each value's position, and inserting or moving one shifts every later
        // index.
        componentNode = new TxNode();
        componentNode.addValue(type);

        componentNode.addValue(x);
        componentNode.addValue(y);
        componentNode.addValue(width);
        componentNode.addValue(height);

        // font stylesID
        componentNode.addValue(0);
        // font size
        componentNode.addValue(fontSize);
        // vfont stylesID
        componentNode.addValue(0);
        componentNode.addValue(fontColor);
        // Three placeholder zeros sit between fontColor and focusFontColor.
        componentNode.addValue(0);
        componentNode.addValue(0);
        componentNode.addValue(0);
        componentNode.addValue(focusFontColor);

        componentNode.addMsg(id);

        componentNode.addMsg(label);
        componentNode.addMsg(icon);
        
        TxNode actionNode = getActionsNode();
        if (actionNode != null)
        {
            componentNode.addChild(actionNode);
        }
        
        TxNode customizedAttributes = getCustomizedAttributes();
        if (customizedAttributes != null)
        {
            componentNode.addChild(customizedAttributes);
        }
        
        TxNode tabsNode = new TxNode();
        tabsNode.addValue(ProtocolConstant.TYPE_TAB_CONTROLS);
        if (componentsTxNodeArray != null && componentsTxNodeArray.size() > 0)
        {
            for (int i = 0; i < componentsTxNodeArray.size(); i++)
            {
                // For example, two child labels yield a controls node with two tab-control nodes,
                // each holding one label.
                TxNode subNode = new TxNode();
                subNode.addValue(ProtocolConstant.TYPE_TAB_CONTROL);
                subNode.addChild((TxNode)componentsTxNodeArray.get(i));

                tabsNode.addChild(subNode);
            }
        }
        if (tabsNode.childrenSize() > 0)
        {
            componentNode.addChild(tabsNode);
        }

        return componentNode;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public void setIcon(String icon)
    {
        // Null or empty input leaves the current icon unchanged.
        if (icon == null || icon.equals(""))
        {
            return;
        }

        icon = icon.trim();
        // Is dummy image url
        if (icon.startsWith(Constants.TEMP_IMAGE_PRE))
        {
            this.icon = icon;
            return;
        }

        // A relative icon path is resolved with Util.generateUrl against the application path
        // stored in the page context's external attribute map.
        HashMap externalAttributes = (HashMap) pageContext.getAttribute("com.fenvovel.pagecontext.externalatt");
        String appPath = (String) externalAttributes.get(Constants.KEY_ATTRIBUTE_APPLICATION_PATH);
        this.icon = Util.generateUrl(icon, appPath);
    }

    public void setFontColor(String colorS)
    {
        fontColor = super.parseColor(colorS);
    }

    public void setFocusFontColor(String colorS)
    {
        focusFontColor = super.parseColor(colorS);
    }

    public void clean()
    {
        super.clean();
        label = "";
        icon = "";
        fontColor = 0;
        focusFontColor = 0;
    }
}
