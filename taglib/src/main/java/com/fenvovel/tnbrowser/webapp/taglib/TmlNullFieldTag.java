/*
 * Writes a nullField element around the JSP body. doStartTag opens it from whatever attribute text
 * outputText holds, and doEndTag closes it before calling clean.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlNullFieldTag extends TmlBaseTag 
{
	protected static TVCategory logger = TVCategory.getInstance(TmlNullFieldTag.class);

	public TmlNullFieldTag() {
		super();
	}

	public int doStartTag() throws JspException {
		getBodyContent();
		outputText.insert(0, "<nullField ");
		outputText.append(">");
		try {
			pageContext.getOut().println(outputText.toString());
		} catch (IOException e) {
			logger.error("TmlNullFieldTag.doStartTag",  e);
		}
		// EVAL_BODY_INCLUDE writes the body straight to the page, so it lands between the opening
		// and closing tags.
		return EVAL_BODY_INCLUDE;
	}
	
	public int doEndTag() throws JspException {
		getBodyContent();
		try {
			pageContext.getOut().println("</nullField>");
		} catch (IOException e) {
			logger.error("TmlNullFieldTag.doEndTag",  e);
		}
		clean();
		return EVAL_PAGE;
	}
}
