/*
 * Collects a button's text, flag word, text colours and two image references from tag attributes
 * and writes them into a TxNode. getTxNode lays out the common and font parameters first, then the
 * flags, focus and blur colours, and the text and both image strings, followed by optional action
 * and customized-attribute children. Image attributes are either kept verbatim or turned into URLs
 * with the application path read from pageContext, so pageContext must be set before those setters
 * run.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.taglib.util.Util;
import com.fenvovel.tnbrowser.util.Constants;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

import java.util.HashMap;

public class TmlButtonTag extends TmlBaseTag {

	private static final long serialVersionUID = 1L;

	public static final byte BUTTON_STYLE_TEXT = 0;

	public static final byte BUTTON_STYLE_IMAGE = 1;

	/**
	 * Bit 0 of buttonFlags marks the text as visible.
	 */
	public static final byte MASK_TEXT_VISIBLE = 0x01;

	/**
	 * As a byte this is -2; widened to int it keeps every bit except bit 0, so the AND clears only
	 * the visibility bit, e.g. 0x03 becomes 0x02.
	 */
	public static final byte MASK_TEXT_NOT_VISIBLE = (byte) 0xFE;

	private int buttonFlags;

	private String text;

	private String imageUnclickQuery;

	private String imageClickQuery;

	private int focusTextColor;

	private int blurTextColor;

	public TmlButtonTag() {
		this.buttonFlags = 0;
		this.text = "";
		this.focusTextColor = 0;
		this.blurTextColor = 0;
		type = ProtocolConstant.TYPE_BUTTON;
	}

	public void setTextVisible(boolean visible) {
		if (visible) {
			buttonFlags |= MASK_TEXT_VISIBLE;
		} else {
			buttonFlags &= MASK_TEXT_NOT_VISIBLE;
		}
	}

	public void setFocusTextColor(String colorString) {
		this.focusTextColor = super.parseColor(colorString);
	}

	public void setBlurTextColor(String colorString) {

		this.blurTextColor = super.parseColor(colorString);

	}

	/**
	 * Null or empty input leaves the current query untouched; a trimmed value starting with
	 * TEMP_IMAGE_PRE is stored as is, and any other value is resolved against the application
	 * path.
	 */
	public void setImageClick(String url) {
		if (url == null || url.equals("")) {
			return;
		} else {
			url = url.trim();
			if (url.startsWith(Constants.TEMP_IMAGE_PRE)) {
				this.imageClickQuery = url;
				return;
			}

		}

		// Requires the external attribute map in pageContext; if getAttribute returns null, the
		// next line throws NullPointerException.
		HashMap externalAttributes = (HashMap) pageContext.getAttribute("com.fenvovel.pagecontext.externalatt");
		String appPath = (String) externalAttributes.get(Constants.KEY_ATTRIBUTE_APPLICATION_PATH);
		this.imageClickQuery = Util.generateUrl(url, appPath);
	}

	/**
	 * Same rules as setImageClick, applied to the unclicked image.
	 */
	public void setImageUnclick(String url) {
		if (url == null || url.equals("")) {
			return;
		} else {
			url = url.trim();
			if (url.startsWith(Constants.TEMP_IMAGE_PRE)) {
				this.imageUnclickQuery = url;
				return;
			}
		}

		HashMap externalAttributes = (HashMap) pageContext.getAttribute("com.fenvovel.pagecontext.externalatt");
		String appPath = (String) externalAttributes.get(Constants.KEY_ATTRIBUTE_APPLICATION_PATH);
		this.imageUnclickQuery = Util.generateUrl(url, appPath);
	}

	public void setText(String text) {
		this.text = text;
	}

	public TxNode getTxNode() {
		componentNode = new TxNode();
		super.addCommonParameterToNodeWithFontInfo();
		// Values and messages are appended in a fixed order, so inserting or reordering one shifts
		// the position of every later field.
		componentNode.addValue(this.buttonFlags);
		componentNode.addValue(this.focusTextColor);
		componentNode.addValue(this.blurTextColor);
		componentNode.addMsg(text);
		componentNode.addMsg(imageUnclickQuery);
		componentNode.addMsg(imageClickQuery);
		TxNode actionNode = getActionsNode();
		if (actionNode != null) {
			componentNode.addChild(actionNode);
		}
		TxNode customizedAttributes = getCustomizedAttributes();
		if (customizedAttributes != null) {
			componentNode.addChild(customizedAttributes);
		}
		return componentNode;
	}

	/**
	 * After clean, the text and both image queries are null rather than the constructor's empty
	 * text, until new attributes arrive.
	 */
	public void clean() {
		super.clean();
		this.buttonFlags = 0;
		this.text = null;
		this.imageUnclickQuery = null;
		this.imageClickQuery = null;
		this.focusTextColor = 0;
		this.blurTextColor = 0;
	}
}
