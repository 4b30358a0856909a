/*
 * Prints a control element that encloses its JSP body, with a type attribute. setType appends the
 * escaped pair to the inherited outputText buffer. doStartTag turns that buffer into the opening
 * tag and prints it, and doEndTag prints the closing tag and then calls clean().
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

/**
 * Title: customizeControlTag
 */
public class TmlCustomizeControlTag extends TmlBaseTag {
   
	private static final long serialVersionUID = 1L;
	protected static TVCategory logger = TVCategory
            .getInstance(TmlCustomizeControlTag.class);

    public void setType(String type) {
        outputText.append("type=\"" + escapeAttribute(type) + "\" ");
    }

    public int doStartTag() throws JspException {

        //pad with pending <control> with attributes above.
        outputText.insert(0, "<control ");
        // With type "list" the printed line is <control type="list" >, with a space before the
        // bracket because each setter ends its pair with one.
        outputText.append(">");

        //now write output
        try {
            pageContext.getOut().println(outputText.toString());
        } catch (IOException e) {
            logger.error("TmlCustomizeControlTag.doStartTag", e);
        }
        // The body goes straight to the page output between the two tags written here.
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag() throws JspException {

        //write end tag
        try {
            pageContext.getOut().println("</control>");
        } catch (IOException e) {
          // A failed closing write stops the page and skips clean(), while a failed opening write
          // was only logged.
          throw new JspException(e);  
        }

        clean();
        return EVAL_PAGE;
    }

    public void clean(){

        super.clean();
    }

    /**
     * Each of &, <, >, " and ' becomes an entity, so a<b becomes a&lt;b. Other characters pass
     * through, and null is returned as null.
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
