/*
 * Writes a self-closing timeEditor element in doEndTag. Each setter appends one attribute (hour,
 * minute, halfDay, timeZone and their option lists) to the buffer, in the order the setters run.
 * After writing the element, doEndTag calls clean().
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlTimeEditorTag extends TmlBaseTag
{
	private static final long serialVersionUID = 1L;

    protected static TVCategory logger = TVCategory.getInstance(TmlTimeEditorTag.class);

	public void setHour(int value) {
	    // The int is appended as decimal text with no padding: setHour(9) then setMinute(5) gives
	    // hour="9" minute="5".
	    outputText.append("hour=\"").append(value).append("\" ");
	}

	public void setMinute(int value) {
	    outputText.append("minute=\"").append(value).append("\" ");
	}

	public void setHalfDay(String value) {
		outputText.append("halfDay=\"").append(value).append("\" ");
	}

	public void setTimeZone(String value) {
		outputText.append("timeZone=\"").append(value).append("\" ");
	}
	
    @Override
    public int doEndTag() throws JspException {
        outputText.insert(0, "<timeEditor ");
        outputText.append("/>");
        try
        {
            pageContext.getOut().println(outputText.toString());
        }
        catch (IOException e) {
            // A failed write is logged only at debug level and does not stop the page.
            if (logger.isDebugEnabled())
                logger.error("TmlTimeEditor.doEndTag", e);
        }
        clean();
        return EVAL_PAGE;
    }

	@Override
	public void clean()
	{
		super.clean();
	}

	public void setHalfDayOptions(String value) {
        outputText.append("halfDayOptions=\"").append(value).append("\" ");
    }

    public void setTimeZoneOptions(String value) {
        outputText.append("timeZoneOptions=\"").append(value).append("\" ");
    }
}
