/*
 * Writes a nativeBrowser element around the JSP body. The container runs the attribute setters
 * before doStartTag, and each appends a name="value" pair to the inherited outputText buffer;
 * doStartTag then turns that buffer into the opening tag.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlNativeBrowserTag extends TmlBaseTag 
{
	protected static TVCategory logger = TVCategory.getInstance(TmlNativeBrowserTag.class);

		public TmlNativeBrowserTag() {
		super();
	}

	public void setUrl(String string) {
		outputText.append("url=\"").append(string).append("\" ");
	}

	public void setOnPageLoadFinish(String string) {
		outputText.append("onPageLoadFinish=\"").append(string).append("\" ");
	}

	public int doStartTag() throws JspException {
		getBodyContent();
		// Prefixing after all setters have run puts the pairs inside the tag, so setUrl("x")
		// yields <nativeBrowser url="x" >.
		outputText.insert(0, "<nativeBrowser ");
		outputText.append(">");
		try {
			pageContext.getOut().println(outputText.toString());
		} catch (IOException e) {
			logger.error("TmlNativeBrowserTag.doStartTag",  e);
		}
		return EVAL_BODY_INCLUDE;
	}
	
	public int doEndTag() throws JspException {
		getBodyContent();
		try {
			pageContext.getOut().println("</nativeBrowser>");
		} catch (IOException e) {
			logger.error("TmlNullFieldTag.doEndTag",  e);
		}
		clean();
		return EVAL_PAGE;
	}
}
