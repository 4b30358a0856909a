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
		outputText.append("imageClick=\"" + escapeAttribute(image) + "\" ");
	}

	public void setImageUnclick(String image)
	{
		outputText.append("imageUnclick=\"" + escapeAttribute(image) + "\" ");
	}

	public void setText(String text)
	{
		outputText.append("text=\"" + escapeAttribute(text) + "\" ");
	}

	public void setFocusTextColor(String focusTextColor)
	{
		outputText.append("focusTextColor=\"" + escapeAttribute(focusTextColor) + "\" ");
	}

	public void setBlurTextColor(String blurTextColor)
	{
		outputText.append("blurTextColor=\"" + escapeAttribute(blurTextColor) + "\" ");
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

	private static String escapeAttribute(String value)
	{
		if (value == null)
		{
			return null;
		}
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
