package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;

public class TmlNullFieldTag extends TmlBaseTag
{
    public TmlNullFieldTag()
    {
        this.type = 24;
    }

    public TxNode getTxNode()
    {
        componentNode = new TxNode();
        super.addCommonParameterToNode();
        return componentNode;
    }
}
