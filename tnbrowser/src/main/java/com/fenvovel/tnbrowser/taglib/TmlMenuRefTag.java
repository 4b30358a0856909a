/*
 * Forwards each name attribute to the enclosing tag as a menu reference and contributes no node of
 * its own.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;

public class TmlMenuRefTag extends TmlBaseTag {
    private static final long serialVersionUID = 1L;

    public void setName(String name) {
        ((TmlBaseTag) getParent()).addMenuRef(name);
    }
    
    public TxNode getTxNode() {
        return null;
    }
}
