/*
 * Emits a self-closing `<menuRef>` element. setName appends the name attribute to outputText, and
 * doEndTag prints the finished element and then calls clean(). Output happens only at the end tag,
 * and write errors are only logged.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlMenuRefTag extends TmlBaseTag
{
	public TmlMenuRefTag()
	{
		super();		
	}
	
	public void setName(String name)
	{
		outputText.append("name=\"" + name + "\" ");
	}
	
	public int doEndTag() throws JspException
	{
		outputText.insert(0, "<menuRef ");
		outputText.append("/>");
		try
		{
			pageContext.getOut().println(outputText.toString());
		}
		catch (IOException e) 
		{
			logger.error("TmlMenuRefTag.doEndTag", e);
		}
		clean();
		return EVAL_PAGE;
	}	
	
	public void clean()
	{
		super.clean();		
	}

	private static final long serialVersionUID = 1L;
	protected static TVCategory logger;
	static {
		logger = TVCategory.getInstance(TmlMenuRefTag.class);
	}
}
