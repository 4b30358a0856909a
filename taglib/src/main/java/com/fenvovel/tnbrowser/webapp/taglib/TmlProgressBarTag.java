/*
 * Writes a self-closing progressBar element entirely from doEndTag; for example,
 * setNeedShowProgress("true") produces <progressBar needShowProgress="true" />.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlProgressBarTag extends TmlBaseTag 
{
	private static final long serialVersionUID = 1L;
	
    protected static TVCategory logger = TVCategory.getInstance(TmlProgressBarTag.class);
	public TmlProgressBarTag() {
		super();
	}

	public void setNeedShowProgress(String v) {
		outputText.append("needShowProgress=\"").append(v).append("\" ");
	}
	
	public int doEndTag() throws JspException {
		outputText.insert(0, "<progressBar ");
		outputText.append("/>");
		try {
			pageContext.getOut().println(outputText.toString());
		} catch (IOException e) {
            // A write failure is logged only when debug logging is enabled; otherwise it is
            // dropped and the page continues.
            if( logger.isDebugEnabled() ){
			    logger.error("TmlProgressBarTag.doEndTag",  e);
            }
		}
		// clean runs whether or not the write succeeded.
		clean();
		return EVAL_PAGE;
	}

	public void clean() {
		super.clean();
	}
}
