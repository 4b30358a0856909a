/*
 * Emits a `<listBox>` element whose body, such as list items, is included as is. Setters append
 * attribute text to the inherited outputText buffer, and doStartTag prints it as the opening tag.
 * doEndTag closes the element and calls clean(). Only title and type pass through
 * escapeAttributeValue; the boolean and int values are appended in their Java string forms.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlListBoxTag extends TmlBaseTag
{
	public TmlListBoxTag()
	{
		super();		
	}	

	public void setIsFilterable(boolean bIsFilterable)
	{
		outputText.append("isFilterable=\"" + bIsFilterable + "\" ");
	}
	public void setSelectIndex(int selIndex)
	{
		// An int such as 2 is written as selectIndex="2"; no range check is done here.
		outputText.append("selectIndex=\"" + selIndex + "\" ");
	}
	public void setHotKeyEnable(boolean bHotKeyEnable)
	{
		outputText.append("hotKeyEnable=\"" + bHotKeyEnable + "\" ");
	}
	public void setTitle(String title)
	{
		outputText.append("title=\"" + escapeAttributeValue(title) + "\" ");
	}
	public void setType(String type)
	{
		outputText.append("type=\"" + escapeAttributeValue(type) + "\" ");
	}
	
	public int doStartTag() throws JspException
	{		
		outputText.insert(0, "<listBox ");
		outputText.append(">");
		try
		{
			pageContext.getOut().println(outputText.toString());
		}
		catch (IOException e) 
		{
			logger.error("TmlListBoxTag.doStartTag", e);
		}		    		
		return EVAL_BODY_INCLUDE;
	}
	
	public int doEndTag() throws JspException
	{
		try
		{
			pageContext.getOut().println("</listBox>");
		}
		catch (IOException e)
		{
			// Write errors on the closing tag propagate as a JspException and skip clean().
			throw new JspException(e);
		}
		clean();
		return EVAL_PAGE;
	}	
	public void clean()
	{
		super.clean();		
	}

	private static final long serialVersionUID = 1l;
	protected static TVCategory logger;
	
	static {
		logger = TVCategory.getInstance(TmlListBoxTag.class);
	}
	
}
