/*
 * Defines a named action made of other actions. Each referenced name is looked up in the root tag,
 * the first child of each action found is gathered into one node, and on end tag that node is
 * registered with the root under this item's name.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;

import java.util.ArrayList;

public class TmlComplexActionItem extends TmlBaseTag {

	private static final long serialVersionUID = 1L;

	private String name;

	private ArrayList refNames;

	public TmlComplexActionItem() {
	}

	public void setName(String name) {
		// A null name fails here with NullPointerException; surrounding spaces are dropped.
		this.name = name.trim();
	}

	protected void addRefActionName(String name) {
		if (null == refNames)
			refNames = new ArrayList();
		refNames.add(name);
	}

	public int doEndTag() {
		getRootTag().addActionItem(name, getTxNode());
		clean();
		return 1;
	}

	public TxNode getTxNode() {
		// Null when no reference was ever added; after a clean the list is empty but present, so
		// later uses give an empty node instead. Names the root does not know are skipped.
		if (null == refNames)
			return null;
		componentNode = new TxNode();
		for (int i = 0; i < refNames.size(); i++) {
			TxNode refAction = getRootTag().getActionNode((String) refNames.get(i));
			if (null != refAction)
				componentNode.addChild(refAction.childAt(0));
		}
		return componentNode;
	}

	public void clean() {
		super.clean();
		name = null;
		if (null != refNames)
			refNames.clear();
	}
}
