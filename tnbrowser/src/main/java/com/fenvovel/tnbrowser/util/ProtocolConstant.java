/*
 * Numeric and string codes for the client protocol: node type tags, request kinds, page and script
 * types and priorities, UI control kinds, alignment, text-wrap and trigger bit flags, and named
 * colors. Most are plain int or String constants. The one computed piece is COLOR_MAP, which the
 * static block fills once when the class loads, mapping each color name to its RGB integer.
 * Several numbers are reused across groups (82, 88, 100, 0 and 1 among them), so a code only has
 * meaning together with the field or node it appears in.
 */
package com.fenvovel.tnbrowser.util;

import java.util.HashMap;

public abstract class ProtocolConstant {
	// major type
	public static final int TYPE_UI_CONTROLS = 98;
	/**
	 * This has the same value as PAGE_REQUEST below. Two such constants can't both be case labels
	 * in one switch, so the code must know which group a number belongs to.
	 */
	public static final int TYPE_BEAN_PARAMETER = 100;
	public static final int TYPE_TEMP_IMAGE = 102;
	
	public static final int TYPE_TVPAGE = 0;	
	public static final int TYPE_SCRIPTSET = 1989;
	public static final int TYPE_IMAGESET = 1999;
	public static final int TYPE_POP_UP = 2000;
	public static final int TYPE_BUNDLEPAGE = 1231;
	public static final int TYPE_AJAX = 2009;
	
	// default port number of cserver
	public static final int DEFAULT_CSERVER_PORT = 8111;

	// request type in cserver for client
	public static final int PAGE_REQUEST = 100;	
	public static final int AJAX_REQUEST = 110;	
	public static final int SCRIPT_REQUEST = 120;	
	public static final int IMAGE_REQUEST = 200;	
	public static final int VERSION_REQUEST = 300;
	public static final int TYPE_REQUEST_PAGE = 400;
	public static final int TYPE_RECT = 500;
	public static final int TYPE_BROWSER_VERSION = 600;
	public static final int TYPE_APPLICATION_VERSION = 601;
	public static final int TYPE_NEED_COMPRESS = 651;
	public static final int TYPE_SHARE_DATA = 700;	
	public static final int TYPE_PREFETCH_PAGE = 800;
	
	/*
	 * ACCOUNT
	 */
	public static final int USER_ACCOUNT_FLAG = 86;
	/*
	 * VERSION
	 */
	public static final int VERSION_FLAG = 82;
	/*
	 * DEVICE type
	 */
	public static final int TYPE_DEVICE = 82;
	/*
	 * LOCALE e.g. "zh_CN", "en_US"
	 */
	public static final int TYPE_LOCALE = 83;
	/*
	 * Use the global value
	 * */
	public static final int TYPE_CLIENT_INFO_FLAG = 87;
	/**
	 * Shares 88 with TYPE_MENU, and the flags just above share 82 between VERSION_FLAG and
	 * TYPE_DEVICE. These pairs can't be told apart by number alone.
	 */
	public static final int TYPE_CUSTOMIZED_INFO = 88;
	
	public static final String CUSTOMIZE_INFO_NODE_KEY_VALUE_SEPERATOR = "=";
	
	// SCRIPT FLAG
	public static final int SCRIPT_FLAG = 89;
	
	// page parameter
	public static final int TYPE_SCRIPT = 101;
	/**
	 * TYPE_LAYOUT_SUB (1040) and the layout-parameter tags 1041 and 1042 extend 104 by one more
	 * digit. The UI item types follow the same pattern (17, 177, 1777).
	 */
	public static final int TYPE_SCRIPT_REF = 103;
	public static final int TYPE_SCRIPT_COMPRESSED = 106;
	public static final int TYPE_LAYOUT = 104;
	public static final int TYPE_LAYOUT_SUB = 1040;	

	// layout parameter
	public static final int TYPE_UICONTROL = 1041;
	public static final int TYPE_UIATTRIBUTE = 1042;
	
	// free version
	public static final String FREE_VERSION ="_free";
	
	// page type
	public static final int PAGE_TYPE_STATIC = 0;
	/**
	 * Page types are the small values 0 to 2, while PAGE_TYPE_STICKY_BIT is a separate high bit,
	 * so it can be OR'd onto a page type without overlap. For example, PAGE_TYPE_NET |
	 * PAGE_TYPE_STICKY_BIT = 0x81, and masking that with 0x7F gives back 1.
	 */
	public static final int PAGE_TYPE_NET = 1;
	public static final int PAGE_TYPE_PREFETCH = 2;
	public static final int PAGE_TYPE_STICKY_BIT = 0x00000080;
	
	
	public static final String POP_UP_EXIT_STRING = "exit";
	// pop up type 
	public static final int POP_UP_TYPE_EXIT = 1;
	public static final int POP_UP_TYPE_CONTINUE = 0;
	
	// page type strings
	public static final String PAGE_TYPE_STATIC_STRING = "static";
	/**
	 * The words match the names of the numeric page types above. The field called PERSISTENT holds
	 * the word sticky, the same word as in PAGE_TYPE_STICKY_BIT.
	 */
	public static final String PAGE_TYPE_NET_STRING = "net";
	public static final String PAGE_TYPE_PREFETCH_STRING = "prefetch";
	public static final String PAGE_TYPE_PERSISTENT_STRING = "sticky";
	
	// script type
	public static final int SCRIPT_TYPE_STATIC = 0;
	public static final int SCRIPT_TYPE_NET = 1;
	
	public static final String SCRIPT_TYPE_STATIC_STRING = "static";
	public static final String SCRIPT_TYPE_NET_STRING = "net";
	
	// P0 - pop up
	public static final int PAGE_PRIORITY_0 = 1;
	// P1 - not bundled
	public static final int PAGE_PRIORITY_1 = 0;
	// P2 - bundled, stored in record store
	public static final int PAGE_PRIORITY_2 = 3;
	// P3 - cached, session data
	public static final int PAGE_PRIORITY_3 = 4;
	// P4 - cached, persisted data
	public static final int PAGE_PRIORITY_4 = 5;
	
	/**
	 * The labels P0 to P4 do not follow the numeric order of their codes: P0=1, P1=0, P2=3, P3=4,
	 * P4=5, and 2 is unused. Comparing the ints therefore does not rank pages by P number.
	 */
	public static final String PAGE_PRIORITY_PRIORITY_0_STRING = "P0";
	public static final String PAGE_PRIORITY_PRIORITY_1_STRING = "P1";
	public static final String PAGE_PRIORITY_PRIORITY_2_STRING = "P2";
	public static final String PAGE_PRIORITY_PRIORITY_3_STRING = "P3";
	public static final String PAGE_PRIORITY_PRIORITY_4_STRING = "P4";
	
	// delimiter
	public static final String DELIMITER = "|";
	// URL related string
	public static final String URL_QUESTION_MARK = "?";
	public static final String URL_AND_MARK = "&";
	public static final String URL_EQUAL_MARK = "=";
	public static final String URL_SLASH = "/";
	
	/**
	 * The customized tags 1001 to 1005 are consecutive, and no other group in this class uses the
	 * 100x range.
	 */
	public static final int TYPE_CUSTOMIZED_CONTROL = 1001;
	public static final int TYPE_CUSTOMIZED_ATTRIBUTE = 1002;
	public static final int TYPE_PARAM = 1003;
	public static final int TYPE_PROGRESS_BAR_TEXT_STRING = 1004;
	public static final int TYPE_UICONTROL_EVENT = 1005;
	
	// ui control types
	public static final int TYPE_LABEL					=	1;
	/**
	 * Basic controls run from 1 to 27, with 20 being TYPE_TABCONTAINER further down. Item and
	 * child types reuse the parent's digits: TREE 8 gives TREE_ITEM 81, DROP_DOWN_BOX 9 gives 99,
	 * CHECK_BOX 11 gives 111, TABLE 14 gives 144 and 145, and PANEL 17 gives 177 and then 1777.
	 */
	public static final int TYPE_URL_LABEL			=	2;
	public static final int TYPE_INPUT_BOX				=	3;
	public static final int TYPE_IMAGE					=	4;
	public static final int TYPE_URL_IMAGE				=	5;
	public static final int TYPE_BUTTON				=	6;
	public static final int TYPE_LIST_BOX				=	7;
	public static final int TYPE_TREE					=	8;
	public static final int TYPE_DROP_DOWN_BOX			=	9;
	public static final int TYPE_FILTER_BOX			=	10;
	public static final int TYPE_CHECK_BOX				=	11;
	public static final int TYPE_URL_IMAGE_LABEL		=	12;
	public static final int TYPE_TIME_EDITOR			=	13;
	public static final int TYPE_TABLE					=	14;
	public static final int TYPE_TREE_ITEM			=	81;
	public static final int TYPE_TITLE					=	15;
	public static final int TYPE_SLIDESHOW				=	16;
	public static final int TYPE_PANEL					=	17;
	public static final int TYPE_RADIOBUTTONGROUP		=	18;
	public static final int TYPE_RADIOBUTTONGROUPITEM	=	188;
	public static final int TYPE_CHECKBOXGROUP			=	19;
	public static final int TYPE_CHECKBOXGROUPITEM		=	199;
	public static final int TYPE_AUDIOVOLUME			=	21;
	public static final int TYPE_PROGRESSBAR			=	22;
	public static final int TYPE_MULTILINE				=	23;
	public static final int TYPE_NULL_FIELD			=	24;
	public static final int TYPE_MAP					=	25;
	public static final int TYPE_PLUGIN				=	26;
	public static final int TYPE_NATIVE_BROWSER		=	27;
	public static final int TYPE_PANEL_ITEM			=	177;
	public static final int TYPE_PANEL_SUB_ITEM		=	1777;
	public static final int TYPE_SLIDESHOW_IMAGES		=   166;
	public static final int TYPE_SLIDESHOW_IMAGE_ITEM	=	167;
	public static final int TYPE_DROP_DOWN_BOX_ITEM	=	99;
	public static final int TYPE_CHECK_BOX_ITEM		=	111;
	public static final int TYPE_TABLE_ROW				=	144;
	public static final int TYPE_TABLE_CELL			=	145;
	
	public static final int TYPE_BROWSER_ACTION = 900;
	// UI constants end
	public static final int TYPE_MENU				=	88;
	public static final int TYPE_MENUITEM 			=	888;
	
	// local constants	
	public static final int TYPE_LISTITEM				=	77;
	/**
	 * The list item codes extend 77 by digits (777, 7777), then use 7778 and 7779 for the
	 * composite variants.
	 */
	public static final int TYPE_SUB_LISTITEM			=	777;
	public static final int TYPE_ACTUAL_LISTITEM		=	7777; 
	public static final int TYPE_ACTUAL_COMPOSITE_LISTITEM		=	7778; 
	public static final int TYPE_ACTUAL_POICOMPOSITE_LISTITEM   =	7779;
	/**
	 * The action kinds submit 0 and local 1 use the same numbers as the page and script types 0
	 * and 1.
	 */
	public static final int TYPE_ACTION_SUBMIT = 0;
	public static final int TYPE_ACTION_LOCAL = 1;
	
	
	public static final int TYPE_TABCONTAINER = 20;
	public static final int TYPE_TABS = 201;
	public static final int TYPE_TAB = 2011;
	public static final int TYPE_TAB_CONTROLS = 2012;
	public static final int TYPE_TAB_CONTROL = 2013;

	
	// align
	public static final byte ALIGN_LEFT = 1;
	/**
	 * The horizontal values 1, 2, 4 and 64 are one bit each. The vertical values 1, 2 and 4 reuse
	 * the same bits, so ALIGN_LEFT | ALIGN_TOP is just 1 and can't be split back into its two
	 * parts.
	 */
	public static final byte ALIGN_CENTER = 2;
	public static final byte ALIGN_RIGHT = 4;
	public static final byte ALIGN_BOTHSIDE = 64;
	
	public static final byte ALIGN_TOP = 1;
	public static final byte ALIGN_MIDDLE = 2;
	public static final byte ALIGN_BOTTOM = 4;
	
	
	// textWrap (bit)
	public static final int TEXTWRAP_NO_WRAP = 1;
	/**
	 * The wrap modes are single bits (1, 2, 4, 8), so each can be tested with &. The strings below
	 * give their text names.
	 */
	public static final int TEXTWRAP_ELLIPSIS = 2;
	public static final int TEXTWRAP_SCROLL = 4;
	public static final int TEXTWRAP_WRAP = 8;
	
	public static final String TEXTWRAP_NO_WRAP_STRING = "nowrap";
	public static final String TEXTWRAP_ELLIPSIS_STRING = "ellipsis";
	public static final String TEXTWRAP_SCROLL_STRING = "scroll";
	public static final String TEXTWRAP_WRAP_STRING = "wrap";
	
	public static final String PROGRESS_BAR_DEFAULT_TEXT = "";
	
	public static final String ALIGN_LEFT_STRING = "left";
	public static final String ALIGN_CENTER_STRING = "center";
	public static final String ALIGN_RIGHT_STRING = "right";
	public static final String ALIGN_TOP_STRING = "top";
	public static final String ALIGN_MIDDLE_STRING = "middle";
	public static final String ALIGN_BOTTOM_STRING = "bottom";
	public static final String ALIGN_BOTHSIDE_STRING = "bothside";
	
	
	public static final String COLOR_BLACK = "black";
	public static final String COLOR_BLUE = "blue";
	public static final String COLOR_BROWN = "brown";
	public static final String COLOR_CHOCOLATE = "chocolate";
	public static final String COLOR_CYAN = "cyan";
	public static final String COLOR_GRAY= "gray";
	public static final String COLOR_GREEN = "green";
	public static final String COLOR_MAROON = "maroon";
	public static final String COLOR_OLIVE = "olive";
	public static final String COLOR_ORANGE = "orange";
	public static final String COLOR_PINK = "pink";
	public static final String COLOR_PURPLE = "purple";
	public static final String COLOR_RED= "red";
	public static final String COLOR_SILVER = "silver";
	public static final String COLOR_WHITE = "white";
	public static final String COLOR_YELLOW = "yellow";
	
	public static final int COLOR_BLACK_VALUE	=	0x000000;
	public static final int COLOR_BLUE_VALUE		=	0x0000ff;
	public static final int COLOR_BROWN_VALUE		=	0xa52a2a;
	public static final int COLOR_CHOCOLATE_VALUE	=	0xd2691e;
	public static final int COLOR_CYAN_VALUE		=	0x00ffff;
	public static final int COLOR_GRAY_VALUE		=	0x808080;
	public static final int COLOR_GREEN_VALUE		=	0x008000;
	public static final int COLOR_MAROON_VALUE	=	0x800000;
	public static final int COLOR_OLIVE_VALUE		=	0x808000;
	public static final int COLOR_ORANGE_VALUE	=	0xffa500;
	public static final int COLOR_PINK_VALUE		=	0xffc0cb;
	public static final int COLOR_PURPLE_VALUE	=	0x800080;
	public static final int COLOR_RED_VALUE		=	0xff0000;
	public static final int COLOR_SILVER_VALUE	=	0xc0c0c0;
	public static final int COLOR_WHITE_VALUE		=	0xffffff;
	public static final int COLOR_YELLOW_VALUE	=	0xffff00;
	
	public static final String BORDER_STYLE_SOLID_LINE = "solid_line";
	public static final String BORDER_STYLE_DOT_LINE = "dot_line";
	public static final String BORDER_STYLE_NONE_LINE = "no_line";
	
	public static final String PREFIX_BEAN = "prefix_bean_";
	
	/**
	 * Raw, untyped HashMap from a color name (String) to its RGB value (Integer), filled by the
	 * static block below when the class loads. Looking up an unknown or differently cased name,
	 * such as Red, returns null.
	 */
	public static final HashMap COLOR_MAP=new HashMap();
	static{
		// The names and values arrays are matched by index, so they must keep the same order and
		// length. The loop runs over the names array, so a shorter values array would throw during
		// class initialization. Example: index 12 puts red → Integer 0xff0000 (16711680).
		String []COLOR_STRING=new String[]{COLOR_BLACK,COLOR_BLUE,COLOR_BROWN,COLOR_CHOCOLATE,COLOR_CYAN,COLOR_GRAY,COLOR_GREEN,COLOR_MAROON,COLOR_OLIVE,COLOR_ORANGE,COLOR_PINK,COLOR_PURPLE,COLOR_RED,COLOR_SILVER,COLOR_WHITE,COLOR_YELLOW};
		int[] COLOR_STRING_VALUE=new int[]{COLOR_BLACK_VALUE,COLOR_BLUE_VALUE,COLOR_BROWN_VALUE,COLOR_CHOCOLATE_VALUE,COLOR_CYAN_VALUE,COLOR_GRAY_VALUE,COLOR_GREEN_VALUE,COLOR_MAROON_VALUE,COLOR_OLIVE_VALUE,COLOR_ORANGE_VALUE,COLOR_PINK_VALUE,COLOR_PURPLE_VALUE,COLOR_RED_VALUE,COLOR_SILVER_VALUE,COLOR_WHITE_VALUE,COLOR_YELLOW_VALUE};
		for(int i=0;i<COLOR_STRING.length;i++)
			COLOR_MAP.put(COLOR_STRING[i],new Integer(COLOR_STRING_VALUE[i]));
	}
	
	// trigger events (bit flags)
	public static final int TRIGGER_EVENT_KEY_CLICK = 0x01;
	/**
	 * The key trigger flags are one bit each, from 0x01 to 0x80, so several can be combined, e.g.
	 * CLICK | MENU = 0x03, and each can be tested with &.
	 */
	public static final int TRIGGER_EVENT_KEY_MENU = 0x02;
	public static final int TRIGGER_EVENT_KEY_LEFT = 0x04;
	public static final int TRIGGER_EVENT_KEY_RIGHT = 0x08;
	public static final int TRIGGER_EVENT_KEY_UP = 0x10;
	public static final int TRIGGER_EVENT_KEY_DOWN = 0x20;
	public static final int TRIGGER_EVENT_USER_LAST_INDEX = 0x40;
	public static final int TRIGGER_EVENT_KEY_CONTEXT_MENU = 0x80;
	
	public static final int TRIGGER_EVENT_DEFAULT = TRIGGER_EVENT_KEY_CLICK;
	
	public static final String SCRIPT_COMMENT = "#";
	/**
	 * This separator is four equals signs, while CUSTOMIZE_INFO_NODE_KEY_VALUE_SEPERATOR is a
	 * single =. Splitting on it leaves any single = signs inside the pieces intact.
	 */
	public static final String UICONTROL_EVENT_KEY_VALUE_SEPARATOR = "====";
	
	public static final String ON_TEXT_CHANGE="onTextChange";

}
