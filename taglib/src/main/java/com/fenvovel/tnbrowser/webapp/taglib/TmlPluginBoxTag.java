/*
 * Writes a pluginBox element whose type attribute comes from setType. doStartTag opens the element
 * and doEndTag closes it around the JSP body.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlPluginBoxTag extends TmlBaseTag 
{
	private static final long serialVersionUID = 1671899008233310990L;
	protected static TVCategory logger = TVCategory.getInstance(TmlPluginBoxTag.class);
	
	
	public void setType(String classname){
		outputText.append("type=\"").append(classname).append("\" ");
	}
	
	
    public int doStartTag() throws JspException {
		outputText.insert(0, "<pluginBox ");
		outputText.append(">");
		try {
			pageContext.getOut().println(outputText.toString());
		} catch (IOException e) {
			logger.error("TmlLabelTag.doStartTag",  e);
		}
		return EVAL_BODY_INCLUDE;
	}
	
	public int doEndTag() throws JspException {
		try {
			pageContext.getOut().println("</pluginBox>");
		} catch (IOException e) {
			logger.error("TmlLabelTag.doEndTag",  e);
		}
		clean();
		return EVAL_PAGE;
	}
	/**
	 * Returning SKIP_BODY after the body's first evaluation stops the container from evaluating it
	 * again, so the body appears once between the tags.
	 */
	public int doAfterBody() throws JspException {
		return SKIP_BODY;
	}
	public void clean() {
		super.clean();
	}
}
