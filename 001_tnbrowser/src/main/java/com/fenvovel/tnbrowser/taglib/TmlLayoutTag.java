package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;

public class TmlLayoutTag extends TmlBaseTag
{

	public TmlLayoutTag()
	{
		super();
		type = 1040;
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
				if(uicontrolNode != null && uicontrolNode.getValuesCount() > 0 && uicontrolNode.valueAt(0) == 1041L)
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
		clean();
		return 1;
	}
}
