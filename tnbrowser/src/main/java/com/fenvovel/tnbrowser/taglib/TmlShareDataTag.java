/*
 * Copies each bean's name and data into the root tag when the tag closes, and emits no component
 * node of its own.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;

public class TmlShareDataTag extends TmlBaseTag
{

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.fenvovel.tnbrowser.taglib.TmlBaseTag#getTxNode()
     */
    public TxNode getTxNode()
    {
        return null;
    }

    public int doEndTag()
    {
        TmlRootTag root = (TmlRootTag) pageContext.getAttribute(KEY_ATTRIBUTE_ROOTTAG);
        root.setHasShareData(true);
        if(beans != null)
        {
            int size = beans.size();
            for (int i = 0; i < size; i++)
            {
                TxNode bean = (TxNode)beans.get(i);
                // Each bean carries its name as message 0 and its data as child 0.
                String beanName = bean.msgAt(0);
                TxNode beanData = bean.childAt(0);
                root.addShareData(beanName, beanData);
            }
        }
        return 0;
    }
    
}
