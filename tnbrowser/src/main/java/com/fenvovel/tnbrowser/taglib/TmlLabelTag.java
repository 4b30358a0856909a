/*
 * Builds the protocol node for a text label whose text comes from the tag body. doAfterBody
 * captures the trimmed body unless XML output is on, the setters set colors, wrap mode, flag bits
 * and packed alignment, and getTxNode writes them in a fixed order after the common parameters
 * with font info. clean returns every field to its default.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

import java.util.StringTokenizer;

public class TmlLabelTag extends TmlBaseTag
{

	private static final long serialVersionUID = 1671899008233310990L;

	/**
	 * Trimmed raw align text as last given; only the packed align byte is sent.
	 */
	protected String alignString;

	protected String text;

	protected byte align = 0x11;

	protected int fontColor = 0x000000;
	
	protected int focusFontColor = 0x000000;

	private static final int DEFAULT_FLAG = 0x00;

	protected static final int FLAG_HEIGHT_AUTO_SCALE = 1 << 4;

	protected static final int FLAG_TRANSPARENT = 1 << 5;

	/**
	 * Holds FLAG_HEIGHT_AUTO_SCALE and FLAG_TRANSPARENT, each set or cleared by its own setter.
	 */
	protected int flagLabelControl = DEFAULT_FLAG;

	protected int bgColor = 0xffffff;
	
	protected int textWrap = ProtocolConstant.TEXTWRAP_NO_WRAP;

	public TmlLabelTag()
	{
		super();
		type = ProtocolConstant.TYPE_LABEL;
	}
	
	public void setTextWrap(String wrap)
	{
		// Matching ignores case; an unrecognised value keeps the current wrap mode.
		if(wrap.equalsIgnoreCase(ProtocolConstant.TEXTWRAP_NO_WRAP_STRING))
		{
			textWrap = ProtocolConstant.TEXTWRAP_NO_WRAP;
		}
		else if(wrap.equalsIgnoreCase(ProtocolConstant.TEXTWRAP_ELLIPSIS_STRING))
		{
			textWrap = ProtocolConstant.TEXTWRAP_ELLIPSIS;
		}
		else if(wrap.equalsIgnoreCase(ProtocolConstant.TEXTWRAP_SCROLL_STRING))
		{
			textWrap = ProtocolConstant.TEXTWRAP_SCROLL;
		}	
		else if(wrap.equalsIgnoreCase(ProtocolConstant.TEXTWRAP_WRAP_STRING))
		{
			textWrap = ProtocolConstant.TEXTWRAP_WRAP;
		}
	}

	public void setTransparent(boolean transparent)
	{
		if(transparent)
		{
			flagLabelControl |= FLAG_TRANSPARENT;
		}
		else
		{
			flagLabelControl &= ~FLAG_TRANSPARENT;
		}
	}
	
	public void setFocusFontColor(String colorS)
	{
		focusFontColor = super.parseColor(colorS);
	}
	
	public void setHeightAutoScale(boolean heightAutoScale)
	{
		if(heightAutoScale)
		{
			flagLabelControl |= FLAG_HEIGHT_AUTO_SCALE;
		}
		else
		{
			flagLabelControl &= ~FLAG_HEIGHT_AUTO_SCALE;
		}
	}

	public void setFontColor(String colorS)
	{
		fontColor = super.parseColor(colorS);
	}

	public void setBgColor(String colorS)
	{
		bgColor = super.parseColor(colorS);
	}

	public void setAlign(String align)
	{
		alignString = align.trim();
		if(alignString.length() == 0)
		{
			return;
		}
		// One else-if chain covers both axes, so each token sets at most one of them; "bothside"
		// sets only the horizontal part.
		StringTokenizer st = new StringTokenizer(alignString, "|");
		byte hor = 0;
		byte ver = 0;
		while(st.hasMoreTokens())
		{
			String temp = st.nextToken().trim();
			if(temp.equalsIgnoreCase(ProtocolConstant.ALIGN_LEFT_STRING))
			{
				hor = ProtocolConstant.ALIGN_LEFT;

			}
			else if(temp.equalsIgnoreCase(ProtocolConstant.ALIGN_CENTER_STRING))
			{
				hor = ProtocolConstant.ALIGN_CENTER;
			}
			else if(temp.equalsIgnoreCase(ProtocolConstant.ALIGN_RIGHT_STRING))
			{
				hor = ProtocolConstant.ALIGN_RIGHT;
			}
			else if(temp.equalsIgnoreCase(ProtocolConstant.ALIGN_BOTHSIDE_STRING))
			{
				hor = ProtocolConstant.ALIGN_BOTHSIDE;
				continue;
			}
			else if(temp.equalsIgnoreCase(ProtocolConstant.ALIGN_TOP_STRING))
			{
				ver = ProtocolConstant.ALIGN_TOP;
			}
			else if(temp.equalsIgnoreCase(ProtocolConstant.ALIGN_MIDDLE_STRING))
			{
				ver = ProtocolConstant.ALIGN_MIDDLE;
			}
			else if(temp.equalsIgnoreCase(ProtocolConstant.ALIGN_BOTTOM_STRING))
			{
				ver = ProtocolConstant.ALIGN_BOTTOM;
			}
		}
		if(hor == 0)
		{
			hor = ProtocolConstant.ALIGN_CENTER;
		}

		if(ver == 0)
		{
			ver = ProtocolConstant.ALIGN_MIDDLE;
		}

		// Vertical is shifted left by 3 and horizontal fills the low bits, with center and middle
		// used for any axis no token set.
		this.align = 0;
		this.align |= (ver << 3);
		this.align |= hor;
	}

	public TxNode getTxNode()
	{
		componentNode = new TxNode();
		super.addCommonParameterToNodeWithFontInfo();

		// Positional order: align, font color, flags, background color, wrap mode, focus font
		// color, then the text.
		componentNode.addValue(align);
		componentNode.addValue(fontColor);
		componentNode.addValue(flagLabelControl);
		componentNode.addValue(bgColor);
		componentNode.addValue(textWrap);
		componentNode.addValue(focusFontColor);
		componentNode.addMsg(text);
		TxNode customizedAttributes = getCustomizedAttributes();
		if(customizedAttributes != null)
		{
			componentNode.addChild(customizedAttributes);
		}
		return componentNode;
	}

	public int doEndTag()
	{
		// With XML output on, the base end-tag handling is skipped and 1 is returned.
		if(this.isOutputXML())
			return 1;
		else
			return super.doEndTag();
	}

	public int doAfterBody()
	{
		if(this.isOutputXML())
			return 2;
		else
		{
			// Stores the trimmed body as the label text and clears the buffer so content does not
			// build up across passes; both branches return 2.
			text = getBodyContent().getString().trim();
			bodyContent.clearBody();
			return 2;
		}
	}

	public void clean()
	{
		super.clean();
		alignString = null;
		// text goes back to null rather than an empty string, so getTxNode passes null to addMsg
		// unless a body was captured.
		text = null;
		align = 0x11;
		fontColor = 0x000000;
		focusFontColor = 0x000000;
		bgColor = 0xffffff;
		flagLabelControl = DEFAULT_FLAG;
		textWrap = ProtocolConstant.TEXTWRAP_NO_WRAP;
	}
}
