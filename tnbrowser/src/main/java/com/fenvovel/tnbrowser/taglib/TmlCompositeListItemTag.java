/*
 * Emits a composite list item: the list-item settings inherited from TmlListItemTag, followed by
 * the nodes of every component nested inside it. On end tag the node goes to the parent and the
 * tag is cleaned.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

public class TmlCompositeListItemTag extends TmlListItemTag {

	private static final long serialVersionUID = 1L;

	public TmlCompositeListItemTag() {
		type = ProtocolConstant.TYPE_ACTUAL_COMPOSITE_LISTITEM;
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
		super.addCommonParameterToNode();
		// Fixed order: control flags and background colour as values, then tip, focus and blur
		// background images as messages.
		componentNode.addValue(flagListItemControl);
		componentNode.addValue(bgColor);
		componentNode.addMsg(tip);
		componentNode.addMsg(focusBgImage);
		componentNode.addMsg(blurBgImage);

		// Here customized attributes come before the action child, and nested components are
		// appended last, in the order they were added.
		TxNode customizedAttributes = getCustomizedAttributes();
		if (customizedAttributes != null) {
			componentNode.addChild(customizedAttributes);
		}
		TxNode actionNode = getActionsNode();
		if (actionNode != null)
			componentNode.addChild(actionNode);

		if (componentsTxNodeArray != null) {
			for (int i = 0; i < componentsTxNodeArray.size(); i++) {
				componentNode.addChild((TxNode) componentsTxNodeArray.get(i));
			}
		}
		return componentNode;
	}
}
