/*
 * Wraps tab content in a tabContainer element. setStyle and setDefaultFocus append attributes to
 * the buffer. doStartTag writes the opening element and includes the body, and doEndTag writes the
 * closing element and calls clean().
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlTabContainerTag extends TmlBaseTag
{
	private static final long serialVersionUID = 1L;

	protected static TVCategory logger = TVCategory.getInstance(TmlTabContainerTag.class);

	public void setStyle(String value) {
		outputText.append("style=\"").append(value).append("\" ");
	}

    public void setDefaultFocus(String value) {
        outputText.append("defaultFocus=\"").append(value).append("\" ");
    }

	@Override
	public int doStartTag() throws JspException {
	    outputText.insert(0, "<tabContainer ");
		outputText.append(">");
		try {
			pageContext.getOut().println(outputText.toString());
		}
		catch (IOException e) {
		    logger.error("TmlTabContainer.doStartTag", e);
		}
		return EVAL_BODY_INCLUDE;
	}

	@Override
	public int doEndTag() throws JspException {
	    try {
		    pageContext.getOut().println("</tabContainer>");
    	}
    	catch (IOException e)	{
		    // A failed closing write propagates as JspException, while a failed opening write in
		    // doStartTag is only logged.
		    throw new JspException(e);
    	}
		clean();
		return EVAL_PAGE;
	}

    @Override
    public void clean() {
        super.clean();
    }
}
