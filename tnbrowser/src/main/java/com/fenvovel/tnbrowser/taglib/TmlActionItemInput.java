/*
 * Handles an input element that must sit inside an action item tag. When the element ends, it
 * reports an input name to that parent. When its beans list holds a node, it also registers that
 * bean with the root tag under a name prefixed with the action's name.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;

public class TmlActionItemInput extends TmlBaseTag {
    private static final long serialVersionUID = 1L;

    /**
     * This field hides the base class field of the same name, and setName and clean here act on
     * this copy.
     */
    protected String name = "";

    /**
     * @param name The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }

    public TxNode getTxNode() {
        return null;
    }

    public int doEndTag() {
        // register the first bean under a name prefixed with the action name
        if (beans != null && beans.size() > 0) {
            TxNode bean = (TxNode) beans.get(0);
            String beanName = bean.msgAt(0);
            String actionName = ((TmlActionItemTag) getParent()).getName();
            // For action "search" and bean "addr" the registered name becomes "search_addr", and
            // that name then replaces any name set by attribute.
            beanName = actionName + "_" + beanName;
            TxNode node = new TxNode();
            node.addMsg(beanName);
            node.addChild(bean.childAt(0));
            if (beanName != null && !beanName.equalsIgnoreCase("")) {
                name = beanName;
            }
            TmlBaseTag rootTag = getRootTag();
            rootTag.addBeanData(node);
        }

        ((TmlActionItemTag) getParent()).addInputName(name.trim());
        clean();
        return 1;
    }

    public void clean() {
        super.clean();
        name = "";
    }
}
