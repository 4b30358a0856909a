/*
 * Emits a `<label>` element of the markup. Each attribute setter the JSP container calls appends
 * name="value" text to the inherited outputText buffer, in the order the setters run. doStartTag
 * wraps that buffer into the opening tag and prints it, and the body is written straight through.
 * doEndTag prints the closing tag and calls clean(). Write failures are logged rather than
 * rethrown.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlLabelTag extends TmlBaseTag
{
	public TmlLabelTag()
	{
		super();
	}
	public void setFontColor(String colorS)
	{
		outputText.append("fontColor=\"" + colorS + "\" ");
	}
	public void setFocusFontColor(String color){
		outputText.append("focusFontColor=\"" + color + "\" ");
	}
	public void setBgColor(String colorS)
	{
		outputText.append("bgColor=\"" + colorS + "\" ");
	}
	public void setHeightAutoScale(boolean heightAutoScale){
		outputText.append("heightAutoScale=\"" + heightAutoScale + "\" ");
	}
	public void setTextWrap(String textWrap){
		outputText.append("textWrap=\"" + textWrap + "\" ");
	}
	public void setTransparent(String transparent){
		outputText.append("transparent=\"" + transparent + "\" ");
	}
	public void setAlign(String align){
		outputText.append("align=\"" + align + "\" ");
	}
	public int doStartTag() throws JspException
	{
		getBodyContent();
		// The prefix goes in front of the attributes already collected; e.g. after
		// setFontColor("red") and setAlign("left") the printed line is <label fontColor="red"
		// align="left" >.
		outputText.insert(0, "<label ");
		outputText.append(">");
		try
		{
			pageContext.getOut().println(outputText.toString());
		}
		catch (IOException e)
		{
			logger.error("TmlLabelTag.doStartTag", e);
		}
		// Body content goes directly to the page output, between the opening and closing lines.
		return EVAL_BODY_INCLUDE;
	}
	public int doEndTag() throws JspException
	{
		getBodyContent();
		try
		{
			pageContext.getOut().println("</label>");
		}
		catch (IOException e)
		{
			logger.error("TmlLabelTag.doEndTag", e);
		}
		clean();
		return EVAL_PAGE;
	}
	public int doAfterBody() throws JspException
	{
		// The body is included once; no second pass is requested.
		return SKIP_BODY;
	}
	public void clean()
	{
		super.clean();
	}
	private static final long serialVersionUID = 1671899008233310990L;
	protected static TVCategory logger;
	static {
		logger = TVCategory.getInstance(TmlLabelTag.class);
	}
}
