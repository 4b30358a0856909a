/*
 * Wraps its body in an audioVolume element. Its only tag-specific attribute is align, alongside
 * inherited ones such as x or visible. The opening tag prints at start, the body passes straight
 * through, and the closing tag prints at end before the buffer is reset.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlAudioVolumeTag extends TmlBaseTag
{

	private static final long serialVersionUID = 1L;

	protected static TVCategory logger = TVCategory.getInstance(TmlAudioVolumeTag.class);

	public void setAlign(String align)
	{

		outputText.append("align=\"" + align + "\" ");
	}

	@Override
	public int doStartTag() throws JspException
	{
		// <audioVolume align=center>

		outputText.insert(0, "<audioVolume ");
		outputText.append(">");

		try
		{
			pageContext.getOut().println(outputText.toString());
		}
		catch (IOException e)
		{
			logger.error("TmlAudioVoluemTag.doStartTag", e);
		}
		return EVAL_BODY_INCLUDE;
	}

	@Override
	public int doEndTag() throws JspException
	{
		try
		{
			pageContext.getOut().println("</audioVolume>");
		}
		catch (IOException e)
		{
			// A failed closing write is rethrown, while a failed opening write above is only
			// logged.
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
