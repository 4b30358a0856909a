/*
 * Writes a button element around its body. The setters for the two images, the text and the two
 * text colours pass values through escapeAttributeValue before appending, so a quote or ampersand
 * stays inside its attribute. textVisible and the inherited attributes are appended as given. The
 * opening tag prints at start and the closing tag at end.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlButtonTag extends TmlBaseTag
{

	private static final long serialVersionUID = 1L;

	protected static TVCategory logger = TVCategory.getInstance(TmlButtonTag.class);

	public void setTextVisible(boolean visible)
	{
		outputText.append("textVisible=\"" + visible + "\" ");
	}

	public void setImageClick(String image)
	{
		outputText.append("imageClick=\"" + escapeAttributeValue(image) + "\" ");
	}

	public void setImageUnclick(String image)
	{
		outputText.append("imageUnclick=\"" + escapeAttributeValue(image) + "\" ");
	}

	public void setText(String text)
	{
		// Text Save & Exit is appended as text="Save &amp; Exit" followed by a space.
		outputText.append("text=\"" + escapeAttributeValue(text) + "\" ");
	}

	public void setFocusTextColor(String focusTextColor)
	{
		outputText.append("focusTextColor=\"" + escapeAttributeValue(focusTextColor) + "\" ");
	}

	public void setBlurTextColor(String blurTextColor)
	{
		outputText.append("blurTextColor=\"" + escapeAttributeValue(blurTextColor) + "\" ");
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
			// A failed closing write is rethrown, while a failed opening write is only logged.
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
