/*
 * Emits a `<listItem>` element, using the setters it inherits from TmlURLLabelTag plus its own
 * image, sizing and display attributes. Every setter appends name="value" text to outputText in
 * call order. doStartTag wraps the collected text as "<listItem " … ">" and prints it, and the
 * body is included directly. doEndTag prints the closing tag before calling clean(). A failed
 * opening write is logged, while a failed closing write is thrown as a JspException.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlListItemTag extends TmlURLLabelTag
{

	public TmlListItemTag()
	{	  
		super();
	}
	
	public void setImageUrl(String imageUrl)
	{
		outputText.append("imageUrl=\"" + imageUrl + "\" ");
	}	

	public void setFocusIconImage(String focusIconImage)
	{
		outputText.append("focusIconImage=\"" + focusIconImage + "\" ");
	}	
	public void setBlurIconImage(String blurIconImage)
	{
		outputText.append("blurIconImage=\"" + blurIconImage + "\" ");
	}	

	public void setFocusBgImage(String focusBgImage)
	{
		outputText.append("focusBgImage=\"" + focusBgImage + "\" ");
	}	
	public void setBlurBgImage(String blurBgImage)
	{
		outputText.append("blurBgImage=\"" + blurBgImage + "\" ");
	}	
	
	/**
	 * Booleans print as true or false, e.g. isFilterable="true".
	 */
	public void setIsFilterable(boolean isFilterable)
	{
		outputText.append("isFilterable=\"" + isFilterable + "\" ");
	}
	
	public void setLines(int lines)
	{
		outputText.append("lines=\"" + lines + "\" ");
	}
	
	/**
	 * The value is appended exactly as given, with no escaping step.
	 */
	public void setType(String type)
	{
		outputText.append("type=\"" + type + "\" ");
	}
	
	public int doStartTag() throws JspException
	{
		// Inserting at index 0 keeps the attributes after the element name; e.g. setLines(2)
		// followed by setShowArrow(true) gives <listItem lines="2" showArrow="true" >.
		outputText.insert(0, "<listItem ");
		outputText.append(">");

		try
		{
			pageContext.getOut().println(
				outputText.toString());
		}
		catch (IOException e)
		{
			logger.error(
				"TmlListItemTag.doStartTag",
				e);
		}

		return EVAL_BODY_INCLUDE;
	}
	
	public int doEndTag() throws JspException
	{
		try
		{
			pageContext.getOut().println("</listItem>");
		}
		catch (IOException e)
		{
			throw new JspException(e);
		}
		clean();
		return EVAL_PAGE;
	}	
	
	public void clean()
	{
		super.clean();		
	}
		
	public void setShowArrow(boolean showArrow)
	{
		outputText.append("showArrow=\"" + showArrow + "\" ");
	}
	
	public void setMultLine(boolean multLine)
	{
		outputText.append("multLine=\"" + multLine + "\" ");
	}
	
	public void setImgSpaceReserve(boolean imgSpaceReserved)
	{
		outputText.append("imgSpaceReserve=\"" + imgSpaceReserved + "\" ");
	}
	
	public void setPlatformStyle(boolean platformStyle)
	{
		outputText.append("platformStyle=\"" + platformStyle + "\" ");
	}
	
	/**
	 * Both image dimensions are plain ints written as given, e.g. imageHeight="16" and
	 * imageWidth="24".
	 */
	public void setImageHeight(int h)
	{
		outputText.append("imageHeight=\"" + h + "\" ");
	}

	public void setImageWidth(int w)
	{
		outputText.append("imageWidth=\"" + w + "\" ");
	}
	
    public void setTip(String tip) 
    {
       outputText.append("tip=\"" + tip + "\" ");
    }   

    /**
     * The static logger is set once when the class loads and is used for failures of the opening
     * write.
     */
    protected static TVCategory logger;
	static {
		logger = TVCategory.getInstance(TmlListItemTag.class);
	}	
}
