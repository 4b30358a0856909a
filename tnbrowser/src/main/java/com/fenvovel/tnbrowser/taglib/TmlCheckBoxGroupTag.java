/*
 * Gathers the nodes of nested components into one check-box group node and hands it to the parent
 * on end tag. getTxNode starts from the common parameters, then adds each collected child whose
 * first value equals the group-item type, then optional customized attributes.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

public class TmlCheckBoxGroupTag extends TmlBaseTag {

	private static final long serialVersionUID = 1L;

	public TmlCheckBoxGroupTag() {
		type = ProtocolConstant.TYPE_CHECKBOXGROUP;
	}

	/**
	 * The node is passed upward even when no items were collected; it then holds only the common
	 * parameters and any customized attributes.
	 */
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
		super.addCommonParameterToNode();
		if ((componentsTxNodeArray != null) && (componentsTxNodeArray.size() > 0)) {
			int size = componentsTxNodeArray.size();
			for (int i = 0; i < size; i++) {
				TxNode node = (TxNode) componentsTxNodeArray.get(i);
				if (node != null) {
					// valueAt(0) is read as the child's component type; null entries and other
					// components are skipped.
					long type = node.valueAt(0);
					// only check box group items are kept
					if (type == ProtocolConstant.TYPE_CHECKBOXGROUPITEM) {
						componentNode.addChild(node);
					}
				}
			}
		}
		TxNode customizedAttributes = getCustomizedAttributes();
		if (customizedAttributes != null) {
			componentNode.addChild(customizedAttributes);
		}
		return componentNode;
	}

	public void clean() {
		super.clean();
	}
}
