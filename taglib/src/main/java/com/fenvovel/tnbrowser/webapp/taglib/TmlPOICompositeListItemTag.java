/*
 * Writes a POICompositeListItem element around the JSP body, reusing the list item base class and
 * its outputText buffer for any attributes set before doStartTag.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlPOICompositeListItemTag extends TmlListItemTag 
{

	protected static TVCategory logger = TVCategory.getInstance(TmlPOICompositeListItemTag.class);

	public TmlPOICompositeListItemTag() {
		super();
	}

	public int doStartTag() throws JspException {
		outputText.insert(0, "<POICompositeListItem ");
		outputText.append(">");
		try {
			pageContext.getOut().println(outputText.toString());
		} catch (IOException e) {
			logger.error("TmlPOICompositeListItemTag.doStartTag", e);
		}
		return EVAL_BODY_INCLUDE;
	}
	
	public int doEndTag() throws JspException {
		try {
			pageContext.getOut().println("</POICompositeListItem>");
		} catch (IOException e) {
			// Unlike the start tag, a failed write of the closing tag is rethrown as JspException,
			// so the error reaches the container instead of only the log.
			throw new JspException(e);
		}
		clean();
		return EVAL_PAGE;
	}

	public void clean() {
		super.clean();
	}
}
