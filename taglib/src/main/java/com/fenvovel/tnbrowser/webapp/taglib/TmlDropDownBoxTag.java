/*
 * Writes a dropDownBox element that encloses its JSP body. Title styling, selected index, title
 * and the label and box sizes are appended as attributes to the inherited outputText buffer.
 * doStartTag prints them as the opening tag, and doEndTag prints the closing tag and cleans up.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

/**
 * Title: The dropDownBox tag
 */
public class TmlDropDownBoxTag extends TmlBaseTag {
   
	private static final long serialVersionUID = 1L;
	protected static TVCategory logger = TVCategory
            .getInstance(TmlDropDownBoxTag.class);

    // for title.
    public void setTitleFontSize(int fontSize) {
        // Integer attributes are written with their decimal text and not escaped, since digits and
        // a minus sign need no entities.
        outputText.append("titleFontSize=\"" + fontSize + "\" ");
    }

    public void setTitleFontWeight(String fontWeight) {
        // Only string attributes go through escapeAttribute; e.g. "bold" is written unchanged.
        outputText.append("titleFontWeight=\"" + escapeAttribute(fontWeight) + "\" ");
    }

    public void setSelectedIndex(int selectedIndex) {
        // selectedIndex 0 is written as selectedIndex="0". No range check is made against the
        // items in the body.
        outputText.append("selectedIndex=\"" + selectedIndex + "\" ");
    }

    public void setTitle(String title) {
        outputText.append("title=\"" + escapeAttribute(title) + "\" ");
    }

    public void setLabelWidth(int w) {
        outputText.append("labelWidth=\"" + w + "\" ");
    }

    public void setDropDownBoxWidth(int w) {
        outputText.append("dropDownBoxWidth=\"" + w + "\" ");
    }

    public void setDropDownBoxHeight(int h) {
        outputText.append("dropDownBoxHeight=\"" + h + "\" ");
    }

    public int doStartTag() throws JspException {
        // With title "Size" and selectedIndex 2 the opening line becomes <dropDownBox title="Size"
        // selectedIndex="2" >, attributes in the order their setters ran.
        outputText.insert(0, "<dropDownBox ");
        outputText.append(">");

        // now write output
        try {
            pageContext.getOut().println(outputText.toString());
        } catch (IOException e) {
            logger.error("TmlDropDownBoxTag.doStartTag", e);
        }
        // The body, typically nested item tags, is printed between this opening tag and the
        // closing one.
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag() throws JspException {
        // write end tag
        try {
            pageContext.getOut().println("</dropDownBox>");
        } catch (IOException e) {
            // A failed closing write aborts the page with a JspException before clean() runs.
            throw new JspException(e);
        }

        clean();
        return EVAL_PAGE;
    }

    public void clean() {
        super.clean();
    }

    /**
     * Maps &, <, >, " and ' to entity references; e.g. 5<6 becomes 5&lt;6. A null is returned
     * unchanged.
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
