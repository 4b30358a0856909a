/*
 * Produces one self-closing error element carrying text and type attributes. Each setter escapes
 * its value and appends it to the inherited outputText buffer. doEndTag prefixes the tag name,
 * appends "/>", prints the line and cleans up.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

/**
 * Title: The error tag
 */
public class TmlErrorTag extends TmlBaseTag {
   
	private static final long serialVersionUID = 1L;
	protected static TVCategory logger = TVCategory
            .getInstance(TmlErrorTag.class);

    /**
     * The message is escaped, so text like Bad <input> is written as Bad &lt;input&gt;.
     */
    public void setText(String message) {
        outputText.append("text=\"" + escapeAttribute(message) + "\" ");
    }

    public void setType(String type) {
        outputText.append("type=\"" + escapeAttribute(type) + "\" ");
    }

    public int doEndTag() throws JspException {

        //pad with pending <error> with attributes above.
        outputText.insert(0, "<error ");
        // The element has no body, so "/>" closes it; e.g. <error text="Failed" type="net" />.
        outputText.append("/>");

        //now write output
        try {
            pageContext.getOut().println(outputText.toString());
        } catch (IOException e) {
            // Only logged: the page continues even if the error element was not written.
            logger.error("TmlErrorTag.doEndTag", e);
        }

        clean();
        return EVAL_PAGE;
    }

    public void clean() {
        super.clean();
    }

    /**
     * Quotes, ampersands and angle brackets become entities so the message stays inside its
     * attribute. A null message returns null.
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
