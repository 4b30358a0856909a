package com.fenvovel.tnbrowser.util;

import com.fenvovel.j2me.datatypes.TxNode;

public class ParamWrapper {
	
	private TxNode param = new TxNode();
	private String name;
	/**
	 * This stays null until setParamObject or addChild is called, and each call overwrites it.
	 */
	private Object paramObject;
	
	/**
	 * set paramObject name , such as "DESCINFO", "ADDRINFO"
	 */
	public void setName(String name){
		this.name = name;
	}
	
	public String getName(){
		return this.name;
	}
	/**
	 * wrapper.setParamObject(stopWrapper) or another.
	 */
	public void setParamObject(IParamObject po ){
		// Only the unwrapped object is kept, not the wrapper itself.
		this.paramObject = po.getParamObject();
	}
		
	/**
	 * set the param object from the given wrapper.
	 * wrapper.addChild(addressWraper). typically.
	 * 
	 */
	public void addChild(IParamObject pobject){
		//only one object is kept as the paramObject; a later call replaces it.
		this.paramObject = pobject.getParamObject();
	}

	public TxNode getParam(){
		return this.param;
	}
	
	public Object getParamObject(){
		return this.paramObject;
	}
}
