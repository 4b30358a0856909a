/*
 * Renders a title element on top of the label tag and adds a backgroundImageURL attribute. When
 * the inherited visible flag is false, doStartTag skips the body, and doEndTag writes nothing and
 * returns before clean(). Otherwise it writes the opening element, the body once, and the closing
 * element.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlTitleTag extends TmlLabelTag
{
	private static final long serialVersionUID = 1L;
	
    protected static TVCategory logger = TVCategory.getInstance(TmlTitleTag.class);

    public void setBackgroundImageURL(String value) {
        outputText.append("backgroundImageURL=\"").append(value).append("\" ");
    }
    
	@Override
	public int doStartTag() throws JspException {
	    getBodyContent();
	    if (!visible)
	        return SKIP_BODY;
	    outputText.insert(0, "<title ");
		outputText.append(">");
		try {
			pageContext.getOut().println(outputText.toString());
		}
		catch (IOException e) {
		    if (logger.isDebugEnabled())
		        logger.error("TmlTitleTag.doStartTag", e);
		}
		return EVAL_BODY_INCLUDE;
	}

	@Override
	public int doEndTag() throws JspException {
	    getBodyContent();
        if (!visible)
            return EVAL_PAGE;
		try {
			pageContext.getOut().println("</title>");
		}
		catch (IOException e) {
		    if (logger.isDebugEnabled())
		        logger.error("TmlTitleTag.doEndTag", e);
		}
		clean();
		return EVAL_PAGE;
	}

	@Override
	public int doAfterBody() throws JspException {
	    // Returning SKIP_BODY here ends body evaluation after a single pass.
	    return SKIP_BODY;
	}
	
	@Override
	public void clean()
	{
		super.clean();
	}
}
