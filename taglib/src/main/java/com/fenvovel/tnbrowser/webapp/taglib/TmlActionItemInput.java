/*
 * Writes an input element into the page. Attributes set on the tag collect in the inherited
 * buffer, and doStartTag wraps them in an opening tag and prints it. The body is written straight
 * through, then doEndTag prints the closing tag and resets the buffer for the next use.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlActionItemInput extends TmlBaseTag
{

	private static final long serialVersionUID = 1L;

	protected static TVCategory logger = TVCategory.getInstance(TmlActionItemInput.class);

	public void setName(String name)
	{
		outputText.append("name=\"" + name + "\" ");
	}

	@SuppressWarnings("unused")
	@Override
	public int doStartTag() throws JspException
	{
		// Prepending after the setters have run puts each collected attribute inside the element,
		// so name="q" becomes <input name="q" >.
		outputText.insert(0, "<input ");
		outputText.append(">");
		try
		{
			pageContext.getOut().println(outputText.toString());
		}
		catch (IOException e)
		{
			logger.error("TmlActionItemInput.doStartTag", e);
		}
		return EVAL_BODY_INCLUDE;
	}

	@Override
	public int doEndTag() throws JspException
	{
		try
		{
			pageContext.getOut().println("</input>");
		}
		catch (IOException e)
		{
			logger.error("TmlActionItemInputTag.doEndTag", e);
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
