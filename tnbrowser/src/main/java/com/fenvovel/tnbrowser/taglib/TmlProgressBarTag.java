package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

/**
 * Tml ProgressBar tag definition
 */
public class TmlProgressBarTag extends TmlBaseTag {

    private static final long serialVersionUID = 1L;

    /**
     * The flag that shows if the progressbar needs to show progress
     */
    private static final int FLAGS_NEEDSHOWPROGRESS = 1;
    
    /**
     * The progressbar flag
     */
    private int controlFlag = FLAGS_NEEDSHOWPROGRESS;
    
    /**
     * Constructor
     */
    public TmlProgressBarTag(){
    	type = ProtocolConstant.TYPE_PROGRESSBAR;
    }
   
    /**
	 * Set the flag shows if the progressbar needs to show progress
	 * 
	 * @param needShowProgress
	 * The flag shows if the progressbar needs to show progress
	 */
	public void setNeedShowProgress(boolean needShowProgress) {
		if (needShowProgress) {
			this.controlFlag |= FLAGS_NEEDSHOWPROGRESS;
		} else {
			this.controlFlag &= ~FLAGS_NEEDSHOWPROGRESS;
		}
	}
	
	
    public TxNode getTxNode() {
        componentNode = new TxNode();
        // Uses the basic parameters, not the common ones, followed by 0L and the control flag.
        super.addBasicParameterToNode();
        componentNode.addValue(0L);
        componentNode.addValue(controlFlag);
        return componentNode;
    }
    
    public void clean() {
    	controlFlag = FLAGS_NEEDSHOWPROGRESS;
    	super.clean();
        
    }
}
