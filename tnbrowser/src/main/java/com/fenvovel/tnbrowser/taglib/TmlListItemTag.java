/*
 * Turns list-item tag attributes into a TxNode for the browser protocol, extending the URL label
 * tag with image, tip, icon and background-image fields, a packed image size, a line count, an
 * item type and a bit set of display flags. Attribute setters fill the fields while the tag is
 * processed, and the image setters resolve relative paths against the application path found in
 * the page context. getTxNode then appends the common parameters with font info, fixed-order
 * values and messages, and optional customized-attribute and action children. clean restores every
 * field to its default so the tag object can be reused.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.taglib.util.Util;
import com.fenvovel.tnbrowser.util.Constants;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

import java.util.HashMap;

public class TmlListItemTag extends TmlURLLabelTag {
    /**
     * Display bits kept in flagListItemControl; each one has a setter below that sets or clears
     * it.
     */
    public static final int FLAG_SHOW_ARROW = 1;
    public static final int FLAG_MULTI_LINE = 2;
    public static final int FLAG_IMG_SPACE_RESERVED = 4;
    private static final int FLAG_PLATFORM_STYLE = 8;
    public static final int FLAG_IS_FILTERABLE = 64;

    /**
     * Item kinds stored in listItemType, which is separate from the display flags, so values that
     * equal flag constants do not collide.
     */
    public static final int FLAG_TYPE_NORMAL= 0x01;
    public static final int FLAG_TYPE_EXPANDABLE=0x02;
    public static final int FLAG_TYPE_CHECKBOX_CHECK=0x04;    
    public static final int FLAG_TYPE_CHECKBOX_UNCHECK=0x08; 
    /**
     * Attribute strings accepted by setType, compared without regard to case.
     */
    public static final String STRING_TYPE_NORMAL= "normal";
    public static final String STRING_TYPE_EXPANDABLE="expandable";
    public static final String STRING_TYPE_CHECKBOX_CHECK="checkbox_check";    
    public static final String STRING_TYPE_CHECKBOX_UNCHECK="checkbox_uncheck"; 

    /**
     * Default flags are arrow, reserved image space, platform style and filterable, 1|4|8|64 = 77;
     * multi-line is off.
     */
    private static final int FLAG_DEFAULT = FLAG_SHOW_ARROW | FLAG_IMG_SPACE_RESERVED
            | FLAG_PLATFORM_STYLE | FLAG_IS_FILTERABLE;
    
    private static final long serialVersionUID = 1L;

    protected String imageUrl = "";
    protected String tip = "";
    protected String focusIconImage = "";
    protected String blurIconImage = "";
    protected String focusBgImage = "";
    protected String blurBgImage = "";

    /**
     * Image height in the upper 16 bits and width in the lower 16 bits, 0 when neither is set.
     */
    protected int imageDim = 0;

    /**
     * Line count sent as given; -1 is also the value clean restores.
     */
    protected int lines = -1;
    protected int listItemType = FLAG_TYPE_NORMAL;
    protected int flagListItemControl = FLAG_DEFAULT;

    public TmlListItemTag() {
        type = ProtocolConstant.TYPE_ACTUAL_LISTITEM;
    }

    /**
     * Builds a new node on each call and replaces componentNode, so a node returned earlier is not
     * reused.
     */
    public TxNode getTxNode() {
        componentNode = new TxNode();
        super.addCommonParameterToNodeWithFontInfo();

        // save alignment, font color, flags of label
        componentNode.addValue(align);
        // Values and messages are appended in a fixed order after the common parameters;
        // reordering or dropping one shifts the position of every later entry in the node.
        componentNode.addValue(fontColor);
        componentNode.addValue(flagListItemControl);
        componentNode.addValue(imageDim);
        componentNode.addValue(bgColor);
        componentNode.addValue(textWrap);

        componentNode.addValue(lines);
        componentNode.addValue(listItemType);
        
        // add text to componentNode
        componentNode.addMsg(text);
        
        // Unset images and tip are sent as empty strings, so the message positions stay the same
        // whether or not they were given.
        componentNode.addMsg(imageUrl);
        componentNode.addMsg(tip);

        componentNode.addMsg(focusIconImage);
        componentNode.addMsg(blurIconImage);
        componentNode.addMsg(focusBgImage);
        componentNode.addMsg(blurBgImage);

        // Children are added only when present, customized attributes before actions.
        TxNode nd =getCustomizedAttributes();
        if(nd!=null)
            componentNode.addChild(nd);

        nd = getActionsNode();
        if (null != nd) {
            componentNode.addChild(nd);
        }
        
        return componentNode;
    }

    /**
     * ORs the height into the upper half without clearing earlier bits, so it relies on imageDim
     * still holding 0 there; for height 40 and width 30 imageDim becomes (40 << 16) | 30 =
     * 2621470.
     */
    public void setImageHeight(int h) {
        h = (h << 16) & 0xFFFF0000;
        imageDim = imageDim | h;
    }

    /**
     * Keeps only the low 16 bits of w, so widths above 65535 wrap, and ORs them in the same way as
     * setImageHeight.
     */
    public void setImageWidth(int w) {
        w = w & 0x0000FFFF;
        imageDim = imageDim | w;
    }

    /**
     * Trims the URL; null or blank input clears the field.
     */
    public void setImageUrl(String imageUrl) {    	
        if (imageUrl != null) imageUrl = imageUrl.trim();    	
        if (imageUrl == null || imageUrl.length() <= 0) {
            this.imageUrl = "";
        } else { 
        	// Values with the temporary-image prefix are stored unchanged and skip path
        	// resolution.
        	if(imageUrl.startsWith(Constants.TEMP_IMAGE_PRE)) {
        		this.imageUrl = imageUrl;
        	} else {
	        	// Other values are resolved by Util.generateUrl against the application path held
	        	// in the page context's external-attributes map, so that map must be present.
	        	HashMap externalAttributes = (HashMap) pageContext
	                    .getAttribute("com.fenvovel.pagecontext.externalatt");
	            String appPath =
	                    (String) externalAttributes.get(Constants.KEY_ATTRIBUTE_APPLICATION_PATH);
	            this.imageUrl = Util.generateUrl(imageUrl, appPath);
        	}
        }
    }
    
    /**
     * Same handling as setImageUrl: trim, clear on blank, keep temporary-image values, otherwise
     * resolve against the application path.
     */
    public void setFocusIconImage(String focusIconImage) {    	
    	if (focusIconImage != null) focusIconImage = focusIconImage.trim();    	
        if (focusIconImage == null || focusIconImage.length() <= 0) {
            this.focusIconImage = "";
        } else { 
        	if(focusIconImage.startsWith(Constants.TEMP_IMAGE_PRE)) {
        		this.focusIconImage = focusIconImage;
        	} else {
	        	HashMap externalAttributes = (HashMap) pageContext
	                    .getAttribute("com.fenvovel.pagecontext.externalatt");
	            String appPath =
	                    (String) externalAttributes.get(Constants.KEY_ATTRIBUTE_APPLICATION_PATH);
	            this.focusIconImage = Util.generateUrl(focusIconImage, appPath);
        	}
        }
    }

    /**
     * Same rules as setFocusIconImage, applied to the unfocused icon.
     */
    public void setBlurIconImage(String blurIconImage) {    	
    	if (blurIconImage != null) blurIconImage = blurIconImage.trim();    	
        if (blurIconImage == null || blurIconImage.length() <= 0) {
            this.blurIconImage = "";
        } else { 
        	if(blurIconImage.startsWith(Constants.TEMP_IMAGE_PRE)) {
        		this.blurIconImage = blurIconImage;
        	} else {
	        	HashMap externalAttributes = (HashMap) pageContext
	                    .getAttribute("com.fenvovel.pagecontext.externalatt");
	            String appPath =
	                    (String) externalAttributes.get(Constants.KEY_ATTRIBUTE_APPLICATION_PATH);
	            this.blurIconImage = Util.generateUrl(blurIconImage, appPath);
        	}
        }
    }
    
    /**
     * Like the icon setters, but values starting with "$" or "local:" are also stored as given
     * instead of being resolved.
     */
    public void setFocusBgImage(String focusBgImage) {    	
    	if (focusBgImage != null) focusBgImage = focusBgImage.trim();    	
        if (focusBgImage == null || focusBgImage.length() <= 0) {
            this.focusBgImage = "";
        } else { 
        	if(focusBgImage.startsWith(Constants.TEMP_IMAGE_PRE)) {
        		this.focusBgImage = focusBgImage;
        	} else if(focusBgImage.startsWith("$")){
        		this.focusBgImage = focusBgImage;
        	} else if(focusBgImage.startsWith("local:")){
        		this.focusBgImage = focusBgImage;
        	} else {        		
	        	HashMap externalAttributes = (HashMap) pageContext
	                    .getAttribute("com.fenvovel.pagecontext.externalatt");
	            String appPath =
	                    (String) externalAttributes.get(Constants.KEY_ATTRIBUTE_APPLICATION_PATH);
	            this.focusBgImage = Util.generateUrl(focusBgImage, appPath);
        	}
        }
    }
    
    /**
     * Same rules as setFocusBgImage, applied to the unfocused background.
     */
    public void setBlurBgImage(String blurBgImage) {    	
    	if (blurBgImage != null) blurBgImage = blurBgImage.trim();    	
        if (blurBgImage == null || blurBgImage.length() <= 0) {
            this.blurBgImage = "";
        } else { 
        	if(blurBgImage.startsWith(Constants.TEMP_IMAGE_PRE)) {
        		this.blurBgImage = blurBgImage;
        	} else if(blurBgImage.startsWith("$")){
        		this.blurBgImage = blurBgImage;
        	} else if(blurBgImage.startsWith("local:")){
        		this.blurBgImage = blurBgImage;
        	} else {
	        	HashMap externalAttributes = (HashMap) pageContext
	                    .getAttribute("com.fenvovel.pagecontext.externalatt");
	            String appPath =
	                    (String) externalAttributes.get(Constants.KEY_ATTRIBUTE_APPLICATION_PATH);
	            this.blurBgImage = Util.generateUrl(blurBgImage, appPath);
        	}
        }
    }

    /**
     * Maps the type string to an item kind without regard to case; any unrecognized string falls
     * back to normal.
     */
    public void setType(String type){
    	if(type.equalsIgnoreCase(STRING_TYPE_NORMAL)) {
    		this.listItemType =FLAG_TYPE_NORMAL;
    	}
    	else if(type.equalsIgnoreCase(STRING_TYPE_EXPANDABLE)) {
    		this.listItemType =FLAG_TYPE_EXPANDABLE;
    	}
    	else if(type.equalsIgnoreCase(STRING_TYPE_CHECKBOX_CHECK)) {
    		this.listItemType =FLAG_TYPE_CHECKBOX_CHECK;
    	}
    	else if(type.equalsIgnoreCase(STRING_TYPE_CHECKBOX_UNCHECK)) {
    		this.listItemType =FLAG_TYPE_CHECKBOX_UNCHECK;
    	}
    	else {
    		this.listItemType =FLAG_TYPE_NORMAL;
    	}
    }
    
    /**
     * Resets the superclass state first, then every field of this class, so a reused tag starts
     * from the same defaults as a new one.
     */
    public void clean() {
        super.clean();

        imageUrl = "";
        imageDim = 0;
        flagListItemControl = FLAG_DEFAULT;
        tip = "";
        lines = -1;
        listItemType = FLAG_TYPE_NORMAL;
        focusIconImage = "";
        blurIconImage = "";
        focusBgImage = "";
        blurBgImage = "";
    }

    /**
     * Sets or clears only this bit and leaves the other flags as they are; each flag setter below
     * follows the same pattern.
     */
    public void setShowArrow(boolean showArrow) {
        if (showArrow) {
            flagListItemControl = flagListItemControl | FLAG_SHOW_ARROW;
        } else {
            flagListItemControl = flagListItemControl & ~FLAG_SHOW_ARROW;
        }
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    public void setMultLine(boolean multLine) {
        if (multLine) {
            flagListItemControl = flagListItemControl | FLAG_MULTI_LINE;
        } else {
            flagListItemControl = flagListItemControl & ~FLAG_MULTI_LINE;
        }
    }

    public void setImgSpaceReserve(boolean imgSpaceReserved) {
        if (imgSpaceReserved) {
            flagListItemControl =
                    flagListItemControl | FLAG_IMG_SPACE_RESERVED;
        } else {
            flagListItemControl =
                    flagListItemControl & ~FLAG_IMG_SPACE_RESERVED;
        }
    }

    public void setPlatformStyle(boolean platformStyle) {
        if (platformStyle) {
            flagListItemControl =
                    flagListItemControl | FLAG_PLATFORM_STYLE;
        } else {
            flagListItemControl =
                    flagListItemControl & ~FLAG_PLATFORM_STYLE;
        }
    }
    
    /**
     * The flag constant used here is not declared in this class but inherited, so its bit value
     * comes from a supertype; the same holds in setTransparent.
     */
    public void setHeightAutoScale(boolean heightAutoScale) {
        if (heightAutoScale) {
            flagListItemControl =
                    flagListItemControl | FLAG_HEIGHT_AUTO_SCALE;
        } else {
            flagListItemControl =
                    flagListItemControl & ~FLAG_HEIGHT_AUTO_SCALE;
        }
    }
    
    public void setTransparent(boolean transparent) {
        if (transparent) {
            flagListItemControl =
                    flagListItemControl | FLAG_TRANSPARENT;
        } else {
            flagListItemControl =
                    flagListItemControl & ~FLAG_TRANSPARENT;
        }
    }
    
    public void setIsFilterable(boolean isFilterable) {
        if (isFilterable) {
            flagListItemControl =
                    flagListItemControl | FLAG_IS_FILTERABLE;
        } else {
            flagListItemControl =
                    flagListItemControl & ~FLAG_IS_FILTERABLE;
        }
    }

    /**
     * A null tip leaves the current value in place; other values are trimmed.
     */
    public void setTip(String tip) {
        if (null != tip) {
            this.tip = tip.trim();
        }
    }
}
