/*
 * Builds the protocol node for one table cell: border color, background color, highlight color, a
 * packed border style word and the cell width, followed by at most one child component. The border
 * style of each of the four sides is parsed from a string and packed into one int, one byte per
 * side.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

public class TmlTableCellTag extends TmlBaseTag
{

    private static final long serialVersionUID = 1L;

    private static int BORDER_SOLID_LINE = 2;

    private static int BORDER_DOT_LINE = 0;

    private static int BORDER_NO_LINE = 1;

    /**
     * Every side starts as a solid line, so the default word is 0x02020202.
     */
    private static int DEFAULT_BORDER_STYLE = (BORDER_SOLID_LINE << 24) | (BORDER_SOLID_LINE << 16)
            | (BORDER_SOLID_LINE << 8) | BORDER_SOLID_LINE;

    protected int borderColor;

    protected int backgroundColor;

    protected int highlightColor;

    protected int borderStyle = DEFAULT_BORDER_STYLE;

    protected int cellWidth;

    public TmlTableCellTag()
    {
        type = ProtocolConstant.TYPE_TABLE_CELL;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenvovel.tnbrowser.taglib.TmlBaseTag#getTxNode()
     */
    public TxNode getTxNode()
    {
        componentNode = new TxNode();
        componentNode.addValue(type);

        componentNode.addValue(borderColor);
        componentNode.addValue(backgroundColor);
        componentNode.addValue(highlightColor);
        componentNode.addValue(borderStyle);

        // cell width
        componentNode.addValue(cellWidth);
        // Only the first collected child is sent, and any further children are left out of the
        // node.
        if (componentsTxNodeArray != null && componentsTxNodeArray.size() > 0)
        {
            componentNode.addChild((TxNode) componentsTxNodeArray.get(0));
        }
        return componentNode;
    }

    public void setBorderColor(String borderColor)
    {
        // A null color keeps the previous border color.
        if (borderColor != null)
        {
            this.borderColor = super.parseColor(borderColor);
        }
    }

    /**
     * whichBytes runs from 1 (lowest byte) to 4 (highest), and values outside that range leave
     * borderStyle untouched. For example, setting the left side (4) to no line masks 0xFF000000
     * and ORs in 1 << 24, which turns 0x02020202 into 0x01020202.
     */
    private void setBorderStyle(int value, int whichBytes)
    {
        // Each byte holds one side's border style: bottom, top, right and
        // left, from the lowest byte to the highest.
        if (whichBytes > 0 && whichBytes < 5)
        {
            // Clearing the byte first keeps old bits from mixing with the new value.
            int temp = 0xff << ((whichBytes - 1) * 8);
            // clear the bits
            borderStyle &= ~temp;
            // now copy the value
            borderStyle |= (value << ((whichBytes - 1) * 8));
        }
    }

    /**
     * Matching ignores case, and a string that matches none of the three styles leaves that side
     * as it was.
     */
    private void parseBorderStyle(String borderStyle, int whichBytes)
    {
        if (0 == borderStyle.compareToIgnoreCase(ProtocolConstant.BORDER_STYLE_SOLID_LINE))
        {
            setBorderStyle(BORDER_SOLID_LINE, whichBytes);
        }
        else if (0 == borderStyle.compareToIgnoreCase(ProtocolConstant.BORDER_STYLE_NONE_LINE))
        {
            setBorderStyle(BORDER_NO_LINE, whichBytes);
        }
        else if (0 == borderStyle.compareToIgnoreCase(ProtocolConstant.BORDER_STYLE_DOT_LINE))
        {
            setBorderStyle(BORDER_DOT_LINE, whichBytes);
        }
    }

    public void setBorderStyleLeft(String borderStyleLeft)
    {
        parseBorderStyle(borderStyleLeft, 4);
    }

    public void setBorderStyleRight(String borderStyleRight)
    {
        parseBorderStyle(borderStyleRight, 3);
    }

    public void setBorderStyleTop(String borderStyleTop)
    {
        parseBorderStyle(borderStyleTop, 2);
    }

    public void setBorderStyleBottom(String borderStyleBottom)
    {
        parseBorderStyle(borderStyleBottom, 1);
    }

    public void setCellWidth(int width)
    {
        cellWidth = width;
    }

    public void setBackgroundColor(String colorS)
    {
        this.backgroundColor = super.parseColor(colorS);
    }

    public void setHighlightColor(String colorS)
    {
        this.highlightColor = super.parseColor(colorS);
    }

    public void clean()
    {
        super.clean();
        cellWidth = 0;
        backgroundColor = 0;
        highlightColor = 0;
        // borderStyle returns to all-solid, not to zero.
        borderStyle = DEFAULT_BORDER_STYLE;
        borderColor = 0;
    }
}
