/*
 * Registers a fixed marker name on the enclosing tag as a menu reference when its node is
 * requested, and returns no node.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;

public class TmlMenuSeperatorTag extends TmlBaseTag {

	private static final long serialVersionUID = 1L;
	private static final String menuSeperatorName = "This_Is_A_Menu_Seperator";
	
	public TxNode getTxNode() {
		
		((TmlBaseTag) getParent()).addMenuRef(menuSeperatorName);
		return null;
	}
	
}
