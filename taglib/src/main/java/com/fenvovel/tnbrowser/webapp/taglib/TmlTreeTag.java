/*
 * Wraps tree content in a tree element. The setters append text, isFilterable, title, prompt and
 * blurPrompt attributes to the buffer. doStartTag writes the opening element and includes the
 * body, and doEndTag writes the closing element and calls clean().
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlTreeTag extends TmlBaseTag
{
    private static final long serialVersionUID = 1L;

    protected static TVCategory logger = TVCategory.getInstance(TmlTreeTag.class);
    
    public void setText(String value) {
        outputText.append("text=\"").append(value).append("\" ");
    }

    public void setIsFilterable(boolean value) {
        // The boolean is written as the literal true or false, for example isFilterable="true".
        outputText.append("isFilterable=\"").append(value).append("\" ");
    }

    public void setTitle(String value) {
        outputText.append("title=\"").append(value).append("\" ");
    }

    public void setPrompt(String value) {
        outputText.append("prompt=\"").append(value).append("\" ");
    }

    public void setBlurPrompt(String value) {
        outputText.append("blurPrompt=\"").append(value).append("\" ");
    }

    @Override
    public int doStartTag() throws JspException {
        // Inserting at index 0 keeps the prefix ahead of the attributes the setters already
        // appended, for example <tree title="A" >.
        outputText.insert(0, "<tree ");
        outputText.append(">");
        try
        {
            pageContext.getOut().println(outputText.toString());
        }
        catch (IOException e)
        {
            if (logger.isDebugEnabled())
            	logger.error("TmlTreeTag.doStartTag", e);
        }
        return EVAL_BODY_INCLUDE;
    }

    @Override
    public int doEndTag() throws JspException {
        try
        {
            pageContext.getOut().println("</tree>");
        }
        catch (IOException e)
        {
            // A closing write failure ends the tag with JspException, whereas a failure in
            // doStartTag is only logged.
            throw new JspException(e);
        }
        clean();
        return EVAL_PAGE;
    }

    @Override
    public void clean()
    {
        super.clean();
    }
}
