/*
 * Emits a self-closing `<menuSeperator>` element at the end tag, built from whatever attribute
 * text the inherited outputText buffer holds, and then calls clean(). A failed write is logged and
 * the page continues.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlMenuSeperatorTag extends TmlBaseTag
{
	public TmlMenuSeperatorTag()
	{
		super();		
	}
		
	public int doEndTag() throws JspException
	{
		outputText.insert(0, "<menuSeperator ");
		outputText.append("/>");
		try
		{
			pageContext.getOut().println(outputText.toString());
		}
		catch (IOException e) 
		{
			logger.error("TmlMenuSeperatorTag.doEndTag", e);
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
		logger = TVCategory.getInstance(TmlMenuSeperatorTag.class);
	}
}
