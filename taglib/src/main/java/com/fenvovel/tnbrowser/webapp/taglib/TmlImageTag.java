/*
 * Writes an image element around its JSP body. align, text and url are escaped strings and
 * transparent is an integer, all appended to the inherited outputText buffer. doStartTag prints
 * the opening tag, and doEndTag prints the closing tag and calls clean().
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

/**
 * Title: Container for a image tag object
 */
public class TmlImageTag extends TmlBaseTag {
   
	private static final long serialVersionUID = 1L;
	protected static TVCategory logger = TVCategory
            .getInstance(TmlImageTag.class);

    public void setAlign(String align) {
        outputText.append("align=\"" + escapeAttribute(align) + "\" ");
    }

    public void setText(String text) {
        outputText.append("text=\"" + escapeAttribute(text) + "\" ");
    }

    public void setUrl(String url) {
        // Escaping matters most for URLs with query strings: a?x=1&y=2 is written as
        // a?x=1&amp;y=2.
        outputText.append("url=\"" + escapeAttribute(url) + "\" ");
    }

    public void setTransparent(int transparent) {
        // Written as a plain number, e.g. transparent="1", with no check on its range.
        outputText.append("transparent=\"" + transparent + "\" ");
    }

    public int doStartTag() throws JspException {
        //pad with pending <image> with attributes above.
        outputText.insert(0, "<image ");
        // Inserting the tag name at index 0 and appending ">" gives, for url "p.png", the line
        // <image url="p.png" >.
        outputText.append(">");

        //now write output
        try {
            pageContext.getOut().println(outputText.toString());
        } catch (IOException e) {
            logger.error("TmlImageTag.doEndTag", e);
        }
        // Returning EVAL_BODY_INCLUDE prints the body unbuffered between the two tags.
        return EVAL_BODY_INCLUDE; // Tag body exists
    }

    public int doEndTag() throws JspException {

        //write end tag
        try {
            pageContext.getOut().println("</image>");
        } catch (IOException e) {
            // The closing-tag failure is also logged, not thrown, so clean() always runs.
            logger.error("TmlImageTag.doEndTag", e);
        }

        clean();
        return EVAL_PAGE; // Evaluate the rest of the JSP page
    }

    public void clean() {
        super.clean();
    }

    /**
     * Entity-escapes &, <, >, " and '. Other characters are copied one by one, and null returns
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
