/*
 * Writes a urlImage element: setters fill the inherited outputText buffer with attribute text,
 * doStartTag wraps it in an opening tag, the body is written in between, and doEndTag closes the
 * element and cleans up.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

/**
 * Writes a urlImage element.
 */

public class TmlURLImageTag extends TmlImageTag {
    private static final long serialVersionUID = 1L;
    /**
     * Log for this class.
     */
    protected static TVCategory logger =
            TVCategory.getInstance(TmlURLImageTag.class);


    /**
     * Only used for JSP writing
     */
    public int doStartTag()
            throws JspException {

        // The buffer must hold only attributes here; for example `x="1" ` becomes `<urlImage x="1"
        // >`.
        outputText.insert(0, "<urlImage ");
        outputText.append(">");
        try {
            this.pageContext.getOut().println(outputText.toString());
        } catch (IOException ioe) {
            // A failed write is logged only when debug is enabled, and the body is still
            // evaluated.
            if (logger.isDebugEnabled()) {
                logger.error("TmlURLImageTag.doStartTag", ioe);
            }
        }
        return EVAL_BODY_INCLUDE;
    }

    /**
     * Only used for JSP writing
     */
    public int doEndTag() throws JspException {

        try {
            this.pageContext.getOut().println("</urlImage>");
        } catch (IOException ioe) {
            throw new JspException(ioe);
        }

        // This is reached only after the closing tag is written; an IOException above skips it.
        this.clean();

        return EVAL_PAGE;
    }

    /**
     * Only used for JSP writing
     */
    public void clean() {
        super.clean();
    }
}
