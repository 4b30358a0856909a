package com.fenvovel.tnbrowser.util;

/**
 * simply understand a wrapper is a wrapper class, a param is a 
 *  instance of the wrapper class , paramObject is a instance of the
 *  TnObject class which corresponds to the wrapper class.
 */
public interface IParamObject {

	/**
	 * Callers cast the result to the concrete type, as BizPOIWrapper does for Stop.
	 */
	public Object getParamObject();
}
