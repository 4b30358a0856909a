/*
 * Produces a urlLabel element by turning the attribute text gathered in the inherited outputText
 * buffer into an opening tag. The body is emitted directly after it, and the matching close tag
 * follows in doEndTag, which then calls clean.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

/**
 * Writes a urlLabel element.
 */

public class TmlURLLabelTag extends TmlLabelTag {
    private static final long serialVersionUID = 1L;
    /**
     * Log for this class.
     */
    protected static TVCategory logger =
            TVCategory.getInstance(TmlURLLabelTag.class);

    /**
     * Only used for JSP writing
     */
    public int doStartTag()
            throws JspException {


        // Prefixing at index 0 turns `a="2" ` into `<urlLabel a="2" >`, so a second call before
        // clean would add another prefix.
        outputText.insert(0, "<urlLabel ");
        outputText.append(">");
        try {
            this.pageContext.getOut().println(outputText.toString());
        } catch (IOException ex) {
            // When debug logging is off, the IOException is dropped silently.
            if (logger.isDebugEnabled()) {
                logger.error("TmlURLLabelTag.doStartTag", ex);
            }
        }
        return EVAL_BODY_INCLUDE;

    }

    /**
     * Only used for JSP writing
     */
    public int doEndTag() throws JspException {

        try {
            this.pageContext.getOut().println("</urlLabel>");
        } catch (IOException e) {
            throw new JspException(e);
        }

        // Cleanup happens after the end tag is printed, so it is skipped if that write throws.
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
