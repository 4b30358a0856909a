/*
 * Builds an inputBox element that encloses its JSP body. Its many setters append escaped string
 * pairs, plain numbers and true/false values to the inherited outputText buffer. doStartTag
 * prepends the tag name, closes the opening tag and prints it, and doEndTag prints the closing tag
 * and cleans up. The title font size and weight are also kept in inherited fields.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

/**
 * Title: Container for an inputBox tag object
 */
public class TmlInputBoxTag extends TmlBaseTag {
   
	private static final long serialVersionUID = 1L;
	protected static TVCategory logger = TVCategory
            .getInstance(TmlInputBoxTag.class);
    
    public void setTitleFontSize(int fontSize) {
    	// Besides writing the attribute, the size is stored in the inherited fontSize field for
    	// other code in the base class hierarchy.
    	this.fontSize = fontSize;
        outputText.append("titleFontSize=\"" + fontSize + "\" ");
    }

    public void setTitleFontWeight(String fontWeight) {
    	// Kept in the inherited fontWeight field as well as written escaped; e.g. "bold" gives
    	// titleFontWeight="bold".
    	this.fontWeight = fontWeight;
        outputText.append("titleFontWeight=\"" + escapeAttribute(fontWeight) + "\" ");
    }

    public void setIsAlwaysShowPrompt(String isAlwaysShowPrompt) {
        // Taken as a string, so any text is written escaped rather than checked as a boolean.
        outputText.append("isAlwaysShowPrompt=\"" + escapeAttribute(isAlwaysShowPrompt) + "\" ");
    }

    public void setStyle(String style) {
        outputText.append("style=\"" + escapeAttribute(style) + "\" ");
    }

    public void setLength(int length) {
        outputText.append("length=\"" + length + "\" ");
    }

    public void setText(String text) {
        outputText.append("text=\"" + escapeAttribute(text) + "\" ");
    }

    public void setPrompt(String prompt) {
        outputText.append("prompt=\"" + escapeAttribute(prompt) + "\" ");
    }

    public void setOnTextChange(String onTextChange) {
        // Escaped like any other string, so a handler such as a('x') is written as
        // a(&apos;x&apos;).
        outputText.append("onTextChange=\"" + escapeAttribute(onTextChange) + "\" ");
    }

    public void setType(String type) {
        outputText.append("type=\"" + escapeAttribute(type) + "\" ");
    }

    public void setTitle(String title) {
        outputText.append("title=\"" + escapeAttribute(title) + "\" ");
    }

    public void setTitleAbove(boolean titleAbove) {
        // Boolean attributes are written as true or false, e.g. titleAbove="true".
        outputText.append("titleAbove=\"" + titleAbove + "\" ");
    }

    public void setEditable(boolean editable) {
        outputText.append("editable=\"" + editable + "\" ");
    }

    public void setLabelWidth(int w) {
        outputText.append("labelWidth=\"" + w + "\" ");
    }

    public void setInputboxWidth(int w) {
        outputText.append("inputboxWidth=\"" + w + "\" ");
    }

    public void setInputboxHeight(int h) {
        outputText.append("inputboxHeight=\"" + h + "\" ");
    }

    public void setBlurPrompt(String s) {
        // Escaped the same way as prompt, so quotes in it stay inside the attribute.
        outputText.append("blurPrompt=\"" + escapeAttribute(s) + "\" ");
    }

    public int doStartTag() throws JspException {
        //pad with pending <inputBox> with attributes above.
        outputText.insert(0, "<inputBox ");
        // With title "Name" and length 20 the printed line is <inputBox title="Name" length="20"
        // >, in the order the setters ran.
        outputText.append(">");

        //now write output
        try {
            pageContext.getOut().println(outputText.toString());
        } catch (IOException e) {
            logger.error("TmlInputBoxTag.doEndTag", e);
        }
        // The body is written straight to the page between this opening tag and the closing one.
        return EVAL_BODY_INCLUDE; // Tag body exists
    }

    public int doEndTag() throws JspException {

        //write end tag
        try {
            pageContext.getOut().println("</inputBox>");
        } catch (IOException e) {
            // A failed closing write aborts the page, and clean() is skipped.
            throw new JspException(e);
        }

        clean();
        return EVAL_PAGE; // Evaluate the rest of the JSP page
    }

    public void clean() {
        super.clean();
    }

    /**
     * Turns each of the five XML special characters into its entity, e.g. O'Neil becomes
     * O&apos;Neil. A null is returned unchanged.
     */
    private static String escapeAttribute(String value) {
        if (value == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
