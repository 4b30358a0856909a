package com.fenvovel.tnbrowser.util;

import java.util.Hashtable;

/**
 * this class can be used to create the InputParameters element
 * in the request xml. it includes sub-elements of Param.
 * one case:
 * InputParamatersWrapper wrapper = new InputParametersWrapper();
 * wrapper.addParam(pw1);
 * wrapper.addParam(pw2);
 * wrapper.addParam(pw3);
 */
public class InputParametersWrapper {
	
	private Hashtable params = new Hashtable();
	

	/**
	 * Params are keyed by name, so a second param with the same name replaces the first. Hashtable
	 * throws NullPointerException on a null name or param object.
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
