/*
 * Reports an error as a pop-up: getTxNode packs the message, the pop-up component type and a
 * continue-or-exit kind, and doEndTag hands that node to the root tag's handleError, logging any
 * exception it throws.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;
import com.televigation.log.TVCategory;

public class TmlErrorTag extends TmlBaseTag {

	private static final long serialVersionUID = 1L;

	private String errorMsg;

	/**
	 * This byte field hides the inherited type field and holds the pop-up kind, which is continue
	 * by default.
	 */
	private byte type = ProtocolConstant.POP_UP_TYPE_CONTINUE;

	protected static TVCategory logger = TVCategory.getInstance(TmlErrorTag.class);

	public TmlErrorTag() {

	}

	public void setText(String message) {
		this.errorMsg = message;
	}

	/**
	 * Only the exit string, ignoring case, changes the kind; any other text leaves it unchanged,
	 * and a null argument throws NullPointerException.
	 */
	public void setType(String type) {
		if (type.equalsIgnoreCase(ProtocolConstant.POP_UP_EXIT_STRING))
			this.type = ProtocolConstant.POP_UP_TYPE_EXIT;
	}

	public TxNode getTxNode() {

		componentNode = new TxNode();
		componentNode.addMsg(errorMsg);
		componentNode.addValue(ProtocolConstant.TYPE_POP_UP);
		componentNode.addValue(this.type);
		return this.componentNode;
	}

	public int doEndTag() {

		try {
			getRootTag().handleError(getTxNode());

		} catch (Exception e) {
			logger.error("Error in TmlErrorTag.doEndTag", e);
		}

		// Fields are not reset here; only clean restores the message to null and the kind to
		// continue.
		return 3;
	}

	public void clean() {
		super.clean();

		errorMsg = null;
		type = ProtocolConstant.POP_UP_TYPE_CONTINUE;
	}
}
