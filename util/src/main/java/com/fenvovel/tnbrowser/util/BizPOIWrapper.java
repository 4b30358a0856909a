/*
 * Fills one BizPOI field per call from string input, and getParamObject returns that same
 * instance, so calls made after it still change what the caller holds. The integer setters leave
 * the old field value in place when parsing fails, and they log the failure only at debug level.
 */
package com.fenvovel.tnbrowser.util;

import com.fenvovel.j2me.datatypes.BizPOI;
import com.fenvovel.j2me.datatypes.Stop;

import org.apache.log4j.Logger;

public class BizPOIWrapper implements IParamObject {
	protected static Logger logger = Logger.getLogger(BizPOIWrapper.class);
	
	private BizPOI paramObject = new BizPOI();

	public Object getParamObject() {
		return this.paramObject;
	}
	/**
	 * supplementalInfo is also written by addSupplementInfo, so whichever of the two runs last
	 * wins.
	 */
	public void addSupportInfo(String info){
		this.paramObject.supplementalInfo = info;
	}

	public void addBrandName(String name){
		
		this.paramObject.brand = name;
	}
	public void addPhoneNumber(String number){
		this.paramObject.phoneNumber = number;
		
	}
	public void addSupplementInfo(String info){
		
		this.paramObject.supplementalInfo = info;
	}
	
	public void addParentCateName(String name){
		this.paramObject.parentCatName = name;
	}
	
	public void addPrice(String price){
		this.paramObject.price = price;
	}
	/**
	 * "12" sets groupID to 12, while "12a" or null makes parseInt throw, so the method returns and
	 * groupID keeps its earlier value.
	 */
	public void addGroupId(String id){
		int value = 0;
		try{
			value = Integer.parseInt(id);
		}catch(NumberFormatException nfe){
			if(logger.isDebugEnabled())
				logger.debug("BizPOIWrapper.addGroupID", nfe);
			return;
		}
		this.paramObject.groupID = value;
	}
	
	public void addDistance(String distance){
		int value = 0;
		try{
			value = Integer.parseInt(distance);
		}catch(NumberFormatException nfe){
			if(logger.isDebugEnabled())
				logger.debug("BizPOIWrapper.addDistance", nfe);
			return ;
		}
		this.paramObject.distance = value;
	}
	
	/**
	 * Only "true" in any letter case gives true, and a null flag throws NullPointerException.
	 */
	public void addNavigatable(String flag){
		boolean value = false;
		if(flag.equalsIgnoreCase("true"))
			value = true;
		this.paramObject.navigable = value;
	}
	
	public void addLayout(String layout){
		int value = 0;
		try{
			value = Integer.parseInt(layout);
		}catch(NumberFormatException nfe){
			if(logger.isDebugEnabled())
				logger.debug("BizPOIWrapper.addLayout", nfe);
			return ;
		}
		this.paramObject.layout = value;
	}
	/**
	 * The argument's param object must be a Stop, such as one from StopWrapper, or the cast throws
	 * ClassCastException.
	 */
	public void addStop(IParamObject stop){
		this.paramObject.address = (Stop)stop.getParamObject();
	}

}
