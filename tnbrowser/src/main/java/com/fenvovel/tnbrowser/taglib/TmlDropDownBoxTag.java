/*
 * Builds a drop-down box from a title, a selected index, sizes, and item texts with parallel item
 * values, filled through addItems and addItemValue as TmlDataItemTag does. getTxNode writes common
 * and font parameters, a fixed run of numeric settings and the title, then an item child holding
 * the texts and a values child, then action and customized-attribute children. titleFontSize packs
 * a size in its low 16 bits together with style flags set by setTitleFontWeight. doEndTag passes
 * the node to the parent and resets every field.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

import java.util.StringTokenizer;
import java.util.Vector;


public class TmlDropDownBoxTag extends TmlBaseTag {

	private static final long serialVersionUID = 1L;

	protected Vector items;

	protected Vector itemValues;

	protected int selectedIndex;

	protected String title;

	private int labelWidth;

	private int dropDownBoxWidth;

	private int dropDownBoxHeight;

	protected static int DEFAULT_FONT_SIZE = 14;

	/**
	 * The low 16 bits hold the size; style flags are ORed into the same int.
	 */
	protected int titleFontSize;

	public TmlDropDownBoxTag() {
		items = new Vector();

		itemValues = new Vector();

		selectedIndex = 0;

		title = "";

		labelWidth = -1;

		dropDownBoxWidth = 0;

		dropDownBoxHeight = 0;

		titleFontSize = DEFAULT_FONT_SIZE;

		type = ProtocolConstant.TYPE_DROP_DOWN_BOX;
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
		componentNode.addValue(selectedIndex);
		// Three fixed -1 values fill the positions between the selected index and the label width.
		componentNode.addValue(-1L);
		componentNode.addValue(-1L);
		componentNode.addValue(-1L);
		componentNode.addValue(labelWidth);
		componentNode.addValue(dropDownBoxWidth);
		TxNode child0 = null;
		componentNode.addValue(dropDownBoxHeight);
		componentNode.addValue(this.titleFontSize);
		componentNode.addMsg(title);
		// The constructor creates items and clean only empties it, so this branch normally runs;
		// an empty list still yields an item child holding just the type and an empty values
		// child.
		if (items != null) {
			child0 = new TxNode();
			child0.addValue(ProtocolConstant.TYPE_DROP_DOWN_BOX_ITEM);
			for (int i = 0; i < items.size(); i++) {
				child0.addMsg((String)items.get(i));
			}

			TxNode valueNode = new TxNode();
			// Values are written as a separate list, so texts and values line up only by position,
			// and the two counts may differ.
			for (int i = 0; i < itemValues.size(); i++) {
				valueNode.addMsg((String) itemValues.get(i));
			}
			child0.addChild(valueNode);

			componentNode.addChild(child0);
			TxNode actionNode = getActionsNode();
			if (actionNode != null) {
				componentNode.addChild(actionNode);
			}
		}
		TxNode customizedAttributes = getCustomizedAttributes();
		if (customizedAttributes != null) {
			componentNode.addChild(customizedAttributes);
		}
		return componentNode;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void addItems(String item) {
		items.add(item);
	}

	public void addItemValue(String value) {
		itemValues.add(value);
	}

	public void setLabelWidth(int w) {
		labelWidth = w;
	}

	public void setDropDownBoxWidth(int w) {
		dropDownBoxWidth = w;
	}

	public void setDropDownBoxHeight(int h) {
		dropDownBoxHeight = h;
	}

	public void setTitleFontSize(int fontSize) {
		// an explicit size is ignored once a system font has been chosen
		if (fontSize > 0 && (this.titleFontSize & FLAG_FONT_SYSTEM) == 0) {

			// Example: with 14 stored, a call with 20 clears the low 16 bits and leaves 20, while
			// flags outside those bits survive. Zero or negative sizes are ignored.
			this.titleFontSize &= ~0xFFFF;
			this.titleFontSize |= fontSize;
		}
	}

	public void setTitleFontWeight(String fontWeight) {
		// A null argument throws here and an empty one changes nothing; otherwise tokens are split
		// on "|", trimmed, and applied in turn.
		if (!fontWeight.equals("")) {
			StringTokenizer st = new StringTokenizer(fontWeight, "|");
			while (st.hasMoreTokens()) {
				String temp = (st.nextToken()).trim();
				if (temp.equalsIgnoreCase(FONT_BOLD_DESC)) {
					this.titleFontSize |= FLAG_FONT_BOLD;
				} else if (temp.equalsIgnoreCase(FONT_UNDERLINE_DESC)) {
					this.titleFontSize |= FLAG_FONT_UNDERLINE;
				} else if (temp.equalsIgnoreCase(FONT_ITALIC_DESC)) {
					this.titleFontSize |= FLAG_FONT_ITALIC;
				} else {
					// Any token other than bold, underline or italic, even one that is blank after
					// trimming, selects a system font, medium unless it names small, large or
					// huge. Example: "bold|large" sets the bold flag, the system flag and the
					// large system size, after which setTitleFontSize has no effect.
					this.titleFontSize |= FLAG_FONT_SYSTEM;

					int tempSize = FONT_SYSTEM_MEDIAN_SIZE;
					if (temp.equalsIgnoreCase(FONT_SYSTEM_SMALL_DESC)) {
						tempSize = FONT_SYSTEM_SMALL_SIZE;
					} else if (temp.equalsIgnoreCase(FONT_SYSTEM_LARGE_DESC)) {
						tempSize = FONT_SYSTEM_LARGE_SIZE;
					} else if (temp.equalsIgnoreCase(FONT_SYSTEM_HUGE_DESC)) {
						tempSize = FONT_SYSTEM_HUGE_SIZE;
					}

					this.titleFontSize &= ~0xFFFF;
					this.titleFontSize |= tempSize;
				}
			}
		}
	}

	/**
	 * Restores the constructor defaults while keeping the same Vector objects.
	 */
	public void clean() {
		super.clean();
		if (null != items)
			items.clear();

		if (null != itemValues)
			itemValues.clear();

		selectedIndex = 0;
		title = "";
		labelWidth = -1;
		dropDownBoxWidth = 0;
		dropDownBoxHeight = 0;
		this.titleFontSize = DEFAULT_FONT_SIZE;
	}
}
