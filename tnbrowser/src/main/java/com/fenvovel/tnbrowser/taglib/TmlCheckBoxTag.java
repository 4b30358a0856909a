/*
 * Builds a check-box component whose items arrive as CheckBoxItem objects and are flattened into
 * one item child. The component node carries the common and font parameters, that item child, and
 * optional customized attributes. doEndTag passes it to the parent tag and empties the item list
 * for reuse.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

import java.util.Vector;

public class TmlCheckBoxTag extends TmlBaseTag {

	private static final long serialVersionUID = 1L;

	protected Vector items;

	public TmlCheckBoxTag() {
		items = new Vector();

		type = ProtocolConstant.TYPE_CHECK_BOX;
	}

	public int doEndTag() {
		TmlBaseTag parentTag = (TmlBaseTag) getParent();
		if (parentTag != null) {
			parentTag.addSubComponent(getTxNode());
		}
		clean();
		return 1;
	}

	public TxNode getTxNode() {
		componentNode = new TxNode();
		super.addCommonParameterToNodeWithFontInfo();

		// Layout of the item child: its first child holds every item value, its own values start
		// with the item type followed by the indices of selected items, and its messages are the
		// item texts in order. Example: A(selected,5), B(not,7), C(selected,9) give values
		// [type,0,2], messages [A,B,C] and first-child values [5,7,9].
		if (items != null) {
			TxNode child0 = new TxNode();
			TxNode valueChild = new TxNode();
			child0.addChild(valueChild);
			child0.addValue(ProtocolConstant.TYPE_CHECK_BOX_ITEM);
			for (int i = 0; i < items.size(); i++) {
				child0.addMsg(((CheckBoxItem) items.get(i)).getText());
				if (((CheckBoxItem) items.get(i)).isSelected())
					child0.addValue(i);
				valueChild.addValue(((CheckBoxItem) items.get(i)).getValue());
			}
			componentNode.addChild(child0);
		}
		TxNode customizedAttributes = getCustomizedAttributes();
		if (customizedAttributes != null) {
			componentNode.addChild(customizedAttributes);
		}
		return componentNode;
	}

	/**
	 * Items keep insertion order, which becomes their index in the selected list.
	 */
	public void addItems(CheckBoxItem item) {
		items.add(item);
	}

	public static class CheckBoxItem {

		protected String text;

		protected boolean selected;

		protected int value;

		/**
		 * The arguments overwrite the defaults set just above.
		 */
		public CheckBoxItem(String text, boolean selected, int v) {
			super();
			this.text = "";
			this.selected = false;
			this.value = -1;
			this.text = text;
			this.selected = selected;
			this.value = v;
		}

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		public void setValue(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/**
	 * The Vector itself is kept and only emptied, so items stays non-null.
	 */
	public void clean() {
		super.clean();
		if (items != null) {
			items.clear();
		}
	}
}
