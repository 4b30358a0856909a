/*
 * Forwards its trimmed name attribute to the enclosing action item as the output name, and
 * contributes no node of its own.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;

public class TmlActionItemOutput extends TmlBaseTag {
    private static final long serialVersionUID = 1L;

    /**
     * @param name The name to set.
     */
    public void setName(String name) {
        ((TmlActionItemTag) getParent()).setOutputName(name.trim());
    }

    public TxNode getTxNode() {
        return null;
    }
}
