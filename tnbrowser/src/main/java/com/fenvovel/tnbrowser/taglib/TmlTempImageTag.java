/*
 * Registers an inline image with the page: its base64 data is decoded and stored, together with
 * its URL, in a list kept in the page context, and the tag returns no component node. Every temp
 * image tag on a page appends to that same list.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.Constants;
import com.fenvovel.tnbrowser.util.Utility;

import java.util.ArrayList;

public class TmlTempImageTag extends TmlBaseTag
{
    protected String url = "";
    
    protected String imagedata = "";

    
    /**
     * @return Returns the url.
     */
    public String getUrl()
    {
        return url;
    }

    
    /**
     * @param url The url to set.
     */
    public void setUrl(String url)
    {
        this.url = url.trim(); 
    }

    
    /**
     * @return Returns the imagedata.
     */
    public String getImagedata()
    {
        return imagedata;
    }

    
    /**
     * @param imagedata The imagedata to set.
     */
    public void setImagedata(String imagedata)
    {
        this.imagedata = imagedata;
    }

    
    /**
     * @see com.fenvovel.tnbrowser.taglib.TmlBaseTag#getTxNode()
     */
    public TxNode getTxNode()
    {
        TxNode tempImageNode = new TxNode();
        byte[] imagebytearray = Utility.Base64ToByteArray(imagedata);
        
        // When the URL is empty or decoding yields null, an empty node is still added to the list.
        if(url.length() > 0 && imagebytearray != null)
        {
            tempImageNode.addMsg(url);
            tempImageNode.setBinData(imagebytearray);
        }
        
        ArrayList imageList = (ArrayList)pageContext.getAttribute(Constants.KEY_PARAMETER_TEMP_IMAGE);
        // The first temp image tag creates the list and stores it, so later tags reuse it.
        if (imageList == null)
        {
            imageList = new ArrayList();
            pageContext.setAttribute(Constants.KEY_PARAMETER_TEMP_IMAGE, imageList);
        }
        
        imageList.add(tempImageNode);
        
        return null;
    }

   
    
}
