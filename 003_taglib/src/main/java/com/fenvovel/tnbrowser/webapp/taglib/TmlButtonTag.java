package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlButtonTag extends TmlBaseTag
{

	private static final long serialVersionUID = 1L;

	protected static TVCategory logger = TVCategory.getInstance(com.fenvovel.tnbrowser.webapp.taglib.TmlButtonTag.class);

	public void setTextVisible(boolean visible)
	{
		outputText.append("textVisible=\"" + visible + "\" ");
	}

	public void setImageClick(String image)
	{
		outputText.append("imageClick=\"" + image + "\" ");
	}

	public void setImageUnclick(String image)
	{
		outputText.append("imageUnclick=\"" + image + "\" ");
	}

	public void setText(String text)
	{
		outputText.append("text=\"" + text + "\" ");
	}

	public void setFocusTextColor(String focusTextColor)
	{
		outputText.append("focusTextColor=\"" + focusTextColor + "\" ");
	}

	public void setBlurTextColor(String blurTextColor)
	{
		outputText.append("blurTextColor=\"" + blurTextColor + "\" ");
	}

	@SuppressWarnings("unused")
	@Override
	public int doStartTag() throws JspException
	{
		outputText.insert(0, "<button ");
		outputText.append(">");

		try
		{
			pageContext.getOut().println(outputText.toString());
		}
		catch (IOException e)
		{
			logger.error("TmlButtonTag.doStartTag", e);
		}

		return EVAL_BODY_INCLUDE;
	}

	@Override
	public int doEndTag() throws JspException
	{
		try
		{
			pageContext.getOut().println("</button>");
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
