/*
 * Describes a multi-line text label whose four margins are packed into one long, each side in its
 * own 16-bit field, and sends them with the label's alignment, flags, background color and text.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

public class TmlMultilineTag extends TmlLabelTag {

    /**
     * Left in bits 0 to 15, right 16 to 31, top 32 to 47, bottom 48 to 63; 0 until a margin is
     * set.
     */
    protected long margin = 0;

    /**
     * Text that cannot be parsed as a long logs an error and falls back to 2. The value is masked
     * to 16 bits, so -1 becomes 65535, and ORed in, so setting a side twice merges the bits; left
     * 5 with top 3 gives 5 | (3 << 32) = 12884901893.
     */
    public void setLeftMargin(String marginS) {
        long margin = 2;
        try {
            margin = Long.parseLong(marginS);
        } catch (Exception ex) {
            logger.error("Error occured when parsing margin of multiline!");
            margin = 2;
        }
        this.margin = this.margin | (margin & 0xFFFF);
    }

    /**
     * Same parsing and fallback as setLeftMargin, stored in bits 16 to 31.
     */
    public void setRightMargin(String marginS) {
        long margin = 2;
        try {
            margin = Long.parseLong(marginS);
        } catch (Exception ex) {
            logger.error("Error occured when parsing margin of multiline!");
            margin = 2;
        }
        this.margin = this.margin | ((margin & 0xFFFF) << 16);
    }

    public void setTopMargin(String marginS) {
        long margin = 2;
        try {
            margin = Long.parseLong(marginS);
        } catch (Exception ex) {
            logger.error("Error occured when parsing margin of multiline!");
            margin = 2;
        }
        this.margin = this.margin | ((margin & 0xFFFF) << 32);
    }

    public void setBottomMargin(String marginS) {
        long margin = 2;
        try {
            margin = Long.parseLong(marginS);
        } catch (Exception ex) {
            logger.error("Error occured when parsing margin of multiline!");
            margin = 2;
        }
        this.margin = this.margin | ((margin & 0xFFFF) << 48);
    }

    public TmlMultilineTag() {
        this.type = ProtocolConstant.TYPE_MULTILINE;
    }

    public TxNode getTxNode() {
        componentNode = new TxNode();
        super.addCommonParameterToNodeWithFontInfo();

        // save alignment, font color, flags of label
        componentNode.addValue(align);
        // Zero values fill the second and fifth positions of this group, which keeps margin in the
        // sixth.
        componentNode.addValue(0L);
        componentNode.addValue(flagLabelControl);
        componentNode.addValue(bgColor);
        componentNode.addValue(0L);
        componentNode.addValue(margin);

        // add text to componentNode
        componentNode.addMsg(text);

        TxNode nd = getCustomizedAttributes();
        if (nd != null)
            componentNode.addChild(nd);

        return componentNode;
    }

    public void clean() {
        super.clean();
        margin = 0;
    }
}
