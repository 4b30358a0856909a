/*
 * Emits an actionItem element around its body, carrying the onSuccess, onFail, name,
 * progressBarText and action attributes in the order their setters ran. The opening tag is printed
 * in doStartTag and the closing tag in doEndTag. The body lands between them because
 * EVAL_BODY_INCLUDE writes it directly to the page.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlActionItemTag extends TmlBaseTag
{

	private static final long serialVersionUID = 1L;

	protected static TVCategory logger = TVCategory.getInstance(TmlActionItemTag.class);

	public void setOnSuccess(String str)
	{
		outputText.append("onSuccess=\"" + str + "\" ");
	}

	public void setOnFail(String str)
	{
		outputText.append("onFail=\"" + str + "\" ");
	}

	public void setName(String name)
	{
		outputText.append("name=\"" + name + "\" ");
	}


	public void setProgressBarText(String pbt)
	{
		outputText.append("progressBarText=\"" + pbt + "\" ");
	}

	@SuppressWarnings("unused")
	@Override
	public int doStartTag() throws JspException
	{
		// <actionItem onSuccess="onActionSuccess" onFail="onActionFail"
		// progressBarText="progress">

		outputText.insert(0, "<actionItem ");
		// setName("go") then setOnFail("f") prints <actionItem name="go" onFail="f" >.
		outputText.append(">");

		try
		{
			pageContext.getOut().println(outputText.toString());
		}
		catch (IOException e)
		{
			logger.error("TmlActionItemTag.doStartTag", e);
		}

		return EVAL_BODY_INCLUDE;
	}

	@Override
	public int doEndTag() throws JspException
	{
		try
		{
			pageContext.getOut().println("</actionItem>");
		}
		catch (IOException e)
		{
			// Unlike the opening tag, a failed close is rethrown as JspException, so the page
			// stops rather than going on.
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

	public void setAction(String action)
	{

		outputText.append("action=\"" + action + "\" ");
	}

}
