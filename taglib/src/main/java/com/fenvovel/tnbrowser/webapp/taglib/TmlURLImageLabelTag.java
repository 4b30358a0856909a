package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

/**
 * Writes a urlImageLabel element.
 */

public class TmlURLImageLabelTag extends TmlURLLabelTag {
    /**
     * Log for this class.
     */
    protected static TVCategory logger =
            TVCategory.getInstance(TmlURLImageLabelTag.class);

    /**
     * Set the url of the image
     *
     * @param imageUrl - url of the image
     */
    public void setImageUrl(String imageUrl) {
        // Reaches the output only if set before doStartTag prints the open tag.
        outputText.append("imageUrl=\"").append(imageUrl).append("\" ");
    }

    /**
     * Sets the color of text when the mouse focus is on
     * @param color - color value.
     */
    public void setFocusFontColor(String color) {
        outputText.append("focusFontColor=\"").append(color).append("\" ");
    }

    /**
     * Only used for JSP writing
     */
    public int doStartTag()
            throws JspException {

        // All setters, including those inherited from TmlURLLabelTag, must run before this,
        // because the open tag is printed here.
        outputText.insert(0, "<urlImageLabel ");
        outputText.append(">");
        try {
            this.pageContext.getOut().println(outputText.toString());
        } catch (IOException ex) {
            // A failed open tag is logged only at debug level and rendering continues. A failed
            // close tag throws instead.
            if (logger.isDebugEnabled()) {
                logger.error("TmlURLImageLabelTag.doStartTag", ex);
            }
        }
        return EVAL_BODY_INCLUDE;

    }

    /**
     * Only used for JSP writing
     */
    public int doEndTag() throws JspException {

        try {
            this.pageContext.getOut().println("</urlImageLabel>");
        } catch (IOException e) {
            // Propagating here stops the page rather than leaving an unterminated element.
            throw new JspException(e);
        }

        // Runs only after a successful close, since a failure throws before reaching here.
        this.clean();

        return EVAL_PAGE;
    }

    /**
     * Only used for JSP writing
     */
    public void clean() {
        super.clean();
    }

    /**
     * Sets whether the arrow is shown.
     *
     * @param	showArrow   true to show the arrow
     */
    public void setShowArrow(boolean showArrow) {
        // Booleans are written as true or false.
        outputText.append("showArrow=\"").append(showArrow).append("\" ");
    }

    /**
     * Sets the multiple lines text indication.
     *
     * @param	multLine to enable the multiple lines.
     */
    public void setMultLine(boolean multLine) {
        outputText.append("multLine=\"").append(multLine).append("\" ");
    }

    /**
     * Sets whether the image space is reserved.
     *
     * @param	imgSpaceReserved   to enable the image space reserved.
     */
    public void setImgSpaceReserve(boolean imgSpaceReserved) {
        outputText.append("imgSpaceReserve=\"").append(imgSpaceReserved).append("\" ");
    }


    /**
     * Set the platformStyle indication
     *
     * @param	platformStyle   set the platformStyle indication.
     */
    public void setPlatformStyle(boolean platformStyle) {
        outputText.append("platformStyle=\"").append(platformStyle).append("\" ");
    }

    /**
     * Set the image height
     *
     * @param	h   image height.
     */
    public void setImageHeight(int h) {
        // For example, setImageHeight(32) appends imageHeight="32" followed by a space.
        outputText.append("imageHeight=\"").append(h).append("\" ");
    }


    /**
     * Set the image width
     *
     * @param	w   image width.
     */
    public void setImageWidth(int w) {
        // Written as a decimal int with no range check.
        outputText.append("imageWidth=\"").append(w).append("\" ");
    }
}
