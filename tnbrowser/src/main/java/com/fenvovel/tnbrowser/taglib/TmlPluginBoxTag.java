/*
 * Builds the node for a plug-in box tag: getTxNode writes the common parameters, the plug-in type
 * string and the name, then any action and customized-attribute child nodes. Unless XML output is
 * on, the body text is dropped after each pass, and clean resets pluginType after the base reset.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

/**
 * Tml plugin box tag definition
 */
public class TmlPluginBoxTag extends TmlBaseTag {

    private static final long serialVersionUID = 1671899008233310990L;
    
    private String pluginType = "";
     
    /**
     * Constructor.
     */
    public TmlPluginBoxTag(){
    	type = ProtocolConstant.TYPE_PLUGIN;
    }
    
    /**
     * Set plugin class type.
     * @param type -
     * 			plug-in class type
     */
    public void setType ( String type ){
    	// Kept apart from the inherited type field, which the constructor sets to the plug-in
    	// component type, so this attribute never changes the node's component type.
    	pluginType = type;
    }
    
    public TxNode getTxNode() {
        componentNode = new TxNode();
        this.addCommonParameterToNode();
        componentNode.addMsg(pluginType);
        componentNode.addMsg(name);
        
        //add action nodes to component node
        TxNode actionNode = getActionsNode();
        if(actionNode != null)
            componentNode.addChild( actionNode );
        
        // add customized attributes node to component node
        TxNode caNode = getCustomizedAttributes();
        if ( caNode != null ) {
        	componentNode.addChild( caNode );
        }
        
        return componentNode;
    }

    
    public int doEndTag() {
        if ( isOutputXML() ) {
            return 1;
        } else { 
            return super.doEndTag();
        }
    }
    
    public int doAfterBody() {       
        if ( isOutputXML() ) {
            return 2;
        } else {
            // Outside XML mode the buffered body is cleared so its text is not output; both
            // branches return 2.
            bodyContent.clearBody();
        	return 2;
        }
    }
    
    public void clean() {
        super.clean();
        pluginType = "";
    }
}
