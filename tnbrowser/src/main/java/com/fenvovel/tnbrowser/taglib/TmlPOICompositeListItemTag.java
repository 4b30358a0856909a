/*
 * A list item that sends only the common parameters, without font info, plus customized attributes
 * and actions, leaving out the text, image and flag fields that a plain list item sends.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

public class TmlPOICompositeListItemTag extends TmlListItemTag {    
    
    private static final long serialVersionUID = 1L;

    public TmlPOICompositeListItemTag() {
        type = ProtocolConstant.TYPE_ACTUAL_POICOMPOSITE_LISTITEM;
    }
    
    /**
     * Attaches the node to the direct parent tag as a sub-component, skipping this when there is
     * no parent, then resets the fields.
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

        TxNode nd =getCustomizedAttributes();
        if(nd!=null)
            componentNode.addChild(nd);

        nd = getActionsNode();
        if (null != nd) {
            componentNode.addChild(nd);
        }
        
        return componentNode;
    }
}
