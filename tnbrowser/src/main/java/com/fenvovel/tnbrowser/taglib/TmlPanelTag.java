package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

/**
 * Panel container. It wraps each child component for the node.
 */
public class TmlPanelTag extends TmlBaseTag {

    private static final long serialVersionUID = 1L;

    protected int bgColor = 0;
	
	protected int borderThickness = 0;
	
	protected String layout = "absolute";
	
	/**
	 * Bit mask for showing scrollbar when the panel is full.
	 */
	public static final int MASK_NEEDSHOWSCROLLBAR = 0x00000001;

	/**
	 * By default the scrollbar is shown. clean() restores this.
	 */
	private int panelControlFlag = MASK_NEEDSHOWSCROLLBAR;

	public TmlPanelTag() {
		type = ProtocolConstant.TYPE_PANEL;
	}


	public TxNode getTxNode() {
		componentNode = new TxNode();
		super.addCommonParameterToNode();
		// The order is bgColor, borderThickness, flags, then the layout message.
		componentNode.addValue(bgColor);
		componentNode.addValue(borderThickness);
		componentNode.addValue(panelControlFlag);

		// layout type
		componentNode.addMsg(layout);

		// add action nodes to component node
		TxNode actionNode = getActionsNode();
		// The actions node comes before customized attributes here.
		if (actionNode != null) {
			componentNode.addChild(actionNode);
		}

		// add customized attributes node to component node
		TxNode cAttsNode = getCustomizedAttributes();
		if (cAttsNode != null) {
			componentNode.addChild(cAttsNode);
		}

		// add component node array to panel node;
		TxNode componentNodeArray = new TxNode();
		componentNodeArray.addValue(ProtocolConstant.TYPE_PANEL_ITEM);

		if (componentsTxNodeArray != null && componentsTxNodeArray.size() > 0) {
			for (int i = 0; i < componentsTxNodeArray.size(); i++) {
				TxNode component = (TxNode) componentsTxNodeArray.get(i);
				// Each child is wrapped in a TYPE_PANEL_SUB_ITEM node inside one TYPE_PANEL_ITEM
				// array.
				TxNode wrapperNode = new TxNode(); //the wrapper node be added to sub component node array
				wrapperNode.addValue(ProtocolConstant.TYPE_PANEL_SUB_ITEM);
				wrapperNode.addChild(component);
				componentNodeArray.addChild(wrapperNode);
			}
		}

		// The array node is added only when there is at least one child.
		if (componentNodeArray.childrenSize() > 0) {
			componentNode.addChild(componentNodeArray);
		}
		return componentNode;
	}

	public void clean() {
		super.clean();
		bgColor = 0;
		borderThickness = 0;
		layout = "absolute";
		// add for control behaviors of the panel
		panelControlFlag = MASK_NEEDSHOWSCROLLBAR;
	}
	
	public void setBorderThickness( int thickness ){
		borderThickness = thickness;
	}
	
	public void setBgColor ( String color ) {
		bgColor = super.parseColor( color );
	}
	
	public void setLayout ( String layout ){
		this.layout = layout;
	}

	public void setNeedShowScrollBar(boolean flag) {
		if (flag) {
			panelControlFlag |= MASK_NEEDSHOWSCROLLBAR;
		} else {
			panelControlFlag &= (~MASK_NEEDSHOWSCROLLBAR);
		}
	}

}
