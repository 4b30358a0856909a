/*
 * Emits a `<map>` element whose lon and lat attributes are appended to outputText as the strings
 * given. doStartTag prints the opening tag, the body is included, and doEndTag prints the closing
 * tag and calls clean().
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlMapTag extends TmlBaseTag
{	
	public TmlMapTag()
	{
		super();
	}
	
	/**
	 * Coordinates stay strings, so no numeric format or range is enforced; e.g. "37.4" becomes
	 * lat="37.4".
	 */
	public void setLon(String lon)
	{
		outputText.append("lon=\"" + lon + "\" ");
	}
	public void setLat(String lat)
	{
		outputText.append("lat=\"" + lat + "\" ");
	}
	
	public int doStartTag() throws JspException
	{
		outputText.insert(0, "<map ");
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
	
	public int doEndTag() throws JspException
	{
		try
		{
			pageContext.getOut().println("</map>");
		}
		catch (IOException e)
		{
			// Closing-write errors become a JspException and skip clean().
			throw new JspException(e);
		}
		clean();
		return EVAL_PAGE;
	}	
	
	public void clean()
	{
		super.clean();		
	}
	private static final long serialVersionUID = 1;
	protected static TVCategory logger;
	
	static {
		logger = TVCategory.getInstance(TmlButtonTag.class);
	}
}
