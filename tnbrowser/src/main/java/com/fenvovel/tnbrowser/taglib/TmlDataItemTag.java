/*
 * Forwards its text and value attributes to the enclosing TmlDropDownBoxTag and emits no node
 * itself.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;

public class TmlDataItemTag extends TmlBaseTag {

	private static final long serialVersionUID = 1L;

	public TmlDataItemTag() {
	}

	/**
	 * The parent must be a TmlDropDownBoxTag or the cast throws ClassCastException; texts and
	 * values go to separate lists, so they pair up only if every item sets both.
	 */
	public void setText(String text) {
		((TmlDropDownBoxTag) getParent()).addItems(text);
	}

	public void setValue(String value) {
		((TmlDropDownBoxTag) getParent()).addItemValue(value);
	}

	public TxNode getTxNode() {
		return null;
	}
}
