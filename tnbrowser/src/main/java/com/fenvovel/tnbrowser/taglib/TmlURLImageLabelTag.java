/*
 * Builds the protocol node for a label with an image: label font and color values, its own control
 * flag word, a packed image size, background color, wrap and focus color, then the text and image
 * URL messages and optional customized-attribute and action children. Boolean setters set or clear
 * single bits in the flag word, the size setters pack width and height into one int, and the URL
 * setter resolves relative paths against the application path. clean returns every field to its
 * default.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.taglib.util.Util;
import com.fenvovel.tnbrowser.util.Constants;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

import java.util.HashMap;

public class TmlURLImageLabelTag extends TmlURLLabelTag
{

    //Show arrow at the label side.
    public static final int FLAG_SHOW_ARROW = 0x01;
    public static final int FLAG_MULTI_LINE = 0x02;
    public static final int FLAG_IMG_SPACE_RESERVED = 0x04;

    //Shown in platform default style
    private static final int FLAG_PLATFORM_STYLE = 0x08;

    /**
     * The default flags are 0x01 | 0x04 | 0x08 = 0x0D: arrow shown, image space reserved and
     * platform style.
     */
    private static final int FLAG_DEFAULT = FLAG_SHOW_ARROW | FLAG_IMG_SPACE_RESERVED | FLAG_PLATFORM_STYLE;

    private static final long serialVersionUID = 1L;

    protected String imageUrl = "";
    
    protected int imageDim = 0;
    
    protected int focusFontColor = 0;
    
    /**
     * This flag word is separate from the parent's, so the height-scale and transparent setters
     * here override the parent's setters and write into this word instead.
     */
    private int flagURLImageLabelControl = FLAG_DEFAULT;


    public TmlURLImageLabelTag()
    {
        type = ProtocolConstant.TYPE_URL_IMAGE_LABEL;
    }

    /* (non-Javadoc)
     * @see com.fenvovel.tnbrowser.taglib.TmlBaseTag#getTxNode()
     */
    public TxNode getTxNode()
    {
        componentNode = new TxNode();

        super.addCommonParameterToNodeWithFontInfo();
        componentNode.addValue(align);
        componentNode.addValue(fontColor);
        componentNode.addValue(flagURLImageLabelControl);//flag using default
        componentNode.addValue(imageDim);  //imageDim represents both width and height in 2 bytes

        componentNode.addValue(bgColor);
        componentNode.addValue(textWrap);
        componentNode.addValue(focusFontColor);
     
        componentNode.addMsg(text);
        componentNode.addMsg(imageUrl);
        
        // Customized attributes come before actions here, the same order the parent URL label
        // uses.
        TxNode customizedAttributes = getCustomizedAttributes();
        if (customizedAttributes != null)
        {
            componentNode.addChild(customizedAttributes);
        }

        TxNode actionNode = getActionsNode();
        if (actionNode != null)
        {
            componentNode.addChild(actionNode);
        }
        
        return componentNode;
    }

    /**
     * @param h height
     */
    public void setImageHeight(int h)
    {
        // Height goes into the upper 16 bits, and any bits of h above 16 fall off in the shift.
        // For example, height 30 and width 40 give 0x001E0028.
        h = h << 16;
        h &= 0xFFFF0000;
        // imageDim is combined by OR, so each half must start cleared; the initializer and clean
        // both set it to 0.
        imageDim = h | imageDim;
    }

    /**
     * @param colorS focus font color
     */
    public void setFocusFontColor(String colorS)
    {
        this.focusFontColor = super.parseColor(colorS);
    }

    
    /**
     * @param w width
     */
    public void setImageWidth(int w)
    {
        // Width keeps only its low 16 bits, so 70000 (0x11170) becomes 0x1170.
        w = w & 0x0000FFFF;
        imageDim = w | imageDim;
    }

    /**
     * @param imageUrl The imageUrl to set.
     */
    public void setImageUrl(String imageUrl)
    {
        if (imageUrl != null)
        {
            imageUrl = imageUrl.trim();
        }
        // Null, empty or blank input sets the URL to an empty string.
        if(imageUrl != null && imageUrl.length() > 0)
        {
            //Is dummy image url
            if (imageUrl.startsWith(Constants.TEMP_IMAGE_PRE))
            {
                // Such URLs are stored as given, without path resolution.
                this.imageUrl = imageUrl;
                return;
            }
            // Other URLs are resolved with Util.generateUrl against the application path from the
            // page context's external attribute map.
            HashMap externalAttributes = (HashMap)pageContext.getAttribute("com.fenvovel.pagecontext.externalatt");
            String appPath = (String)externalAttributes.get(Constants.KEY_ATTRIBUTE_APPLICATION_PATH);
            this.imageUrl = Util.generateUrl(imageUrl, appPath);
        }
        else
        {
            this.imageUrl = "";
        }
    }

    public void clean()
    {
        super.clean();
        imageUrl = "";
        imageDim = 0;
        focusFontColor = 0;
        flagURLImageLabelControl = FLAG_DEFAULT;
    }

    public void setShowArrow(boolean showArrow)
    {
        if (showArrow)
        {
            flagURLImageLabelControl |= FLAG_SHOW_ARROW;
        }
        else
        {
            flagURLImageLabelControl &= ~FLAG_SHOW_ARROW;
        }
    }
    
    public void setMultLine(boolean multLine)
    {
        if (multLine)
        {
            flagURLImageLabelControl |= FLAG_MULTI_LINE;
        }
        else
        {
            flagURLImageLabelControl &= ~FLAG_MULTI_LINE;
        }
    }

    public void setImgSpaceReserve(boolean imgSpaceReserved)
    {
        if (imgSpaceReserved)
        {
            flagURLImageLabelControl |= FLAG_IMG_SPACE_RESERVED;
        }
        else
        {
            flagURLImageLabelControl &= ~FLAG_IMG_SPACE_RESERVED;
        }
    }

    public void setPlatformStyle(boolean platformStyle)
    {
        if (platformStyle)
        {
            flagURLImageLabelControl |= FLAG_PLATFORM_STYLE;
        }
        else
        {
            flagURLImageLabelControl &= ~FLAG_PLATFORM_STYLE;
        }
    }
    
    public void setHeightAutoScale(boolean heightAutoScale)
    {
        if (heightAutoScale)
        {
            flagURLImageLabelControl |= FLAG_HEIGHT_AUTO_SCALE;
        }
        else
        {
            flagURLImageLabelControl &= ~FLAG_HEIGHT_AUTO_SCALE;
        }
    }
    
    public void setTransparent(boolean transparent)
    {
        if (transparent)
        {
            flagURLImageLabelControl |= FLAG_TRANSPARENT;
        }
        else
        {
            flagURLImageLabelControl &= ~FLAG_TRANSPARENT;
        }
    }
}
