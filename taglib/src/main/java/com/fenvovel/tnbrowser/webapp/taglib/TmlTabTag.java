/*
 * Emits one tab element around its body. The four setters append fontColor, focusFontColor, label
 * and icon attributes to the buffer in the order they are called. doStartTag prefixes the element
 * name and writes the opening tag, and doEndTag closes it and calls clean().
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlTabTag extends TmlBaseTag
{
    private static final long serialVersionUID = 1L;

    protected static TVCategory logger = TVCategory.getInstance(TmlTabTag.class);

	public void setFontColor(String colorS) {
		outputText.append("fontColor=\"").append(colorS).append("\" ");
	}

	public void setFocusFontColor(String color) {
		outputText.append("focusFontColor=\"").append(color).append("\" ");
	}

	public void setLabel(String label) {
		outputText.append("label=\"").append(label).append("\" ");
	}

	public void setIcon(String icon) {
		outputText.append("icon=\"").append(icon).append("\" ");
	}

	@Override
	public int doStartTag() throws JspException {
		// For example, setLabel("Home") then setIcon("h.png") writes <tab label="Home"
		// icon="h.png" >.
		outputText.insert(0, "<tab ");
		outputText.append(">");
		try {
			pageContext.getOut().println(outputText.toString());
		}
		catch (IOException e) {
	        logger.error("TmlTab.doStartTag", e);
		}
		return EVAL_BODY_INCLUDE;
	}

	@Override
	public int doEndTag() throws JspException {
	    try {
		    pageContext.getOut().println("</tab>");
    	}
		catch (IOException e) {
		    // A failed closing write aborts the page with JspException; a failed opening write is
		    // only logged.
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
}
