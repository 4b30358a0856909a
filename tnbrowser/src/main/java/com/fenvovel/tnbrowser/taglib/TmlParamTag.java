package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

/**
 * Tml param tag: a name and value pair.
 */
public class TmlParamTag extends TmlBaseTag {

	public TmlParamTag() {
		type = ProtocolConstant.TYPE_PARAM;
	}

	/**
	 * The parameter's value
	 */
	protected String value = "";

	/**
	 * Set parameter's value
	 * @param v The parameter's value
	 */
	public void setValue(String v) {
		value = v;
	}

	/**
	 * The node holds only the type and two messages, name then value. It has no common parameters.
	 */
	public TxNode getTxNode() {
		componentNode = new TxNode();
		componentNode.addValue(type);
		componentNode.addMsg(name);
		componentNode.addMsg(value);
		return componentNode;
	}

	public void clean() {
		value = "";
		super.clean();
	}
}
