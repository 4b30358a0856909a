/*
 * Gathers an item's text, selection and value from its attributes and, at the end of the element,
 * hands them to its parent check box tag. It then resets to its defaults so that the same instance
 * can be used again.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;

/**
 * An item of a check box: hands its text, selection and value to the enclosing check box.
 */
public class TmlCheckBoxItemTag extends TmlBaseTag {

    private static final long serialVersionUID = 1L;

    protected String text = "";

    protected boolean selected = false;

    protected int value = -1;

    public void setText(String text) {
        this.text = text;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public TxNode getTxNode() {
        // An item yields no node of its own; its data reaches the output only through the parent.
        return null;
    }

    /**
     * If the parent is not a TmlCheckBoxTag, the cast throws ClassCastException.
     */
    public int doEndTag() {
        ((TmlCheckBoxTag) getParent()).addItems(new TmlCheckBoxTag.CheckBoxItem(text, selected, value));
        clean();
        return 1;
    }

    public void clean() {
        super.clean();
        text = "";
        selected = false;
        value = -1;
    }
}
