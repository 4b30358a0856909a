/*
 * Builds the protocol node for an image component from values set through the tag's setters. The
 * setters normalize their input: setUrl keeps some prefixed urls as given and resolves the rest
 * against an application path taken from the page context, and setAlign packs horizontal and
 * vertical keywords into one byte. getTxNode adds the common parameters, then the flags,
 * transparent color, alignment, url and text, plus optional customized attributes. clean puts
 * every field back to its default for the next use.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.taglib.util.Util;
import com.fenvovel.tnbrowser.util.Constants;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

import java.util.HashMap;
import java.util.StringTokenizer;

public class TmlImageTag extends TmlBaseTag
{

	private static final long serialVersionUID = 1L;


	public static final int FLAGS_NEED_TRANSPARENT_COLOR = 1;

	protected String text = "";

	protected String url = "";

	protected int transparent = 0;

	/**
	 * Bit set written first among this tag's values; getTxNode ORs in
	 * FLAGS_NEED_TRANSPARENT_COLOR, and only clean clears it again.
	 */
	protected int imageFlags = 0;

	protected byte align = 0x12;

	public TmlImageTag()
	{
		super();
		type = ProtocolConstant.TYPE_IMAGE;
	}

	public TxNode getTxNode()
	{
		componentNode = new TxNode();
		super.addCommonParameterToNode();

		// Only a positive color sets the bit; zero or a negative value adds no flag, but the color
		// value is still sent.
		if(transparent > 0)
		{
			imageFlags |= FLAGS_NEED_TRANSPARENT_COLOR;
		}
		// Values and messages are positional (flags, transparent color, align, then url and text),
		// so reordering these calls changes what each index holds.
		componentNode.addValue(imageFlags);
		componentNode.addValue(transparent);
		componentNode.addValue(align);
		componentNode.addMsg(url);
		componentNode.addMsg(text);

		TxNode customizedAttributes = getCustomizedAttributes();
		if(customizedAttributes != null)
		{
			componentNode.addChild(customizedAttributes);
		}
		return componentNode;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public void setUrl(String url)
	{
		// Null or empty input leaves the previous url unchanged.
		if(url != null && !url.equals(""))
		{
			url = url.trim();
			if(url.startsWith(Constants.TEMP_IMAGE_PRE))
			{
				this.url = url;
				return;
			}
			if(url.startsWith("$"))
			{
				this.url = url;
				return;
			}
			if(url.startsWith("local:"))
			{
				this.url = url;
				return;
			}

			// relative urls are resolved against the application path
			HashMap<String,String> externalAttributes = (HashMap<String,String>)pageContext.getAttribute("com.fenvovel.pagecontext.externalatt");
			String appPath = externalAttributes.get(Constants.KEY_ATTRIBUTE_APPLICATION_PATH);
			this.url = Util.generateUrl(url, appPath);
		}
	}

	public void setAlign(String align)
	{
		align = align.trim();

		if(align.length() == 0)
		{
			return;
		}

		// Tokens are split on "|", a later keyword overrides an earlier one on the same axis, and
		// unknown words are ignored.
		StringTokenizer st = new StringTokenizer(align, "|");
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

			if(temp.equalsIgnoreCase(ProtocolConstant.ALIGN_TOP_STRING))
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

		// Vertical goes above bit 3 and horizontal into the low bits, e.g. "right|top" gives
		// (ALIGN_TOP << 3) | ALIGN_RIGHT; the compound assignment narrows the result back to byte.
		this.align = 0;
		this.align |= (ver << 3);
		this.align |= hor;
	}

	public void setTransparent(int transparent)
	{
		this.transparent = transparent;
	}

	public void clean()
	{
		super.clean();

		text = "";
		url = "";
		transparent = 0;
		imageFlags = 0;
		align = 0x12;
	}
}
