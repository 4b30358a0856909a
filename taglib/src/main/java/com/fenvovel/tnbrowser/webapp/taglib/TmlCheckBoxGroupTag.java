/*
 * Wraps its body in a checkBoxGroup element. The opening tag with its collected attributes prints
 * at start, the body is written straight through, and the closing tag prints at end before the
 * buffer is reset. A failed write at either point is logged, not thrown.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlCheckBoxGroupTag extends TmlBaseTag
{

	private static final long serialVersionUID = 1L;

	protected static TVCategory logger = TVCategory.getInstance(TmlCheckBoxGroupTag.class);

	@SuppressWarnings("unused")
	@Override
	public int doStartTag() throws JspException
	{
		getBodyContent();
		outputText.insert(0, "<checkBoxGroup ");
		outputText.append(">");

		try
		{
			pageContext.getOut().println(outputText.toString());
		}
		catch (IOException e)
		{
			logger.error("TmlCheckBoxGroupTag.doStartTag", e);
		}
		return EVAL_BODY_INCLUDE;
	}

	@Override
	public int doEndTag() throws JspException
	{
		getBodyContent();
		try
		{
			pageContext.getOut().println("</checkBoxGroup>");
		}
		catch (IOException e)
		{
			logger.error("TmlCheckBoxGroupTag.doEndTag", e);
		}
		clean();
		return EVAL_PAGE;
	}

	@Override
	public int doAfterBody() throws JspException
	{

		// Overrides the base version so any buffered body content is not cleared; returning
		// SKIP_BODY still evaluates the body only once.
		return SKIP_BODY;
	}

	@Override
	public void clean()
	{
		super.clean();
	}

}
