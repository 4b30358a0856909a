package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

/**
 * Title: Container for a compositeListItem tag object
 */
public class TmlCompositeListItemTag extends TmlListItemTag {
	/**
	 * Hides TmlListItemTag.logger for this class's messages.
	 */
	protected static TVCategory logger = TVCategory
            .getInstance(TmlCompositeListItemTag.class);
	
	/**
	 * Keeps the attribute setters of TmlListItemTag but prints a <compositeListItem ...> element
	 * instead of <listItem ...>.
	 */
	public int doStartTag() throws JspException {		
		//prepend <compositeListItem> with attributes above and append with >sign
		outputText.insert(0, "<compositeListItem ");
		outputText.append(">");
		
		//now write output
		try {
			pageContext.getOut().println(outputText.toString());
		} catch (IOException e) {
			logger.error("TmlCompositeListItemTag.doStartTag", e);
		}
		
		return EVAL_BODY_INCLUDE;
	}
	
	public int doEndTag() throws JspException {
		//write end tag
		try {
			pageContext.getOut().println("</compositeListItem>");			
		} catch (IOException e) {
		    // A failed closing write ends the page with a JspException.
		    throw new JspException(e);
		}
		
		clean();
		return EVAL_PAGE;
	}

	public void clean() {
		super.clean();
	}
}
