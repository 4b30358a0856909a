/*
 * Captures one key/value attribute: the key comes from a setter, the value from the tag body, and
 * getTxNode writes the type, key and value.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

public class TmlUiAttributeTag extends TmlBaseTag
{

    protected String key;
    protected String value;
    public String getKey()
    {
        return key;
    }
    public void setKey(String key)
    {
        this.key = key;
    }
    public TmlUiAttributeTag()
    {
        type = ProtocolConstant.TYPE_UIATTRIBUTE;
    }
    
    public int doAfterBody()
    {    
        if (isOutputXML())
        {
            return 2;
        }
        
        // The body text is trimmed and the body is cleared so that it is not written out with the
        // page.
        value = this.getBodyContent().getString().trim();
        bodyContent.clearBody();
        
        return 2;
    }
    
    public TxNode getTxNode()
    {
        componentNode = new TxNode();
        
        componentNode.addValue(type);
        componentNode.addMsg(key);
        componentNode.addMsg(value);
        
        return componentNode;
    } 
    
    public void clean()
    {
        super.clean();
        key = "";
        value = "";
    }
}
