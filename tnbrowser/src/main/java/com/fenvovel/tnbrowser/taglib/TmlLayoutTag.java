/*
 * Gathers child component nodes into a layout node and passes it to the root tag when the tag
 * ends. getTxNode keeps only children whose first value is TYPE_UICONTROL and then adds the layout
 * type, width and height; doEndTag builds the node, registers it and then cleans.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

public class TmlLayoutTag extends TmlBaseTag
{

	public TmlLayoutTag()
	{
		super();
		type = ProtocolConstant.TYPE_LAYOUT_SUB;
	}

	public TxNode getTxNode()
	{
		componentNode = new TxNode();

		if(componentsTxNodeArray != null && componentsTxNodeArray.size() > 0)
		{
			// Add all uicontrol
			for(int i = 0; i < componentsTxNodeArray.size(); i++)
			{
				TxNode uicontrolNode = (TxNode)componentsTxNodeArray.get(i);
				// Null nodes, empty nodes and nodes of any other type are dropped without notice.
				if(uicontrolNode != null && uicontrolNode.getValuesCount() > 0 && uicontrolNode.valueAt(0) == ProtocolConstant.TYPE_UICONTROL)
					componentNode.addChild(uicontrolNode);
			}
		}

		// Layout Info
		componentNode.addValue(type); // Layout Type
		componentNode.addValue(width); // Layout Width
		componentNode.addValue(height); // Layout Height

		return componentNode;
	}

	public int doEndTag()
	{
		TxNode node = getTxNode();
		getRootTag().addLayoutNode(node);
		// Runs after the node is built, so the registered node keeps this tag's values.
		clean();
		return 1;
	}
}
