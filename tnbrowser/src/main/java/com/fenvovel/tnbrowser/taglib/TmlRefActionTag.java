package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;

/**
 * Tml Ref Actions Tag definition
 */
public class TmlRefActionTag extends TmlBaseTag{

    private static final long serialVersionUID = 1L;

	/**
	 * Set name attribute of the RefActionTag
	 * 
	 * @param name
	 */
	public void setName(String name) {
		((TmlComplexActionItem)getParent()).addRefActionName(name.trim());
	}
	
	/**
	 * Always null; this tag's only effect is passing its trimmed name to the parent action item.
	 */
	public TxNode getTxNode() {
		return null;
	}
}
