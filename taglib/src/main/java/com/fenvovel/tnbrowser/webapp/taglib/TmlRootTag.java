/*
 * Opens and closes the TML document root. Each setter stores its value and also appends it as an
 * attribute to the buffer. doStartTag sets the response to UTF-8 XML, writes the opening element
 * and returns whatever the base doStartTag returns. doEndTag writes the closing element and calls
 * clean().
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlRootTag extends TmlBaseTag
{
	private static final long serialVersionUID = -2084947573345633389L;

	protected static TVCategory logger = TVCategory.getInstance(TmlRootTag.class);

	private String outputMode;
	private String showUrl;

    public String getOutputMode() {
        return outputMode;
    }

    public void setOutputMode(String value) {
        outputMode = value;
        outputText.append("outputMode=\"").append(value).append("\" ");
    }

    public String getShowUrl()
	{
		return showUrl;
	}

	public void setShowUrl(String value)
	{
		showUrl = value;
		outputText.append("showUrl=\"").append(value).append("\" ");
	}

	@Override
	public int doEndTag() throws JspException {
		try {
			pageContext.getOut().println("</TML>");
		}
		catch (IOException e) {
		    // Here a write failure becomes a JspException, whereas doStartTag only logs it.
		    throw new JspException(e);
		}
		clean();
		return EVAL_PAGE;
	}

	@Override
	public int doStartTag() throws JspException {
	    try	{
            // The type and encoding are set before anything is printed, because a servlet response
            // disregards a character encoding set after its writer is obtained or after it is
            // committed.
            pageContext.getResponse().setContentType("text/xml");
            pageContext.getResponse().setCharacterEncoding( "UTF-8" );
    		outputText.insert(0, "<TML ");
    		outputText.append(">");
            pageContext.getOut().println(outputText.toString());
	    }
	    catch (IOException e) {
	        logger.error("TmlRootTag.doStartTag", e);
	    }
	    return super.doStartTag();
	}

    @Override
    public void clean()
	{
	    super.clean();
		outputMode = null;
		showUrl = null;
	}
}
