/*
 * Builds the protocol node for a tree control: common parameters with font info, a control flag
 * word, the text, title, prompt and blur prompt messages, an optional action child, then one
 * tree-item node that wraps every collected child. Setters adjust the flag bits and the strings
 * before getTxNode runs.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

public class TmlTreeTag extends TmlBaseTag
{

    private static final long serialVersionUID = 1L;

    protected int isFocused = 1;

    public static final int IS_FILTERABLE_FLAG = 0x01;

    public static final int TREE_CONTROL_DEFAULT_FLAG = 0;

    protected int treeControlFlag = TREE_CONTROL_DEFAULT_FLAG;

    private String text = "";

    private String title = "";

    private String prompt = "";

    private String blurPrompt = "";

    public void setText(String text)
    {
        this.text = text;
    }

    /**
     * Only bit 0x01 changes, and the other flag bits are kept.
     */
    public void setIsFilterable(boolean isFilterable)
    {
        if (isFilterable)
        {
            treeControlFlag |= IS_FILTERABLE_FLAG;
        }
        else
        {
            treeControlFlag &= ~IS_FILTERABLE_FLAG;
        }
    }

    public String getText()
    {
        return text;
    }

    public TmlTreeTag()
    {
        type = ProtocolConstant.TYPE_TREE;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setPrompt(String p)
    {
        this.prompt = p;
    }

    public void setBlurPrompt(String bp)
    {
        this.blurPrompt = bp;
    }

    public TxNode getTxNode()
    {
        componentNode = new TxNode();
        // Set common parameter for tree node
        super.addCommonParameterToNodeWithFontInfo();

        // Add flag to inidicate that if the tree is filterable
        componentNode.addValue(treeControlFlag);
        componentNode.addMsg(text);
        componentNode.addMsg(title);
        componentNode.addMsg(prompt);
        componentNode.addMsg(blurPrompt);

        TxNode actionNode = getActionsNode();
        if (actionNode != null)
        {
            componentNode.addChild(actionNode);
        }

        // Unlike the tab containers, the tree-item node is attached even when it is empty, so the
        // tree always has a tree-item child after any action child.
        TxNode treeItemData = new TxNode();
        treeItemData.addValue(ProtocolConstant.TYPE_TREE_ITEM);

        if (componentsTxNodeArray != null && componentsTxNodeArray.size() > 0)
        {
            for (int i = 0; i < componentsTxNodeArray.size(); i++)
            {
                treeItemData.addChild((TxNode) componentsTxNodeArray.get(i));
            }
        }
        componentNode.addChild(treeItemData);
        return componentNode;
    }

    public void clean()
    {
        super.clean();
        text = "";
        isFocused = 0;
        // The flag returns to 0, the value of TREE_CONTROL_DEFAULT_FLAG, which clears the
        // filterable bit.
        treeControlFlag = 0;
    }

}
