/*
 * Writes a panel element around the JSP body, carrying background colour, border thickness, layout
 * and scroll bar attributes. Each setter appends its name="value" pair to outputText; doStartTag
 * wraps the pairs into the opening tag, and doEndTag closes the element and calls clean.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlPanelTag extends TmlBaseTag 
{
	private static final long serialVersionUID = 1L;
	
	protected static TVCategory logger = TVCategory.getInstance(TmlPanelTag.class);
	
	public TmlPanelTag() {
		super();
	}

	public void setBgColor(String string) {
		outputText.append("bgColor=\"").append(string).append("\" ");
	}

	/**
	 * For example, setBorderThickness(2) appends borderThickness="2", which ends up inside the
	 * <panel ...> tag.
	 */
	public void setBorderThickness(int i) {
		outputText.append("borderThickness=\"").append(i).append("\" ");
	}

	public void setLayout(String string) {
		outputText.append("layout=\"").append(string).append("\" ");
	}
	public void setNeedShowScrollBar(boolean flag){
		outputText.append("needShowScrollBar=\"").append(flag).append("\" ");
	}
	
	public int doStartTag() throws JspException {
		outputText.insert(0, "<panel ");
		outputText.append(">");
		try {
			pageContext.getOut().println(outputText.toString());
		} catch (IOException e) {
			logger.error("TmlPanelTag.doStartTag",  e);
		}
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		try {
			pageContext.getOut().println("</panel>");
		} catch (IOException e) {
			// A failure to write the closing tag propagates as JspException, whereas a failure to
			// write the opening tag is only logged.
			throw new JspException(e);
		}
		clean();
		return EVAL_PAGE;
	}

	public void clean() {
		super.clean();
	}

}
