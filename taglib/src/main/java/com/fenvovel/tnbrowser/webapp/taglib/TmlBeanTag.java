/*
 * Produces a self-closing bean element carrying name, valueType and value attributes. Nothing is
 * written at start. At end the finished markup goes to an enclosing TmlMenuItemTag through
 * addChildBean, or, under any other parent, straight to the page.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class TmlBeanTag extends TmlBaseTag
{

	private static final long serialVersionUID = 1L;

	protected static TVCategory logger = TVCategory.getInstance(TmlBeanTag.class);

	protected String name = "";

	protected String valueType = "";

	protected String value = "";

	@Override
	public int doEndTag() throws JspException
	{

		outputText.insert(0, "<bean ");
		outputText.append("/>");

		Tag parentTag = getParent();
		// getParent returns only the nearest enclosing tag handler, so a bean nested one level
		// deeper inside a menu item is printed instead.
		if (parentTag instanceof TmlMenuItemTag)
			((TmlMenuItemTag) parentTag).addChildBean(outputText.toString());
		else
			try
			{
				pageContext.getOut().println(outputText.toString());
			}
			catch (IOException e)
			{
				logger.error("TmlBeanTag.doEndTag", e);
			}
		clean();
		return EVAL_PAGE;
	}

	@Override
	public void setName(String name)
	{
		this.name = name;
		outputText.append("name=\"" + name + "\" ");
	}

	public void setValueType(String valueType)
	{
		this.valueType = valueType;
		outputText.append("valueType=\"" + valueType + "\" ");
	}

	public void setValue(String value)
	{
		this.value = value;
		outputText.append("value=\"" + value + "\" ");
	}

	@Override
	public void clean()
	{

		super.clean();
	}

}
