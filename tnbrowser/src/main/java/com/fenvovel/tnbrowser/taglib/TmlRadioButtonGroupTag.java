/*
 * Gathers radio button group items into one node: getTxNode writes the common parameters and keeps
 * only nested child nodes whose first value equals the group item type, with customized attributes
 * last. doEndTag hands that node to the enclosing tag, then resets this tag.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

/**
 * Tml radio button group tag definition
 */
public class TmlRadioButtonGroupTag extends TmlBaseTag {

    private static final long serialVersionUID = 1L;

    public TmlRadioButtonGroupTag(){
    	super();
    	type = ProtocolConstant.TYPE_RADIOBUTTONGROUP;
    }
    
    public int doEndTag() {
    	// The enclosing tag must be a TmlBaseTag or the cast fails; with no parent, no node is
    	// built and only clean runs.
    	TmlBaseTag parentTag = (TmlBaseTag) getParent();
        if ( parentTag != null ) {
        	parentTag.addSubComponent(getTxNode());
        } 
        clean();
        return 1;
    }
    
    public TxNode getTxNode() {
        componentNode = new TxNode();
        super.addCommonParameterToNode();
        if ( componentsTxNodeArray != null && componentsTxNodeArray.size() > 0) {
        	int size = componentsTxNodeArray.size();
        	for ( int i = 0; i < size; i++ ){
        		TxNode node = (TxNode) componentsTxNodeArray.get(i);
        		// Null entries are skipped, and matching items are added directly with no wrapper
        		// node.
        		if (node != null) {
					long type = node.valueAt(0);
					// only radio button group items are kept
					if (type == ProtocolConstant.TYPE_RADIOBUTTONGROUPITEM) {
						this.componentNode.addChild(node);
					}
				}
        	}
        }
        // add customized attributes node to component node
        TxNode caNode = getCustomizedAttributes();
        if ( caNode != null ) {
        	componentNode.addChild( caNode );
        }
        return componentNode;
    }
    
    public void clean() {
    	super.clean();
    }
}
