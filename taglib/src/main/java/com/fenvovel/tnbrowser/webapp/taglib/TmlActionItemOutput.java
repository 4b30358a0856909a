/*
 * Prints one self-closing output element when the tag ends; the inherited start returns
 * EVAL_BODY_INCLUDE without writing anything. Setting name to r gives <output name="r" />, and a
 * failed write is only logged before the buffer is reset.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlActionItemOutput extends TmlBaseTag
{

	private static final long serialVersionUID = 1L;

	protected static TVCategory logger = TVCategory.getInstance(TmlActionItemOutput.class);

	public void setName(String name)
	{
		outputText.append("name=\"" + name + "\" ");
	}

	@SuppressWarnings("unused")
	@Override
	public int doEndTag() throws JspException
	{
		outputText.insert(0, "<output ");
		outputText.append("/>");

		try
		{
			pageContext.getOut().println(outputText.toString());
		}
		catch (IOException e)
		{
			logger.error("TmlActionItemOutputTag.doEndTag", e);
		}

		clean();
		return EVAL_PAGE;
	}

}
