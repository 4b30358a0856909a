/*
 * Emits a self-closing dataItem element with text and value attributes. Both setters escape and
 * append to the inherited outputText buffer, and doEndTag adds the tag name and "/>" and prints
 * the line. The value is a string here, so it is escaped like the text.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

/**
 * Title: The dataItem tag
 */
public class TmlDataItemTag extends TmlBaseTag {
   
	private static final long serialVersionUID = 1L;
	protected static TVCategory logger = TVCategory
            .getInstance(TmlDataItemTag.class);

    public void setText(String text) {
        outputText.append("text=\"" + escapeAttribute(text) + "\" ");
    }

    public void setValue(String value) {
        outputText.append("value=\"" + escapeAttribute(value) + "\" ");
    }

    public int doEndTag() throws JspException {

        // With text "Red" and value "1" the printed line is <dataItem text="Red" value="1" />.
        outputText.insert(0, "<dataItem ");
        outputText.append("/>");

        //now write output
        try {
            pageContext.getOut().println(outputText.toString());
        } catch (IOException e) {
            // A write failure is logged but not raised, so the tag is still cleaned.
            logger.error("TmlDataItemTag.doEndTag", e);
        }

        clean();
        return EVAL_PAGE;
    }

    public void clean() {
        super.clean();
    }

    /**
     * Turns "x&y" into "x&amp;y" so the value stays inside its quotes. A null input is returned as
     * null.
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
