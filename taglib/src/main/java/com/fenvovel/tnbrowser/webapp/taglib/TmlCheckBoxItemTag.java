/*
 * Emits one self-closing checkBoxItem element into the page. The text, selected and value setters
 * each append a name="value" pair to the inherited outputText buffer, and doEndTag wraps that
 * buffer and prints it. No doStartTag is declared here, so the setters must have run before
 * doEndTag builds the element.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

/**
 * Title: The checkBoxItem tag
 */
public class TmlCheckBoxItemTag extends TmlBaseTag {
   
	private static final long serialVersionUID = 1L;
	protected static TVCategory logger = TVCategory.getInstance(TmlCheckBoxItemTag.class);

    public int doEndTag() throws JspException {

        // Inserting at index 0 puts the tag name ahead of the attributes already appended; e.g.
        // text="Yes" selected="true" value="2" becomes <checkBoxItem text="Yes" selected="true"
        // value="2" />.
        outputText.insert(0, "<checkBoxItem ");
        outputText.append("/>");

        //now write output
        try {
            pageContext.getOut().println(outputText.toString());
        } catch (IOException e) {
            // A write failure is only logged, so clean() still runs and the page goes on.
            logger.error("TmlCheckBoxItem.doEndTag", e);
        }

        clean();
        return EVAL_PAGE;
    }

    public void clean() {
        super.clean();
    }

    public void setText(String text) {
        outputText.append("text=\"" + escapeAttribute(text) + "\" ");
    }

    public void setSelected(boolean selected) {
        outputText.append("selected=\"" + selected + "\" ");
    }

    public void setValue(int value) {
        outputText.append("value=\"" + value + "\" ");
    }

    /**
     * Replaces the five XML special characters with entity references, so "A & B" becomes "A &amp;
     * B". A null comes back as null.
     */
    private static String escapeAttribute(String value) {
        if (value == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
