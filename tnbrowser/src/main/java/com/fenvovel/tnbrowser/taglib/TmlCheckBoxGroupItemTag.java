/*
 * Describes one item inside a check-box group: a value string and a flag word whose bit 0 records
 * selection, written into a TxNode after the common parameters.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

public class TmlCheckBoxGroupItemTag extends TmlBaseTag {

	private static final long serialVersionUID = 1L;

	protected static final int FLAGS_SELECTED = 0x01;

	private static final int CHECKBOXGROUPITEM_DEFAULT_FLAG = 0;

	protected String value;

	private int groupItemFlag;

	public TmlCheckBoxGroupItemTag() {
		this.value = "";
		this.groupItemFlag = 0;
		type = ProtocolConstant.TYPE_CHECKBOXGROUPITEM;
	}

	public TxNode getTxNode() {
		componentNode = new TxNode();
		super.addCommonParameterToNode();
		componentNode.addValue(groupItemFlag);
		componentNode.addMsg(value);
		return componentNode;
	}

	/**
	 * Only bit 0 changes; e.g. flags 0x01 become 0x00 on deselect, and any other bits are kept.
	 */
	public void setSelected(boolean selected) {
		if (selected) {
			groupItemFlag |= FLAGS_SELECTED;
		} else {
			groupItemFlag &= ~FLAGS_SELECTED;
		}
	}

	public void setValue(String v) {
		value = v;
	}

	/**
	 * Resets to unselected with an empty value so the instance can be reused.
	 */
	public void clean() {
		super.clean();
		value = "";
		groupItemFlag = 0;
	}
}
