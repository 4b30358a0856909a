/*
 * Builds the protocol node for a tab container: common parameters, the default focus index, the
 * style, optional action and customized-attribute children, then one tabs node that groups the
 * child tab nodes collected in componentsTxNodeArray. Setters fill the fields before getTxNode
 * runs, and clean restores the initial defaults.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

public class TmlTabContainerTag extends TmlBaseTag
{

    private static final long serialVersionUID = 1L;

    protected int defaultFocus = 0;

    protected String style = "horizontal";

    public TmlTabContainerTag()
    {
        type = ProtocolConstant.TYPE_TABCONTAINER;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenvovel.tnbrowser.taglib.TmlBaseTag#getTxNode()
     */
    public TxNode getTxNode()
    {
        componentNode = new TxNode();
        super.addCommonParameterToNode();

        componentNode.addValue(defaultFocus);
        componentNode.addMsg(style);
        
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
        
        // The tabs node starts with the TYPE_TABS marker and is attached only when at least one
        // child tab exists, so a container with no tabs has no tabs child.
        TxNode tabsNode = new TxNode();
        tabsNode.addValue(ProtocolConstant.TYPE_TABS);
        if (componentsTxNodeArray != null && componentsTxNodeArray.size() > 0)
        {
            for (int i = 0; i < componentsTxNodeArray.size(); i++)
            {
                tabsNode.addChild((TxNode)componentsTxNodeArray.get(i));
            }
        }
        if (tabsNode.childrenSize() > 0)
        {
            componentNode.addChild(tabsNode);
        }

        return componentNode;
    }

    public void setDefaultFocus(int defaultFocus)
    {
        this.defaultFocus = defaultFocus;
    }

    public void setStyle(String style)
    {
        this.style = style;
    }

    /**
     * Resets the fields to the same values as their initializers.
     */
    public void clean()
    {
        super.clean();
        defaultFocus = 0;
        style = "horizontal";
    }
}
