/*
 * Writes a `<layout>` element around its body. doStartTag turns the attribute text already held in
 * the inherited outputText buffer into the opening tag and prints it, and doEndTag prints the
 * closing tag and then calls clean().
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlLayoutTag extends TmlBaseTag 
{
	public TmlLayoutTag()
	{
		super();		
	}

	public int doStartTag() throws JspException
	{		
		outputText.insert(0, "<layout ");
		outputText.append(">");
		try
		{
			pageContext.getOut().println(outputText.toString());
		}
		catch (IOException e) 
		{
			// A failed opening write is only logged, and the body still runs.
			logger.error("TmlLayoutTag.doStartTag", e);
		}		    		
		return EVAL_BODY_INCLUDE;

	}


	public int doEndTag() throws JspException
	{
		try
		{
			pageContext.getOut().println("</layout>");
		}
		catch (IOException e)
		{
			// A failure here stops the page with a JspException, so clean() is not reached.
			throw new JspException(e);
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
		logger = TVCategory.getInstance(TmlLayoutTag.class);
	}
}
