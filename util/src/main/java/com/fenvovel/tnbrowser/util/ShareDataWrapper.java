package com.fenvovel.tnbrowser.util;

import java.util.Hashtable;

/**
 * this class can be used to create the ShareDatas element
 * in the request xml. it includes sub-elements of Param.
 * one case:
 * ShareDataWrapper wrapper = new ShareDataWrapper();
 * wrapper.addParam(pw);
 */
public class ShareDataWrapper {
	
	private Hashtable params = new Hashtable();
	
	
	/**
	 * Keys work as in InputParametersWrapper: a repeated name overwrites, and a null name or param
	 * object throws NullPointerException.
	 */
	public void addParam(ParamWrapper pw){
		String key = pw.getName();
		Object param = pw.getParamObject();
		this.params.put(key, param);
	}
	
	public Hashtable getParam(){
		return params;
	}

}
