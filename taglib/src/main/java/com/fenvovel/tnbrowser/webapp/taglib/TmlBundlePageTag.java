/*
 * Wraps its body in a bundlepage element, printing the opening tag with any inherited attributes
 * at start and the closing tag at end. A failed write of the opening tag is logged and the body
 * still runs. A failed closing write is rethrown as JspException.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlBundlePageTag extends TmlBaseTag
{
	private static final long serialVersionUID = 1L;

	protected static TVCategory logger = TVCategory.getInstance(TmlBundlePageTag.class);

	@SuppressWarnings("unused")
	@Override
	public int doStartTag() throws JspException
	{
		// bundlepage started
		outputText.insert(0, "<bundlepage ");
		outputText.append(">");

		try
		{
			pageContext.getOut().println(outputText.toString());
		}
		catch (IOException e)
		{
			logger.error("TmlBundlePageTag.doStartTag", e);
		}

		return EVAL_BODY_INCLUDE;

	}

	@Override
	public int doEndTag() throws JspException
	{

		try
		{
			pageContext.getOut().println("</bundlepage>");
		}
		catch (IOException e)
		{
			throw new JspException(e);
		}

		clean();
		return EVAL_PAGE;
	}

	@Override
	public void clean()
	{
		super.clean();
	}

}
