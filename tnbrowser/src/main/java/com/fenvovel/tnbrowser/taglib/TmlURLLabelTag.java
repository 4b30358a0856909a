/*
 * Builds the protocol node for a label that carries actions: label font info, alignment, font
 * color, a control flag word, background color and wrap, then the text message, optional
 * customized attributes and an optional action child. Its two boolean setters toggle single bits
 * in that flag word, which starts at 0 and returns to 0 on clean.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

public class TmlURLLabelTag extends TmlLabelTag
{

    private static final long serialVersionUID = 1L;

    private static final int DEFAULT_FLAG = 0x0;

    private int flagURLLabelControl = DEFAULT_FLAG;

    public TmlURLLabelTag()
    {
        type = ProtocolConstant.TYPE_URL_LABEL;
    }

    /**
     * @param heightAutoScale
     *            The heightAutoScale to set.
     */
    public void setHeightAutoScale(boolean heightAutoScale)
    {
        // Only the FLAG_HEIGHT_AUTO_SCALE bit changes, and the other bits keep their state.
        if (heightAutoScale)
        {
            flagURLLabelControl |= FLAG_HEIGHT_AUTO_SCALE;
        }
        else
        {
            flagURLLabelControl &= ~FLAG_HEIGHT_AUTO_SCALE;
        }
    }

    /**
     * @param transparent
     *            The transparent to set.
     */
    public void setTransparent(boolean transparent)
    {
        if (transparent)
        {
            flagURLLabelControl |= FLAG_TRANSPARENT;
        }
        else
        {
            flagURLLabelControl &= ~FLAG_TRANSPARENT;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenvovel.tnbrowser.taglib.TmlBaseTag#getTxNode()
     */
    public TxNode getTxNode()
    {
        componentNode = new TxNode();
        super.addCommonParameterToNodeWithFontInfo();
        componentNode.addValue(align);
        componentNode.addValue(fontColor);
        // This word sits where TmlTitleTag writes flagLabelControl, and no focus font color
        // follows textWrap here.
        componentNode.addValue(flagURLLabelControl);
        componentNode.addValue(bgColor);
        componentNode.addValue(textWrap);
        componentNode.addMsg(text);

        TxNode customizedAttributes = getCustomizedAttributes();
        if (customizedAttributes != null)
        {
            componentNode.addChild(customizedAttributes);
        }
        
        TxNode actionNode = getActionsNode();
        if (actionNode != null)
        {
            componentNode.addChild(actionNode);
        }
        
        return componentNode;
    }

    public void clean()
    {
        super.clean();
        flagURLLabelControl = DEFAULT_FLAG;
    }

}
