/*
 * Produces a component node with only the common parameters and the null-field type, carrying no
 * messages or children of its own.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

public class TmlNullFieldTag extends TmlBaseTag
{
    public TmlNullFieldTag()
    {
        this.type = ProtocolConstant.TYPE_NULL_FIELD;
    }

    public TxNode getTxNode()
    {
        componentNode = new TxNode();
        super.addCommonParameterToNode();
        return componentNode;
    }
}
