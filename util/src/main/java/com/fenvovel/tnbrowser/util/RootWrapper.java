/*
 * Keeps at most one input-parameters wrapper and one share-data wrapper under fixed keys and hands
 * back their parameter tables.
 */
package com.fenvovel.tnbrowser.util;

import java.util.Hashtable;

public class RootWrapper {
	
	private Hashtable table = new Hashtable();
	

	
	public void setInputParameters(InputParametersWrapper w){
		table.put("INPUTPARAMETERS", w);
	}
	public void setShareData(ShareDataWrapper w){
		table.put("SHAREDATAS", w);
	}
	
	/**
	 * Returns null until setInputParameters has stored a wrapper, and a later set replaces the
	 * earlier wrapper.
	 */
	public Hashtable getInputParameters(){
		InputParametersWrapper ipw =(InputParametersWrapper)table.get("INPUTPARAMETERS");
		if(ipw != null)
			return ipw.getParam();
		else
			return null;
	}
	
	public Hashtable getShareDatas(){
		ShareDataWrapper sdw = (ShareDataWrapper)table.get("SHAREDATAS");
		if(sdw != null)
			return sdw.getParam();
		else
			return null;
	}

}
