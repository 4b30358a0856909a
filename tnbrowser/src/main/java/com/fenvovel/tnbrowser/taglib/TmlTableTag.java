/*
 * Builds the protocol node for a table: common parameters, one message per column title, an
 * optional action child, then each collected child component. The titles come from a
 * pipe-separated attribute and build up in a list that clean empties.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class TmlTableTag extends TmlBaseTag
{

    private static final long serialVersionUID = 1L;

    protected ArrayList titles = new ArrayList();

    public TmlTableTag()
    {
        type = ProtocolConstant.TYPE_TABLE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenvovel.tnbrowser.taglib.TmlBaseTag#getTxNode()
     */
    public TxNode getTxNode()
    {
        componentNode = new TxNode();
        super.addCommonParameterToNode();

        for (int i = 0; i < titles.size(); i++)
        {
            componentNode.addMsg((String) titles.get(i));
        }

        TxNode actionNode = getActionsNode();
        if (actionNode != null)
        {
            componentNode.addChild(actionNode);
        }

        if (componentsTxNodeArray != null && componentsTxNodeArray.size() > 0)
        {
            for (int i = 0; i < componentsTxNodeArray.size(); i++)
            {
                componentNode.addChild((TxNode) componentsTxNodeArray.get(i));
            }
        }

        return componentNode;
    }

    public void clean()
    {
        super.clean();
        if(titles != null)
        {
            titles.clear();
        }
        else
        {
            titles = new ArrayList();
        }
    }

    /**
     * Each call appends to the existing titles rather than replacing them. StringTokenizer merges
     * adjacent pipes, so "Name||Age" gives two titles, while "Name| |Age" gives three, the middle
     * one empty after trim.
     */
    public void setTitles(String titles)
    {
        if (titles != null)
        {
            StringTokenizer st = new StringTokenizer(titles, "|");
            while (st.hasMoreTokens())
            {
                String temp = st.nextToken().trim();
                this.titles.add(temp);
            }
        }
    }
}
