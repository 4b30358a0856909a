/*
 * Extends the image tag's node with an optional action child and then customized attributes, and
 * returns the node the parent built.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

public class TmlURLImageTag extends TmlImageTag
{

    private static final long serialVersionUID = 1L;

    public TmlURLImageTag()
    {
        type = ProtocolConstant.TYPE_URL_IMAGE;
    }

    /**
     * @see com.fenvovel.tnbrowser.taglib.TmlBaseTag#getTxNode()
     */
    public TxNode getTxNode()
    {
        TxNode node = super.getTxNode();

        // These children are appended to componentNode after the parent's getTxNode call has run.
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
        
        return node;
    }

}
