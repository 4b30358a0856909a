/*
 * Writes a checkBox element around its JSP body. doStartTag prints the opening tag with the
 * attributes gathered in the inherited outputText buffer, the body is included unbuffered, and
 * doEndTag prints the closing tag.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

/**
 * Title: The checkBox tag
 */
public class TmlCheckBoxTag extends TmlBaseTag {
    protected static TVCategory logger = TVCategory
            .getInstance(TmlCheckBoxTag.class);

    public int doStartTag() throws JspException {
        outputText.insert(0, "<checkBox ");
        outputText.append(">");

        // now write output
        try {
            pageContext.getOut().println(outputText.toString());
        } catch (IOException e) {
            logger.error("TmlCheckBoxTag.doStartTag", e);
        }
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag() throws JspException {
        //write end tag
        try {
            pageContext.getOut().println("</checkBox>");
        } catch (IOException e) {
            // Unlike the opening write, a failure here aborts the page with a JspException and
            // skips clean().
            throw new JspException(e);
        }

        clean();
        return EVAL_PAGE;
    }

    public void clean() {
        super.clean();
    }
}
