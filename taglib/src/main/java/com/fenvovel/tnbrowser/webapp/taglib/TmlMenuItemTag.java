/*
 * Builds and writes a `<menuItem>` element entirely in doEndTag, so the element is assembled only
 * after the body has run. Setters append attribute text to outputText, and addChildBean collects
 * ready-made markup strings in childBean. With no children the item is written self-closed;
 * otherwise the children are joined inside it in the order they were added. clean() then replaces
 * the child list.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;
import java.util.ArrayList;

public class TmlMenuItemTag extends TmlBaseTag
{
	public TmlMenuItemTag()
	{
		super();		
	}
	/**
	 * Strings are kept as given and later copied verbatim inside the element.
	 */
	void addChildBean(String beanString)
	{
		childBean.add(beanString);
	}

	public void setName(String name)
	{
		// The trimmed name goes to the name field, but the attribute uses the value as passed, so
		// " a " is written as name=" a ". A null name throws NullPointerException at trim() before
		// anything is appended.
		this.name = name.trim();
		outputText.append("name=\"" + name + "\" ");
	}
	
	public void setActionRef(String actionRef)
	{
			outputText.append("actionRef=\"" + actionRef + "\" ");
	}
	
	public void setPageURL(String url)
	{
			outputText.append("pageURL=\"" + url + "\" ");
	}
	
	public void setProgressBarText(String pbt)
	{
			outputText.append("progressBarText=\"" + pbt + "\" ");
	}
	
	public void setText(String text)
	{
			outputText.append("text=\"" + text + "\" ");
	}
	
	public void setTrigger(String trigger)
	{
			outputText.append("trigger=\"" + trigger + "\" ");
	}
	
	public int doEndTag()
	{
		// Example: with children "<a/>" and "<b/>" the printed line is <menuItem
		// …><a/><b/></menuItem>; with none it is <menuItem …/>.
		if(childBean.size()==0) 
		{
			outputText.insert(0, "<menuItem ");
			outputText.append("/>");
			try
			{
				pageContext.getOut().println(outputText.toString());
			}
			catch (IOException e) 
			{
				logger.error("TmlMenuItemTag.doEndTag", e);
			}
		}
		else
		{
			outputText.insert(0, "<menuItem ");
			outputText.append(">");
			for(int i=0;i<childBean.size();i++)
			{
				outputText.append((String)childBean.get(i));
			}
			outputText.append("</menuItem>");
			try
			{
				pageContext.getOut().println(outputText.toString());
			}
			catch (IOException e) 
			{
				logger.error("TmlMenuItemTag.doEndTag", e);
			}
		}
		clean();
		return EVAL_PAGE;
	}	
	public void clean()
	{
		super.clean();		
		// A fresh list replaces the old one, so children from this use do not carry into the next.
		childBean=new ArrayList();
	}
	///////////////////////////////////////////////////////////////////////
	//
	//   MenuItemTag (only)
	//
	public void setOnClick(String onClick)
	{
		outputText.append("onClick=\"" + onClick + "\" ");
	}
	public void setShortCut(String sc)
	{
		outputText.append("shortCut=\"" + sc + "\" ");
	}
	///////////////////////////////////////////////////////////////////////
	//
	//   variables
	//
	private static final long serialVersionUID = 1L;
    protected static TVCategory logger;
    
	static {
		logger = TVCategory.getInstance(TmlMenuItemTag.class);
	}
	private ArrayList childBean=new ArrayList();

}
