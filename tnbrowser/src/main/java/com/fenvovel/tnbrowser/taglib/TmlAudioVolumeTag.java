/*
 * Emits an audio volume component: the common header values, then one packed alignment value and,
 * when menu references exist, an actions child.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

import java.util.StringTokenizer;

/**
 * Tag for an audio volume control.
 */
public class TmlAudioVolumeTag extends TmlBaseTag {
    private static final long serialVersionUID = 1L;

    protected String alignString;
    protected byte align = 17;

    public TmlAudioVolumeTag() {
        super();
        this.type = ProtocolConstant.TYPE_AUDIOVOLUME;
    }

    /**
     * @param align The align to set.
     */
    public void setAlign(String align) {
        // Tokens separated by "|" are matched without regard to case, and unknown tokens are
        // ignored. A later token overrides an earlier one on the same axis, so "left|right" aligns
        // right. An empty string returns early and keeps the current value.
        alignString = align.trim();
        if (alignString.length() == 0) {
            return;
        }
        StringTokenizer st = new StringTokenizer(alignString, "|");

        String temp;

        byte hor = 0;
        byte ver = 0;
        while (st.hasMoreTokens()) {
            temp = st.nextToken().trim();

            if (temp.equalsIgnoreCase(ProtocolConstant.ALIGN_LEFT_STRING)) {
                hor = ProtocolConstant.ALIGN_LEFT;
            } else if (temp.equalsIgnoreCase(ProtocolConstant.ALIGN_CENTER_STRING)) {
                hor = ProtocolConstant.ALIGN_CENTER;
            } else if (temp.equalsIgnoreCase(ProtocolConstant.ALIGN_RIGHT_STRING)) {
                hor = ProtocolConstant.ALIGN_RIGHT;
            }

            if (temp.equalsIgnoreCase(ProtocolConstant.ALIGN_TOP_STRING)) {
                ver = ProtocolConstant.ALIGN_TOP;
            } else if (temp.equalsIgnoreCase(ProtocolConstant.ALIGN_MIDDLE_STRING)) {
                ver = ProtocolConstant.ALIGN_MIDDLE;
            } else if (temp.equalsIgnoreCase(ProtocolConstant.ALIGN_BOTTOM_STRING)) {
                ver = ProtocolConstant.ALIGN_BOTTOM;
            }
        }

        // An axis with no recognised token defaults to center horizontally or middle vertically.
        if (hor == 0) {
            hor = ProtocolConstant.ALIGN_CENTER;
        }
        if (ver == 0) {
            ver = ProtocolConstant.ALIGN_MIDDLE;
        }

        // vertical alignment is stored above the horizontal bits
        this.align = 0;
        // For "right|top" the result is (ALIGN_TOP << 3) | ALIGN_RIGHT.
        this.align |= ver << 3;
        this.align |= hor;
    }

    public TxNode getTxNode() {
        componentNode = new TxNode();
        super.addCommonParameterToNode();
        componentNode.addValue(align);

        TxNode actionNode = getActionsNode();
        if (actionNode != null) {
            componentNode.addChild(actionNode);
        }

        return componentNode;
    }

    public void clean() {
        super.clean();
        alignString = null;
        // Restores the value the field starts with; type is set in the constructor and clean does
        // not touch it.
        align = 17;
    }
}
