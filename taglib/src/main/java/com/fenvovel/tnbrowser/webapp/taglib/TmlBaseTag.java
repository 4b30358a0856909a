/*
 * Supplies the machinery shared by the TML tags. Each attribute setter stores its value and
 * appends name="value" plus a space to one buffer, which subclasses wrap into markup by inserting
 * the element name at the front and appending > or />. The base start and end methods include the
 * body unbuffered and reset state, and clean puts back the defaults it lists and an empty buffer,
 * so a reused handler starts fresh. A static helper escapes XML-special characters for attribute
 * values.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public abstract class TmlBaseTag extends BodyTagSupport
{
	private static final int DEFAULT_FONT_SIZE = 14;

	public static final String undefinedString = "undefined";

	/**
	 * Attribute text in the order the setters ran: setX(5) then setY(7) gives x="5" y="7" with a
	 * trailing space, ready for an element name to be inserted at index 0.
	 */
	protected StringBuffer outputText = new StringBuffer();

	protected int type = -1;

	protected int x;

	protected int y;

	protected int width;

	protected int height;

	protected int commonFlags = 0;

	protected int fontSize = DEFAULT_FONT_SIZE;
	
	protected boolean visible = true;

	protected String fontWeight;

	protected String name;
	
	protected boolean getFocus;
	
	protected boolean isFocusable;

	@Override
	public int doAfterBody() throws JspException
	{
		// Clearing discards any buffered body so it is not written, and SKIP_BODY ends body
		// evaluation after one pass.
		if (bodyContent != null)
			bodyContent.clearBody();
		return SKIP_BODY;
	}

	public boolean getVisible()
	{
		return visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
		outputText.append("visible=\"" + visible + "\" ");
	}

	public void setFontSize(int fontSize)
	{
		this.fontSize = fontSize;
		outputText.append("fontSize=\"" + fontSize + "\" ");
	}

	public void setFontWeight(String fontWeight)
	{
		this.fontWeight = fontWeight;
		outputText.append("fontWeight=\"" + fontWeight + "\" ");
	}
	
	public void setGetFocus(boolean getFocus)
	{
		this.getFocus = getFocus;
		outputText.append("getFocus=\"" + getFocus + "\" ");
	}
	
	public void setIsFocusable(boolean isFocusable)
	{
		this.isFocusable = isFocusable;
		outputText.append("isFocusable=\"" + isFocusable + "\" ");
	}

	public int getHeight()
	{
		return height;
	}

	public void setHeight(int height)
	{
		this.height = height;
		outputText.append("height=\"" + height + "\" ");
	}

	public int getWidth()
	{
		return width;
	}

	public void setWidth(int width)
	{
		this.width = width;
		outputText.append("width=\"" + width + "\" ");
	}

	public int getX()
	{

		return x;
	}

	public void setX(int x)
	{

		this.x = x;
		outputText.append("x=\"" + x + "\" ");
	}

	public int getY()
	{

		return y;
	}

	public void setY(int y)
	{
		this.y = y;
		outputText.append("y=\"" + y + "\" ");
	}
	
	@Override
	public int doStartTag() throws JspException
	{
		return EVAL_BODY_INCLUDE;
	}

	@Override
	public int doEndTag() throws JspException
	{
		// Resetting here means subclasses that print only at start still begin their next use with
		// an empty buffer.
		clean();
		return EVAL_PAGE;
	}

	public void clean()
	{
		fontSize = DEFAULT_FONT_SIZE;
		x = 0;
		y = 0;
		width = 0;
		height = 0;
		commonFlags = 0;
		visible = true;

		fontWeight = null;

		name = "";
		outputText = new StringBuffer();
	}

	public void setName(String name)
	{

		this.name = name;
		outputText.append("name=\"" + name + "\" ");
	}

	@Override
	public void setId(String id)
	{

		this.id = id;
		// The id field comes from the JSP tag support class; setting it keeps getId in step while
		// the same value also goes into the markup.
		outputText.append("id=\"" + id + "\" ");
	}

	/**
	 * Escapes a value for a double-quoted attribute of the printed TML.
	 */
	protected static String escapeAttributeValue(String value)
	{
		if (value == null)
		{
			return null;
		}
		StringBuffer sb = new StringBuffer(value.length());
		// Each character is checked once: the five XML-special ones become entities and all others
		// copy through, so a"b<c yields a&quot;b&lt;c.
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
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
