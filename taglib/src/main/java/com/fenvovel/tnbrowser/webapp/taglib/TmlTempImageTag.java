/*
 * Writes a self-closing tempImage element when the end tag is reached, built from the url and
 * imagedata attributes the setters append to the buffer, then calls clean().
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlTempImageTag extends TmlBaseTag
{
	private static final long serialVersionUID = 1L;

	protected static TVCategory logger = TVCategory.getInstance(TmlTempImageTag.class);

	@Override
	public int doEndTag() throws JspException {
		outputText.insert(0, "<tempImage ");
		outputText.append("/>");
        try
        {
        	pageContext.getOut().println(outputText.toString());
	    }
        catch (IOException e) {
            // The failure is logged only when debug logging is enabled, and the tag still returns
            // EVAL_PAGE.
            if (logger.isDebugEnabled())
        	    logger.error("TmlTempImageTag.doEndTag", e);
        }
        clean();
	    return EVAL_PAGE;
	}
	
	public void setUrl(String value) {
		outputText.append("url=\"").append(value).append("\" ");
	}

	public void setImagedata(String value) {
		outputText.append("imagedata=\"").append(value).append("\" ");
	}
	@Override
	public void clean()
	{
		super.clean();
	}
}
