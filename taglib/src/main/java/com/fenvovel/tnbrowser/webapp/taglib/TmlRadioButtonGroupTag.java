/*
 * Wraps the JSP body in a radioButtonGroup element. doStartTag prints the opening tag built from
 * outputText and lets the body through with EVAL_BODY_INCLUDE. doAfterBody stops after one pass,
 * and doEndTag prints the closing tag and calls clean. Write errors in either method are logged,
 * not thrown.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlRadioButtonGroupTag extends TmlBaseTag
{
    private static final long serialVersionUID = 1L;
    
    protected static TVCategory logger = TVCategory.getInstance(TmlRadioButtonGroupTag.class);
    
    public TmlRadioButtonGroupTag()
    {
        super();
    }
    
    public int doStartTag() throws JspException
    {
        getBodyContent();
        // This class defines no attribute setters, so the printed line is <radioButtonGroup >
        // unless the buffer already holds text.
        outputText.insert(0, "<radioButtonGroup ");
        outputText.append(">");
        try
        {
            pageContext.getOut().println(outputText.toString());
        }
        catch (IOException e)
        {
            logger.error("TmlRadioButtonGroupTag.doStartTag", e);
        }
        return EVAL_BODY_INCLUDE;
    }
    
    public int doEndTag() throws JspException
    {
        getBodyContent();
        try
        {
            pageContext.getOut().println("</radioButtonGroup>");
        }
        catch (IOException e)
        {
            logger.error("TmlRadioButtonGroupTag.doEndTag", e);
        }
        clean();
        return EVAL_PAGE;
    }
    
    public int doAfterBody() throws JspException
    {
        return SKIP_BODY;
    }
    
    public void clean()
    {
        super.clean();
    }
}
