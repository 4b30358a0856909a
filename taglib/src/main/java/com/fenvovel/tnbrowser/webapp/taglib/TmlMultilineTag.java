/*
 * Emits a `<multiline>` element using the label setters it inherits (colors, wrap, alignment) plus
 * four margin attributes, all appended to outputText as name="value" text. doStartTag and doEndTag
 * repeat the label flow with the multiline element name, so no label tags are printed. Write
 * failures go to the logger inherited from TmlLabelTag.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlMultilineTag extends TmlLabelTag
{
	public TmlMultilineTag()
	{
		super();
	}
	public void setLeftMargin(String margin)
	{
		outputText.append("leftMargin=\"" + margin + "\" ");
	}	
	
	
	public void setRightMargin(String margin)
	{
		outputText.append("rightMargin=\"" + margin + "\" ");
	}	
	
	public void setTopMargin(String margin)
	{
		outputText.append("topMargin=\"" + margin + "\" ");
	}	
	
	public void setBottomMargin(String margin)
	{
		outputText.append("bottomMargin=\"" + margin + "\" ");
	}	
	
	public int doStartTag() throws JspException
	{
		getBodyContent();
		// E.g. setLeftMargin("4") followed by setTextWrap("true") gives <multiline leftMargin="4"
		// textWrap="true" >.
		outputText.insert(0, "<multiline ");
		outputText.append(">");
		try
		{
			pageContext.getOut().println(outputText.toString());
		}
		catch (IOException e)
		{
			logger.error("TmlMultilineTag.doStartTag", e);
		}
		// The inherited doAfterBody returns SKIP_BODY, so the body is included once.
		return EVAL_BODY_INCLUDE;
	}
	
	public int doEndTag() throws JspException
	{
		getBodyContent();
		try
		{
			pageContext.getOut().println("</multiline>");
		}
		catch (IOException e)
		{
			logger.error("TmlMultilineTag.doEndTag", e);
		}
		clean();
		return EVAL_PAGE;
	}

}
