/*
 * Produces an embedded-browser component node with the common parameters followed by the page URL
 * and the page-load-finish callback as two messages.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

public class TmlNativeBrowserTag extends TmlBaseTag
{
    protected String url = "";
    protected String onPageLoadFinish = "";

    public TmlNativeBrowserTag()
    {
        this.type = ProtocolConstant.TYPE_NATIVE_BROWSER;
    }

    public TxNode getTxNode()
    {
        componentNode = new TxNode();
        super.addCommonParameterToNode();
        componentNode.addMsg(this.url);
        componentNode.addMsg(onPageLoadFinish);
        return componentNode;
    }

    public void setUrl(String url)
    {        
        this.url = url;
    }
    
    public void setOnPageLoadFinish(String callback)
    {
        this.onPageLoadFinish = callback;
    }

    /**
     * Clears this tag's strings before the superclass reset, so a reused instance sends empty
     * messages until they are set again.
     */
    public void clean()
    {
        this.url = "";
        this.onPageLoadFinish = "";
        super.clean();
    }

}
