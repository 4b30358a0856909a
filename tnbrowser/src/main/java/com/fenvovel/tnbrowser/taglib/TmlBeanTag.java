/*
 * Turns one named bean attribute into a TxNode and hands it to the enclosing tag. On end tag,
 * getTxNode builds a node whose message is the name and, when parseValue succeeds, adds one child
 * holding the converted value. Only nodes that got that child reach the parent's addBeanData.
 * clean resets the fields after each end tag so one instance can serve the next bean.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.Utility;
import com.televigation.log.TVCategory;

public class TmlBeanTag extends TmlBaseTag {

	private static final long serialVersionUID = 1L;

	protected String name = "";

	protected String valueType = "";

	protected String value = "";

	protected static TVCategory logger = TVCategory.getInstance(TmlBeanTag.class);

	public TmlBeanTag() {

	}

	public TxNode getTxNode() {

		TxNode parameterNode = new TxNode();
		parameterNode.addMsg(name);

		TxNode valueNode = parseValue();
		if (valueNode != null)
			parameterNode.addChild(valueNode);
		return parameterNode;
	}

	/**
	 * Picks the conversion by valueType, ignoring case: "TxNode" decodes value as Base64 into a
	 * node, "int" parses it as a long, and anything else, including the default empty type, stores
	 * the raw text. Returns null on a failed parse or decode, e.g. type "int" with value "4x".
	 */
	private TxNode parseValue() {
		TxNode valueNode = null;
		if (!valueType.equalsIgnoreCase("TxNode")) {
			valueNode = new TxNode();
			if (valueType.equalsIgnoreCase("int")) {
				try {
					long longValue = Long.parseLong(value);
					valueNode.addValue(longValue);
				} catch (Exception e) {
					logger.error("Integer parse error in GateFilter.parseValue.", e);
					valueNode = null;
				}
			} else {
				valueNode.addMsg(value);
			}
		} else {
			TxNode node = Utility.Base64ToTxNode(value);
			if (node != null)
				valueNode = node;
			else {
				try {
					// The exception is created only so the log entry carries a stack trace;
					// valueNode stays null.
					throw new Exception("Error, can not find TxNode for bean \"" + name
							+ "\" in pageContext.");
				} catch (Exception e) {
					logger.error("Error in TmlBeanTag.parseValue", e);
				}
			}
		}

		return valueNode;
	}

	public int doEndTag() {
		TmlBaseTag parentTag = (TmlBaseTag) getParent();
		if (parentTag != null) {
			TxNode parameterNode = getTxNode();
			// A child exists only when parseValue succeeded, so a bean whose value failed to
			// convert is not passed on.
			if (parameterNode.childrenSize() > 0) {
				parentTag.addBeanData(parameterNode);
			}

		}
		// Runs even when there is no parent, so field values never carry over to the next use.
		clean();
		return 1;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValueType(String valueType) {
		this.valueType = valueType;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void clean() {
		super.clean();
		name = "";
		valueType = "";
		value = "";
	}

}
