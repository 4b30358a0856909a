/*
 * Renders a self-closing refAction element. setName appends a name attribute to the shared buffer,
 * and doEndTag wraps the buffer as the element, writes it, then calls clean().
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlRefActionTag extends TmlBaseTag
{
    private static final long serialVersionUID = 1L;

    protected static TVCategory logger = TVCategory.getInstance(TmlRefActionTag.class);

    public void setName(String value)
    {
        outputText.append("name=\"").append(value).append("\" ");
    }

    @Override
    public int doEndTag() throws JspException {
        // The prefix goes in at index 0 so the setter attributes stay after it; for example
        // setName("x") yields <refAction name="x" />.
        outputText.insert(0, "<refAction ");
        outputText.append("/>");
        try
        {
        	pageContext.getOut().println(outputText.toString());
	    }
	    catch (IOException e) {
	        logger.error("TmlRefActionTag.doEndTag", e);
	    }
        clean();
	    return EVAL_PAGE;
    }
    
}
