/*
 * Prints one self-closing checkBoxGroupItem element when the tag ends, with selected, value and
 * any inherited attributes in setter order; the inherited start prints nothing. Selected true and
 * value 3 give <checkBoxGroupItem selected="true" value="3" />.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlCheckBoxGroupItemTag extends TmlBaseTag
{

	private static final long serialVersionUID = 1L;

	protected static TVCategory logger = TVCategory.getInstance(TmlCheckBoxGroupItemTag.class);

	public void setSelected(String selected)
	{
		outputText.append("selected=\"" + selected + "\" ");
	}

	public void setValue(String value)
	{
		outputText.append("value=\"" + value + "\" ");
	}

	@SuppressWarnings("unused")
	@Override
	public int doEndTag() throws JspException
	{

		outputText.insert(0, "<checkBoxGroupItem ");
		outputText.append("/>");

		try
		{
			pageContext.getOut().println(outputText.toString());
		}
		catch (IOException e)
		{
			logger.error("TmlCheckBoxGroupItemTag.doEndTag", e);
		}

		clean();
		return EVAL_PAGE;
	}

	@Override
	public void clean()
	{
		super.clean();
	}

}
