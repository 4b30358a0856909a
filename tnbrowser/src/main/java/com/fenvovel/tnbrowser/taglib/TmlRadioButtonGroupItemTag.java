/*
 * Turns one radio button choice into a node: the common parameters, a flag word whose bit 0 marks
 * it selected, then its value string. clean restores the empty value and the cleared flag, so a
 * reused instance starts unselected.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

/**
 * Tml radio button tag definition
 */
public class TmlRadioButtonGroupItemTag extends TmlBaseTag {

    private static final long serialVersionUID = 1L;

	protected static final int FLAGS_SELECTED = 0x00000001;
	
	private static final int RADIOBUTTONGROUPITEM_DEFAULT_FLAG = 0;
	/**
	 * The value of the group item.
	 */
	protected String value = "";
	
	private int groupItemFlag = RADIOBUTTONGROUPITEM_DEFAULT_FLAG;
	
    public TmlRadioButtonGroupItemTag(){
    	super();
    	type = ProtocolConstant.TYPE_RADIOBUTTONGROUPITEM;
    }
    
    public TxNode getTxNode() {
        componentNode = new TxNode();
        super.addCommonParameterToNode();
        componentNode.addValue(groupItemFlag);
        componentNode.addMsg(value);
        return componentNode;
    }
    
    /**
     * Set the selected attribute
     * @param selected
     */
    public void setSelected(boolean selected) {
    	if(selected){
    		// Setting and clearing touch only bit 0, so any other bits of groupItemFlag keep their
    		// values.
    		this.groupItemFlag |= FLAGS_SELECTED;
    	}else{
    		this.groupItemFlag &= ~FLAGS_SELECTED;
    	}
    }
    
    /**
     * Set value attribute 
     * 
     * @param v
     */
    public void setValue(String v) {
        value = v;
    }
    
    public void clean() {
    	super.clean();
        value = "";
                
        groupItemFlag = RADIOBUTTONGROUPITEM_DEFAULT_FLAG;
    }
}
