/*
 * Builds the opening page element from many optional attributes and closes it after the JSP body.
 * The container calls a setter for each attribute used on the tag, and each setter appends
 * name="value" plus a space to outputText, so attributes appear in the order they are set.
 * doStartTag then prefixes the element name, adds the closing bracket and prints the line.
 * doEndTag prints </page>, rethrows write failures as JspException, and then calls clean.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

/**
 * page Tag
 * 
 */
public class TmlPageTag extends TmlBaseTag 
{
	private static final long serialVersionUID = 3534741589170438766L;

	protected static TVCategory logger = TVCategory.getInstance(TmlPageTag.class);

	public TmlPageTag() {
		super();
	}

	public void setType(String string) {
		outputText.append("type=\"").append(string).append("\" ");
	}

	public void setGroupId(String string) {
		outputText.append("groupId=\"").append(string).append("\" ");
	}

	/**
	 * The int is appended in decimal, so setGenericMenu(1) adds genericMenu="1" followed by a
	 * space.
	 */
	public void setGenericMenu(int i) {
		outputText.append("genericMenu=\"").append(i).append("\" ");
	}

	public void setSupportFullDualScreen(int i) {
		outputText.append("supportFullDualScreen=\"").append(i).append("\" ");
	}

	public void setScriptCallback(String string) {
		outputText.append("scriptCallback=\"").append(string).append("\" ");
	}

	public void setDefaultSelectedMenu(String string) {
		 outputText.append("defaultSelectedMenu=\"").append(string).append("\" ");
	}

	public void setPriority(String string) {
		outputText.append("priority=\"").append(string).append("\" ");
	}

	/**
	 * Booleans print as true or false, as in supportback="true".
	 */
	public void setSupportback(boolean b) {
		outputText.append("supportback=\"").append(b).append("\" ");
	}

	public void setNeedLocalRender(boolean b) {
		outputText.append("needLocalRender=\"").append(b).append("\" ");
	}

	public void setShowLeftArrow(boolean b) {
		outputText.append("showLeftArrow=\"").append(b).append("\" ");	
	}

	public void setShowRightArrow(boolean b) {
		outputText.append("showRightArrow=\"").append(b).append("\" ");
	}

	public void setPopUpMsg(String string) {
		outputText.append("popUpMsg=\"").append(string).append("\" ");
	}

	public void setBackground(String string) {
		outputText.append("background=\"").append(string).append("\" ");
	}

	public int doStartTag() throws JspException {
		// For setType("main") followed by setTimeOut(30), the buffer type="main" timeOut="30"
		// becomes <page type="main" timeOut="30" >.
		outputText.insert(0, "<page ");
		outputText.append(">");
		try {
			pageContext.getOut().println(outputText.toString());
		} catch (IOException e) {
			logger.error("TmlPageTag.doStartTag",  e);
		}
		// EVAL_BODY_INCLUDE sends the body directly to the page output, between the opening and
		// closing tags.
		return EVAL_BODY_INCLUDE;
	}
	
	public int doEndTag() throws JspException {
		try {
			pageContext.getOut().println("</page>");
		} catch (IOException e) {
			throw new JspException(e);
		}
		// clean runs only after the closing tag has been written; if that write throws, clean is
		// skipped.
		clean();
		return EVAL_PAGE;
	}

	public void clean() {
		super.clean();
	}
	
	public void setTimeOut(int i){
		outputText.append("timeOut=\"").append(i).append("\" ");
	}
	
	public void setTitleBarHeight(int i){
		outputText.append("titleBarHeight=\"").append(i).append("\" ");
	}
	
	
	public void setUrl(String directTemplateJspUrl) {
		outputText.append("url=\"").append(directTemplateJspUrl).append("\" ");
	}
	
	public void setHelpMsg(String helpMsg){
		outputText.append("helpMsg=\"").append(helpMsg).append("\" ");
	}

}
