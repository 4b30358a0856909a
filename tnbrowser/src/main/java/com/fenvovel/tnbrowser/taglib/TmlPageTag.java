package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.taglib.util.Util;
import com.fenvovel.tnbrowser.util.Constants;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * Tml Page tag definition
 */
public class TmlPageTag extends TmlBaseTag {

    private static final long serialVersionUID = 3534741589170438766L;

    /**
     * The page flag for support back 
     */
    public static final int FLAGS_BACKABLE = 1;
    
    /**
     * The page flag for needing to show the left arrow.
     */
    private static final int FLAGS_SHOW_LEFT_ARROW = 2;
    
    /**
     * The page flag for needing to show the right arrow.
     */
    private static final int FLAGS_SHOW_RIGHT_ARROW = 4;
    
    /**
     * The page flag for needing local render.
     */
    private static final int FLAGS_NEED_LOCAL_RENDER = 8;

    /**
	 * The background
	 */
	private String background;

	/**
	 * The page type
	 */
	private int pageType = 0;

	/**
	 * The time out value
	 */
	private int timeOut;

	/**
	 * The title bar height
	 */
	private int titleBarHeight = 32;

	/**
	 * A popup message
	 */
	private String popupMsg = null;

	/**
	 * Help message
	 */
	private String helpMsg = null;
	
	/**
	 * The url
	 */
	private String url = null;
	
	/**
	 * The group id
	 */
	private String groupId = null;

	private int genericMenu = 0;

	/**
	 * For menu item to set default select state
	 */
	private String defaultSelectedMenu = "";

	private boolean isPrioritySet = false;

	private int isFullDualScreenMode = 0;
	
	/**
	 * Script callback of the page.
	 */
	private String scriptCallback = null;

	/**
	 * Flags for Page
	 * supportBack, showLeftArrow, showRightArrow, needLocalRender
	 */
	private int pageFlags = FLAGS_BACKABLE;

	/**
	 * Constructor
	 */
	public TmlPageTag() {
		// Page geometry starts at -1 and is passed to the root tag in doEndTag.
		x = -1;
		y = -1;
		height = -1;
		width = -1;
		type = ProtocolConstant.TYPE_TVPAGE;
	}

	public void setGenericMenu(int genericMenu) {
		this.genericMenu = genericMenu;
	}
	
	public void setScriptCallback(String scriptCallback) {
	    if (scriptCallback != null && scriptCallback.length() > 0) {
	        this.scriptCallback = scriptCallback;
	    }
	}

	public void setSupportFullDualScreen(int isFullDualScreenMode) {
		this.isFullDualScreenMode = isFullDualScreenMode;
	}

	public void setDefaultSelectedMenu(String menu) {
		if (menu != null && menu.length() > 0) {
			this.defaultSelectedMenu = menu;
		}
	}

	/**
	 * Set the page priority
	 * 
	 * @param priority -
	 *            page priority
	 */
	public void setPriority(String priority) {
		// Priority wins over type. This sets pageType to 0 and marks the priority as set, so later
		// setType calls return early. An unrecognised string still does both, leaving pageType 0.
		if (priority != null && priority.trim().length() > 0) {
			this.isPrioritySet = true;
			pageType = 0;
			if (priority.equalsIgnoreCase(ProtocolConstant.PAGE_PRIORITY_PRIORITY_0_STRING)) {
				pageType |= ProtocolConstant.PAGE_PRIORITY_0;
			} else if (priority.equalsIgnoreCase(ProtocolConstant.PAGE_PRIORITY_PRIORITY_1_STRING)) {
				pageType |= ProtocolConstant.PAGE_PRIORITY_1;
			} else if (priority.equalsIgnoreCase(ProtocolConstant.PAGE_PRIORITY_PRIORITY_2_STRING)) {
				pageType |= ProtocolConstant.PAGE_PRIORITY_2;
			} else if (priority.equalsIgnoreCase(ProtocolConstant.PAGE_PRIORITY_PRIORITY_3_STRING)) {
				pageType |= ProtocolConstant.PAGE_PRIORITY_3;
			} else if (priority.equalsIgnoreCase(ProtocolConstant.PAGE_PRIORITY_PRIORITY_4_STRING)) {
				pageType |= ProtocolConstant.PAGE_PRIORITY_4;
			}
		}
	}

	/**
	 * Set the page type
	 * 
	 * @param type
	 *            The page type
	 */
	public void setType(String type) {
		if (isPrioritySet) {
			return;
		}

		if (type != null && type.length() > 0) {
			StringTokenizer st = new StringTokenizer(type, "|");
			// The last of the prefetch, static or net tokens decides the base type. With none of
			// them the type is net.
			int tempType = ProtocolConstant.PAGE_TYPE_NET;
			while (st.hasMoreTokens()) {
				String temp = st.nextToken().trim();
				if (temp.equalsIgnoreCase(ProtocolConstant.PAGE_TYPE_PREFETCH_STRING)) {
					tempType = ProtocolConstant.PAGE_TYPE_PREFETCH;
					continue;
				}
				if (temp.equalsIgnoreCase(ProtocolConstant.PAGE_TYPE_STATIC_STRING)) {
					tempType = ProtocolConstant.PAGE_TYPE_STATIC;
					this.pageType |= ProtocolConstant.PAGE_TYPE_STICKY_BIT;
					continue;
				}
				if (temp.equalsIgnoreCase(ProtocolConstant.PAGE_TYPE_NET_STRING)) {
					tempType = ProtocolConstant.PAGE_TYPE_NET;
					continue;
				}
				if (temp.equalsIgnoreCase(ProtocolConstant.PAGE_TYPE_PERSISTENT_STRING)) {
				    // A persistent token only adds the sticky bit.
				    this.pageType |= ProtocolConstant.PAGE_TYPE_STICKY_BIT; 
				}
			}
			// Replaces only the low seven bits. Other bits set earlier in the loop survive.
			pageType &= ~0x7F;
			pageType |= tempType;
			// A net page never keeps the sticky bit. So "persistent" on its own ends up without
			// it.
			if (ProtocolConstant.PAGE_TYPE_NET == tempType) {
				pageType &= ~ProtocolConstant.PAGE_TYPE_STICKY_BIT;
			}
		}
	}

	/**
	 * Set the page supportBack flag
	 * 
	 * @param supportBack
	 *            The page supportBack flag
	 */
	public void setSupportback(boolean supportBack) {
		if (supportBack) {
			this.pageFlags |= FLAGS_BACKABLE;
		} else {
			this.pageFlags &= ~FLAGS_BACKABLE;
		}
	}

	/**
	 * Set the page showLeftArrow flag
	 * 
	 * @param showLeftArrow
	 *            The page showLeftArrow flag
	 */
	public void setShowLeftArrow(boolean showLeftArrow) {
		if (showLeftArrow) {
			this.pageFlags |= FLAGS_SHOW_LEFT_ARROW;
		} else {
			this.pageFlags &= ~FLAGS_SHOW_LEFT_ARROW;
		}
	}

	/**
	 * Set the page showRightArrow flag
	 * 
	 * @param showRightArrow
	 *            The page showRightArrow flag
	 */
	public void setShowRightArrow(boolean showRightArrow) {
		if (showRightArrow) {
			this.pageFlags |= FLAGS_SHOW_RIGHT_ARROW;
		} else {
			this.pageFlags &= ~FLAGS_SHOW_RIGHT_ARROW;
		}
	}

	/**
	 * Set the page NeedLocalRender flag
	 * 
	 * @param needLocalRender
	 *            The page NeedLocalRender flag
	 */
	public void setNeedLocalRender(boolean needLocalRender) {
		if (needLocalRender) {
			this.pageFlags |= FLAGS_NEED_LOCAL_RENDER;
		} else {
			this.pageFlags &= ~FLAGS_NEED_LOCAL_RENDER;
		}
	}

	/**
	 * Set the popup message
	 * 
	 * @param popUpMsg
	 *            The popup message
	 */
	public void setPopUpMsg(String popUpMsg) {
		this.popupMsg = popUpMsg;
	}

	/**
	 * Set the background
	 * 
	 * @param backGround
	 *            The background
	 */
	public void setBackground(String backGround) {
		// A blank background becomes "". Otherwise it is trimmed and resolved against the
		// application path.
		if (backGround != null && backGround.trim().length() != 0) {
			this.background = backGround.trim();
			HashMap externalAttributes = (HashMap) pageContext
					.getAttribute("com.fenvovel.pagecontext.externalatt");
			String appPath = (String)externalAttributes.get(Constants.KEY_ATTRIBUTE_APPLICATION_PATH);
			background = Util.generateUrl(background, appPath);
		} else {
			background = "";
		}
	}

	/**
	 * A page has no node of its own. doEndTag copies its values into the root tag instead.
	 */
	public TxNode getTxNode() {
		return null;
	}

	public int doEndTag() {
		if (isOutputXML()) {
		}
		TmlRootTag rootTag = getRootTag();
		if (rootTag != null) {
			TxNode pageActNode = getActionsNode();

			// All page properties, the actions node, id and default menu go to the root tag.
			rootTag.setProperties(type, x, y, width, height, pageType, pageFlags, background, timeOut,
					titleBarHeight, popupMsg, helpMsg, url, pageActNode, groupId, genericMenu,
					isFullDualScreenMode, scriptCallback);
			rootTag.setId(id);
			rootTag.setDefaultSelectedMenu(defaultSelectedMenu);
		}
		// Child components and beans are appended to the root tag in order.
		if (componentsTxNodeArray != null && componentsTxNodeArray.size() > 0) {
			for(int i = 0; i < componentsTxNodeArray.size(); i++){
				TxNode control = (TxNode)componentsTxNodeArray.get(i);
				rootTag.addSubComponent(control);
			}
		}

		//sub beans
		if (beans != null && beans.size() > 0) {
			rootTag.beans.addAll(beans);
		}
		
		// Runs last, after every value has been copied into the root tag.
		clean();
		return 1;
	}

	public void clean() {
		super.clean();
		// reset properties
		background = null;
		pageType = 0;
		timeOut = 0;
		titleBarHeight = 32;
		popupMsg = null;
		helpMsg = null;
		url = null;
		pageFlags = FLAGS_BACKABLE;
		groupId = null;
		genericMenu = 0;
		isFullDualScreenMode = 0;
		isPrioritySet = false;
		defaultSelectedMenu = "";
		scriptCallback = null;
	}

	/**
	 * Set time out time
	 * 
	 * @param timeOut
	 *            The time out time
	 */
	public void setTimeOut(int timeOut) {
		// Negative timeouts are clamped to 0. For example, -5 becomes 0.
		this.timeOut = timeOut < 0 ? 0 : timeOut;
	}

	/**
	 * Set title bar height
	 * 
	 * @param height
	 *            Title bar height
	 */
	public void setTitleBarHeight(int height) {
		this.titleBarHeight = height;
	}

	/**
     * @param url The url to set.
     */
    public void setUrl(String url) {
    	HashMap externalAttributes = (HashMap) pageContext
		.getAttribute("com.fenvovel.pagecontext.externalatt");
    	String appPath = (String)externalAttributes.get(Constants.KEY_ATTRIBUTE_APPLICATION_PATH);
    	// The URL is always resolved against the application path, with no blank check.
    	this.url = Util.generateUrl(url, appPath);
    }

	/**
	 * Set help message
	 * 
	 * @param helpMsg
	 *            Help message
	 */
	public void setHelpMsg(String helpMsg) {
		this.helpMsg = helpMsg;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
}
