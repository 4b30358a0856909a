/*
 * Builds the protocol node for a text input component. Setters store plain values, and parseStyle,
 * setType and the font setters turn strings into bit sets or codes. getTxNode adds the common
 * parameters with font info, eight ints, four strings, then optional customized attributes,
 * actions and a text-change event child. The title font size and its style flags share one int, so
 * the order of setTitleFontSize and setTitleFontWeight matters. clean restores every field for the
 * next use.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

import java.util.StringTokenizer;

public class TmlInputBoxTag extends TmlBaseTag
{

	private static final long serialVersionUID = 1L;

	public static final int STYLE_NUMBER = 0x0001;

	public static final int STYLE_CAPITAL = 0X0002;

	public static final int STYLE_LOWER = 0X0004;

	public static final int STYLE_ALL = 0X0008;

	public static final int STYLE_PASSWORD = 0x0010;

	public static final int STYLE_ALPHABET = 0X0020;

	public static final int STYLE_PHONENUMBER = 0X0040;

	public static final int STYLE_EMAIL = 0X0080;

	public static final int STYLE_ADDRESS = 0X0100;

	public static final String VALUE_INPUTBOX_STYLE_NUM = "number";

	public static final String VALUE_INPUTBOX_STYLE_CAP = "capital";

	public static final String VALUE_INPUTBOX_STYLE_LOW = "lower";

	public static final String VALUE_INPUTBOX_STYLE_ALL = "all";

	public static final String VALUE_INPUTBOX_STYLE_PASS = "password";

	public static final String VALUE_INPUTBOX_STYLE_ALPHABET = "alphabet";

	public static final String VALUE_INPUTBOX_STYLE_PHONENUMBER = "phonenumber";

	public static final String VALUE_INPUTBOX_STYLE_EMAIL = "email";

	public static final String VALUE_INPUTBOX_STYLE_ADDRESS = "address";

	public static final String STRING_INPUT_TYPE_TEXTFIELD = "textfield";

	public static final String STRING_INPUT_TYPE_TEXTAREA = "textarea";
	
	public static final String STRING_INPUT_TYPE_DROPDOWNFILTERBOX = "dropdownfilterfield";
	
	public static final String STRING_INPUT_TYPE_SEARCHFIELD = "searchfield";

	public static final int VALUE_INPUT_TYPE_TEXTFIELD = 0;

	public static final int VALUE_INPUT_TYPE_TEXTAREA = 1;
	
	public static final int VALUE_INPUT_TYPE_DROPDOWNFILTERBOX = 2;
	
	public static final int VALUE_INPUT_TYPE_SEARCHFIELD = 3;

	private int inputType = VALUE_INPUT_TYPE_TEXTFIELD;

	/**
	 * Base style in the low bits with STYLE_PASSWORD ORed on top; see parseStyle.
	 */
	private int style = STYLE_ALL;

	private int length = -1;

	private String text = "";

	private String title = "";

	private int labelWidth = -1;

	private int inputboxWidth = 0;

	private int inputboxHeight = 0;
	
	private String prompt = "";

	private String blurPrompt = ""; 

	private String onTextChange = "";
	
	/**
	 * Holds FLAG_TITLE_ABOVE, FLAG_EDITABLE and FLAG_ISALWAYSSHOWPROMPT; editable is on by
	 * default.
	 */
	private int inputFlags = FLAG_EDITABLE;

	public static final int FLAG_TITLE_ABOVE = 1;

	public static final int FLAG_EDITABLE = 1 << 1;
	
	public static final int FLAG_ISALWAYSSHOWPROMPT =1 << 2;
	
	/**
	 * Static and not final, so changing it affects every instance and every reset done by clean.
	 */
	protected static int DEFAULT_FONT_SIZE = 14;

	/**
	 * The size sits in the low 16 bits, which are cleared with ~0xffff before a new size is ORed
	 * in; the FLAG_FONT_* bits are ORed into the same int.
	 */
	protected int titleFontSize = DEFAULT_FONT_SIZE;

	public TmlInputBoxTag()
	{
		super();
		type = ProtocolConstant.TYPE_INPUT_BOX;
	}

	public TxNode getTxNode()
	{
		componentNode = new TxNode();
		super.addCommonParameterToNodeWithFontInfo();

		// The ints and strings are positional, so adding or reordering a field changes the layout
		// of the node.
		componentNode.addValue(style);
		componentNode.addValue(length);
		componentNode.addValue(inputFlags);
		componentNode.addValue(inputType);
		componentNode.addValue(labelWidth);
		componentNode.addValue(inputboxWidth);
		componentNode.addValue(inputboxHeight);
		componentNode.addValue(titleFontSize);
		componentNode.addMsg(text);
		componentNode.addMsg(title);
		componentNode.addMsg(prompt);
		componentNode.addMsg(blurPrompt);

		TxNode customizedAttributes = getCustomizedAttributes();
		if(customizedAttributes != null)
		{
			componentNode.addChild(customizedAttributes);
		}
		
		TxNode actionNode = getActionsNode();
		if (actionNode != null) {
		    componentNode.addChild(actionNode);
		}
		
		// The handler travels as a separate event child holding one key, separator and handler
		// string; null or empty sends no child.
		if (onTextChange != null && onTextChange.length() > 0) {
            TxNode eventNode = new TxNode();
            eventNode.addValue(ProtocolConstant.TYPE_UICONTROL_EVENT);
            eventNode.addMsg(ProtocolConstant.ON_TEXT_CHANGE + ProtocolConstant.UICONTROL_EVENT_KEY_VALUE_SEPARATOR + onTextChange);
            componentNode.addChild(eventNode);
        }

		return componentNode;
	}

	private void parseStyle(String styleS)
	{
		// Unknown tokens are skipped, so a string with no base keyword leaves style as it was,
		// including any password bit left by an earlier call.
		StringTokenizer st = new StringTokenizer(styleS, "|");
		int pass = 0x00;
		// Base styles replace each other, so the last recognised one wins, while "password" is
		// kept apart and ORed on at the end. Example: "number|password" gives 0x0001 | 0x0010 =
		// 0x0011; "password" alone keeps the default STYLE_ALL and gives 0x0018.
		while(st.hasMoreElements())
		{
			String temp = st.nextToken().trim();
			if(temp.equalsIgnoreCase(VALUE_INPUTBOX_STYLE_NUM))
			{
				style = STYLE_NUMBER;
			}
			else if(temp.equalsIgnoreCase(VALUE_INPUTBOX_STYLE_CAP))
			{
				style = STYLE_CAPITAL;
			}
			else if(temp.equalsIgnoreCase(VALUE_INPUTBOX_STYLE_LOW))
			{
				style = STYLE_LOWER;
			}
			else if(temp.equalsIgnoreCase(VALUE_INPUTBOX_STYLE_ALL))
			{
				style = STYLE_ALL;
			}
			else if(temp.equalsIgnoreCase(VALUE_INPUTBOX_STYLE_PASS))
			{
				pass = STYLE_PASSWORD;
			}
			else if(temp.equalsIgnoreCase(VALUE_INPUTBOX_STYLE_ALPHABET))
			{
				style = STYLE_ALPHABET;
			}
			else if(temp.equalsIgnoreCase(VALUE_INPUTBOX_STYLE_PHONENUMBER))
			{
				style = STYLE_PHONENUMBER;
			}
			else if(temp.equalsIgnoreCase(VALUE_INPUTBOX_STYLE_EMAIL))
			{
				style = STYLE_EMAIL;
			}
			else if(temp.equalsIgnoreCase(VALUE_INPUTBOX_STYLE_ADDRESS))
			{
				style = STYLE_ADDRESS;
			}
		}
		style = (style == 0) ?STYLE_ALL : style;
		style |= pass;
	}

	public void setStyle(String style)
	{
		parseStyle(style);
	}

	public void setLength(int length)
	{
		this.length = length;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}
	
	public void setPrompt(String p)
	{
		this.prompt = p;
	}
	
	public void setBlurPrompt(String bp)
	{
		this.blurPrompt = bp;
	}
	
	public void setOnTextChange(String func)
	{
		this.onTextChange = func;
	}
	
	public void setLabelWidth(int w)
	{
		this.labelWidth = w;
	}
	
	public void setInputboxWidth(int w)
	{
		this.inputboxWidth = w;
	}
	
	public void setInputboxHeight(int h)
	{
		this.inputboxHeight = h;
	}
	
	public void setType(String type)
	{
		// Matching ignores case; any other string keeps the current input type, and a null throws.
		if(type.equalsIgnoreCase(STRING_INPUT_TYPE_TEXTFIELD))
		{
			inputType = VALUE_INPUT_TYPE_TEXTFIELD;
		}
		else if(type.equalsIgnoreCase(STRING_INPUT_TYPE_TEXTAREA))
		{
			inputType = VALUE_INPUT_TYPE_TEXTAREA;
		}
		else if (type.equalsIgnoreCase(STRING_INPUT_TYPE_DROPDOWNFILTERBOX))
		{
			inputType = VALUE_INPUT_TYPE_DROPDOWNFILTERBOX;
		}
		else if (type.equalsIgnoreCase(STRING_INPUT_TYPE_SEARCHFIELD))
		{
			inputType = VALUE_INPUT_TYPE_SEARCHFIELD;
		}
	}
	
	public void setTitleAbove(boolean titleAbove)
	{	
		// Only sets the flag: false leaves it as it is, and only clean clears it.
		if(titleAbove)
		{
			inputFlags |= FLAG_TITLE_ABOVE;
		}
	}
	
	public void setEditable(boolean editable)
	{
		if(editable)
		{
			inputFlags |= FLAG_EDITABLE;
		}
		else
		{
			inputFlags &= ~FLAG_EDITABLE;
		}
	}
	
	public void setIsAlwaysShowPrompt(boolean isAlwaysShowPrompt)
	{
		if(isAlwaysShowPrompt)
		{
			inputFlags |= FLAG_ISALWAYSSHOWPROMPT;
		}
		else 
		{
			inputFlags &= ~FLAG_ISALWAYSSHOWPROMPT;
		}
	}

	public void setTitleFontSize(int fontSize)
	{
		// Zero or negative sizes are ignored.
		if(fontSize > 0)
		{
			// a system size chosen by font weight takes precedence
			if((titleFontSize & FLAG_FONT_SYSTEM) == 0)
			{
				titleFontSize &= (~0xffff); // clear size flags
				titleFontSize |= fontSize;
			}
		}
	}

	public void setTitleFontWeight(String fontWeight)
	{
		// An empty string does nothing; each "|" token adds a style bit, and any word other than
		// bold, underline or italic switches the title to a system size.
		if(!fontWeight.equals(""))
		{
			StringTokenizer st = new StringTokenizer(fontWeight, "|");
			while(st.hasMoreTokens())
			{
				String temp = st.nextToken().trim();
				if(temp.equalsIgnoreCase(FONT_BOLD_DESC))
				{
					titleFontSize |= FLAG_FONT_BOLD;
				}
				else if(temp.equalsIgnoreCase(FONT_UNDERLINE_DESC))
				{
					titleFontSize |= FLAG_FONT_UNDERLINE;
				}
				else if(temp.equalsIgnoreCase(FONT_ITALIC_DESC))
				{
					titleFontSize |= FLAG_FONT_ITALIC;
				}
				else
				{
					// Unknown words also land here and fall back to the medium system size.
					// Example: "bold|large" sets FLAG_FONT_BOLD and FLAG_FONT_SYSTEM with
					// FONT_SYSTEM_LARGE_SIZE in the low 16 bits; after that a later
					// setTitleFontSize is ignored, while an earlier one is overwritten.
					titleFontSize |= FLAG_FONT_SYSTEM;
					int tempSize = FONT_SYSTEM_MEDIAN_SIZE;
					if(temp.equalsIgnoreCase(FONT_SYSTEM_SMALL_DESC))
					{
						tempSize = FONT_SYSTEM_SMALL_SIZE;
					}
					else if(temp.equalsIgnoreCase(FONT_SYSTEM_LARGE_DESC))
					{
						tempSize = FONT_SYSTEM_LARGE_SIZE;
					}
					else if(temp.equalsIgnoreCase(FONT_SYSTEM_HUGE_DESC))
					{
						tempSize = FONT_SYSTEM_HUGE_SIZE;
					}
					titleFontSize &= (~0xffff); // clear size flags
					titleFontSize |= tempSize;
				}
			}
		}
	}

	public void clean()
	{
		super.clean();

		style = STYLE_ALL;
		length = -1;
		labelWidth = -1;
		inputboxWidth = 0;
		inputboxHeight = 0;
		text = "";
		titleFontSize = DEFAULT_FONT_SIZE;
		inputFlags = FLAG_EDITABLE;
		title = "";
		prompt = "";
		blurPrompt = "";
		onTextChange = "";
		inputType = VALUE_INPUT_TYPE_TEXTFIELD;
	}
}
