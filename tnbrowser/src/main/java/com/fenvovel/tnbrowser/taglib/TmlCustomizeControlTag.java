/*
 * Emits a customized control identified by a free-form type string: basic parameters, the type
 * string as a message, then optional customized-attribute and action children.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

public class TmlCustomizeControlTag extends TmlBaseTag {

	protected TxNode customizedAttributesNode;

	private String tagType;

	public TmlCustomizeControlTag() {
		this.tagType = "";
		customizedAttributesNode = new TxNode();

		type = ProtocolConstant.TYPE_CUSTOMIZED_CONTROL;
	}

	/**
	 * Stores the string in tagType; the numeric component type set in the constructor is
	 * unchanged.
	 */
	public void setType(String tagType) {
		this.tagType = tagType;
	}

	public TxNode getTxNode() {
		componentNode = new TxNode();
		super.addBasicParameterToNode();
		componentNode.addMsg(tagType);
		TxNode customizedAttributes = getCustomizedAttributes();
		if (customizedAttributes != null) {
			componentNode.addChild(customizedAttributes);
		}
		TxNode actionNode = getActionsNode();
		if (actionNode != null) {
			componentNode.addChild(actionNode);
		}
		return componentNode;
	}

	public void clean() {
		// A fresh empty node replaces the old one before the base clean runs.
		customizedAttributesNode = new TxNode();
		super.clean();
	}
}
