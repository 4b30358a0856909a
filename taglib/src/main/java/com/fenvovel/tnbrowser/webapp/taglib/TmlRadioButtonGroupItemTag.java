/*
 * Writes one self-closing radioButtonGroupItem element carrying optional selected and value
 * attributes. Everything is printed from doEndTag.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlRadioButtonGroupItemTag extends TmlBaseTag
{
    private static final long serialVersionUID = 1L;
    
    protected static TVCategory logger = TVCategory.getInstance(TmlRadioButtonGroupItemTag.class);
    
    public void setSelected(String selected)
    {
        this.outputText.append("selected=\"").append(selected).append("\" ");
    }
    
    public void setValue(String value)
    {
        this.outputText.append("value=\"").append(value).append("\" ");
    }
    
    public int doEndTag() throws JspException
    {
        // Setter order decides attribute order, so setSelected("true") followed by setValue("a")
        // gives <radioButtonGroupItem selected="true" value="a" />.
        outputText.insert(0, "<radioButtonGroupItem ");
        outputText.append("/>");
        try
        {
            pageContext.getOut().println(outputText.toString());
        }
        catch (IOException e)
        {
            // A failed write is logged and clean still runs, so the page continues without this
            // item.
            logger.error("TmlRadioButtonGroupItemTag.doEndTag", e);
        }
        clean();
        return EVAL_PAGE;
    }
    
    public void clean()
    {
        super.clean();
    }
}
