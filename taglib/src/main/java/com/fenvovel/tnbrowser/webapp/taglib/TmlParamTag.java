/*
 * Writes a self-closing param element whose attributes come from outputText. All output happens in
 * doEndTag, so nothing is printed until the tag ends.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlParamTag extends TmlBaseTag 
{
    private static final long serialVersionUID = 1L;
 
    protected static TVCategory logger = TVCategory.getInstance(TmlParamTag.class);
    public TmlParamTag() {
        super();
    }

    public void setValue(String v){
        outputText.append("value=\"").append(v).append("\" ");
    }
	public int doEndTag() throws JspException {
		// With setValue("5"), the buffer value="5" becomes <param value="5" />.
		outputText.insert(0, "<param ");
		outputText.append("/>");
		try {
			pageContext.getOut().println(outputText.toString());
		} catch (IOException e) {
			logger.error("TmlParamTag.doEndTag",  e);
		}
        clean();
		return EVAL_PAGE;
	}

	public void clean() {
		super.clean();
	}
}
