/*
 * Builds the protocol node for a table row: the row type marker, followed by each collected child
 * component in the order it was added. With no children, the node holds only the type.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

public class TmlTableRowTag extends TmlBaseTag
{

    private static final long serialVersionUID = 1L;

    public TmlTableRowTag()
    {
        type = ProtocolConstant.TYPE_TABLE_ROW;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenvovel.tnbrowser.taglib.TmlBaseTag#getTxNode()
     */
    public TxNode getTxNode()
    {
        componentNode = new TxNode();
        componentNode.addValue(type);
        if (componentsTxNodeArray != null && componentsTxNodeArray.size() > 0)
        {
            for (int i = 0; i < componentsTxNodeArray.size(); i++)
            {
                componentNode.addChild((TxNode) componentsTxNodeArray.get(i));
            }
        }

        return componentNode;
    }
}
