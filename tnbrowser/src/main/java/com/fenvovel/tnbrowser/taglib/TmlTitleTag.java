/*
 * Emits a title component into the root tag's subcomponents when the tag ends, using the label
 * fields from the parent plus a background image URL. Its node writes the label values in a fixed
 * order, then the text and background image URL messages, then any customized attributes.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

/*
 * TML title tag, sent as a label with an optional background image.
 */
public class TmlTitleTag extends TmlLabelTag
{
    private static final long serialVersionUID = 1L;
    
    protected String backgroundImageURL = "";
    
    public TmlTitleTag()
    {
        type = ProtocolConstant.TYPE_TITLE;
    }
    
    public void setBackgroundImageURL(String url)
    {
        backgroundImageURL = url;
    }

    public int doStartTag()
    {
        if (isOutputXML())
        {
        }
        
        return super.doStartTag();
    }
    
    public int doEndTag()
    {
        // Outside XML output, the node is added to the root only when a root tag exists, and
        // cleaning runs in every case so no state carries into the next use.
        if (!isOutputXML() && getRootTag() != null)
        {
            getRootTag().addSubComponent(getTxNode());
        }
        clean();
        return 1;
    }
    
    public void clean()
    {   
        backgroundImageURL = "";
        super.clean();
    }
    
    public TxNode getTxNode()
    {
        componentNode = new TxNode();
        super.addCommonParameterToNodeWithFontInfo();
        componentNode.addValue(align);
        componentNode.addValue(fontColor);
        componentNode.addValue(flagLabelControl);
        componentNode.addValue(bgColor);
        componentNode.addValue(textWrap);
        componentNode.addValue(focusFontColor);
        
        componentNode.addMsg(text);
        componentNode.addMsg(backgroundImageURL);

        TxNode customizedAttributes = getCustomizedAttributes();
        if (customizedAttributes != null)
        {
            componentNode.addChild(customizedAttributes);
        }
        
        return componentNode;
    }
}
