/*
 * Describes one client action and registers it with the root tag under its name when the element
 * ends. Child input and output tags feed it input names and an output name before doEndTag runs.
 * getTxNode then packs the action ID, the success and fail flags, those names and an optional
 * progress bar text into one action node, wrapped in a component node. clean resets every field
 * and empties the input list, so values set for one element are not carried over.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.taglib.util.Util;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

import java.util.ArrayList;

public class TmlActionItemTag extends TmlBaseTag {
    private static final long serialVersionUID = 1L;

    private String name = "";
    private String action = "";
    private String outputName;
    private ArrayList inputNames;

    private static final String ACTION_ATTR_RETURN = "return";
    private static final String ACTION_ATTR_CONTINUE = "continue";
    private static final int FLAG_ACTION_SUCCESS_RETURN = 1;
    private static final int FLAG_ACTION_FAIL_RETURN = 2;

    /**
     * Bit 1 means return on success and bit 2 means return on fail, so the default of 2 returns
     * only on failure. For example, setOnSuccess("return") makes it 3, and a later
     * setOnFail("continue") makes it 1. Words other than return and continue leave it unchanged.
     */
    private int actionAttr = FLAG_ACTION_FAIL_RETURN;

    private String progressBarText = null;

    protected void addInputName(String inputName) {
        if (inputNames == null) {
            inputNames = new ArrayList();
        }
        inputNames.add(inputName);
    }

    public void setProgressBarText(String pbt) {
        progressBarText = pbt;
    }

    public void setOutputName(String outputName) {
        this.outputName = outputName;
    }

    public void setOnSuccess(String str) {
        if (str.equalsIgnoreCase(ACTION_ATTR_RETURN)) {
            actionAttr |= FLAG_ACTION_SUCCESS_RETURN;
        } else if (str.equalsIgnoreCase(ACTION_ATTR_CONTINUE)) {
            actionAttr &= ~FLAG_ACTION_SUCCESS_RETURN;
        }
    }

    public void setOnFail(String str) {
        if (str.equalsIgnoreCase(ACTION_ATTR_RETURN)) {
            actionAttr |= FLAG_ACTION_FAIL_RETURN;
        } else if (str.equalsIgnoreCase(ACTION_ATTR_CONTINUE)) {
            actionAttr &= ~FLAG_ACTION_FAIL_RETURN;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public int doEndTag() {
        TxNode result = getTxNode();
        if (result != null) {
            getRootTag().addActionItem(name, result);
        }
        clean();
        return 1;
    }

    public TxNode getTxNode() {
        componentNode = new TxNode();
        int actionID = Util.getActionID(action);
        TxNode actionNode = new TxNode();
        // An unknown action is sent as ID 10010 with a child carrying the raw action text, and
        // that child comes before any progress bar child.
        if (actionID == -1) {
            // unknown action: pass it on by name as a third-party action
            actionID = 10010;
            TxNode node = new TxNode();

            node.addValue(ProtocolConstant.TYPE_CUSTOMIZED_ATTRIBUTE);
            node.addMsg(action);
            actionNode.addChild(node);
        }
        // The action node's values are the ID and then the flags. Its messages are the output name
        // followed by each input name, in the order the input tags ended.
        actionNode.addValue(actionID);
        actionNode.addValue(actionAttr);

        actionNode.addMsg(outputName);
        if (inputNames != null) {
            for (int i = 0; i < inputNames.size(); i++) {
                actionNode.addMsg((String) inputNames.get(i));
            }
        }

        if (progressBarText != null && progressBarText.length() > 0) {
            TxNode pbtNode = new TxNode();
            pbtNode.addValue(ProtocolConstant.TYPE_PROGRESS_BAR_TEXT_STRING);
            pbtNode.addMsg(progressBarText);
            actionNode.addChild(pbtNode);
        }

        componentNode.addChild(actionNode);
        return componentNode;
    }

    public void clean() {
        super.clean();
        name = "";
        action = "";
        actionAttr = FLAG_ACTION_FAIL_RETURN;
        outputName = null;
        if (null != inputNames) {
            inputNames.clear();
        }
        progressBarText = null;
    }

    /**
     * @param action The action to set.
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }
}
