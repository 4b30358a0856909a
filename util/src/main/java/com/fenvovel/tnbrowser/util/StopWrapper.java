package com.fenvovel.tnbrowser.util;

import com.fenvovel.j2me.datatypes.Stop;

import org.apache.log4j.Logger;

/**
 * this class can be used to create the Param element with namols 
 * called ADDRINFO in the request xml. it include subelements of 
 * StopWrapper. the hint to use this class. this class is a wrapper
 * of Stop so it could be used with other wrapper. this class including
 * much wrapper.addXXX methods to create the inner Stop. so every 
 * subelement of Stop should be inited with a wrapper.
 * one case:
 * StopWrapper stop = new StopWrapper();
 * stop.addLat(lat);
 * stop.addLon(lon);
 * stop.addAddressType("4");
 * ...
 * this code will generate a addrInfo sub-elements like that:
 * <ADDRINFO>
 *  <lon>120</lon>
 *  <lat>80</lat>
 *  ...
 * </ADDRINFO>
 * 
 */
public class StopWrapper implements IParamObject{
	protected static Logger logger = Logger.getLogger(StopWrapper.class);
	private Stop paramObject = new Stop();
	
	public Object getParamObject(){
		return this.paramObject;
	}
	
	
	/**
	 * <lat>.......</lat>
	 */
	public void addLat(String lat) {
		// Coordinates must be whole ints, so text such as "37.5" or null fails to parse. The
		// failure is logged at debug level and leaves lat unchanged.
		int value = 0;
    	try{
    		value = Integer.parseInt(lat);
    	}catch(NumberFormatException nfe){
    		if(logger.isDebugEnabled())
    			logger.debug("StopWrapper.addLat", nfe);
    		return;
    	}//end catch
    	this.paramObject.lat = value;
	}
	
	/**
	 * <lon>......</lon>
	 */
	public void addLon(String lon) {
		// Follows the same rule as addLat, so bad or null input leaves lon unchanged.
		int value = 0;
    	try{
    		value = Integer.parseInt(lon);
    	}catch(NumberFormatException nfe){
    		if(logger.isDebugEnabled())
    			logger.debug("StopWrapper.addLon", nfe);
    		return;
    	}//end catch
    	this.paramObject.lon = value;	
	}
	/**
	 * <addressType>...</addressType>
	 */
	public void addAddressType(String type){
		// Byte.parseByte accepts only -128 to 127, so "200" fails and stopType keeps its previous
		// value.
		byte value = 0;
		try{
    		value = Byte.parseByte(type);
    	}catch(NumberFormatException nfe){
    		if(logger.isDebugEnabled())
    			logger.debug("StopWrapper.addAddressType", nfe);
    		return;
    	}//end catch
    	this.paramObject.stopType = value;
	}
	
	/**
	 * <addressStatus>xxx</addressStatus>
	 * @param status
	 */
	public void addAddressStatus(String status){
		// Uses the same byte range as addAddressType; out-of-range or non-numeric text leaves
		// stopStatus unchanged.
		byte value = 0;
		try{
    		value = Byte.parseByte(status);
    	}catch(NumberFormatException nfe){
    		if(logger.isDebugEnabled())
    			logger.debug("StopWrapper.addAdressStatus", nfe);
    		return;
    	}//end catch
    	this.paramObject.stopStatus = value;
	}
	/**
	 * <isGeocded>xxx</isGeocded>
	 */
	public void addIsGeocoded(String isGeocoded){
		// Only "true" in any letter case sets the flag, and anything else, such as "yes" or "1",
		// clears it. A null argument throws NullPointerException.
		boolean value = false;
		if(isGeocoded.equalsIgnoreCase("true"))
			value = true;
		this.paramObject.isGeocoded = value;
	}
	
	/**
	 * <hashCode>xxx</hashCode>
	 */
	public void addHashcode(String hashCode){
		// A value beyond int range, such as "3000000000", fails to parse and is dropped.
		int value = 0;
		try{
    		value = Integer.parseInt(hashCode);
    	}catch(NumberFormatException nfe){
    		if(logger.isDebugEnabled())
    			logger.debug("StopWrapper.addHashcode", nfe);
    		return;
    	}//end catch
    	this.paramObject.hashCode = value;
	}
	/**
	 * <isSharedAddress>xxx</isShareAddress>
	 */
	public void addIsSharedAddress(String flag){
		// Uses the same flag rule as addIsGeocoded.
		boolean value = false;
		if(flag.equalsIgnoreCase("true"))
			value = true;
		this.paramObject.isShareAddress = value;
	}
	
	/**
	 * <label>xxxx</label>
	 * @param label
	 */
	public void addLabel(String label){
		// String fields are stored exactly as given, including null or empty values.
		this.paramObject.label = label;
	}
	
	/**
	 * <firstLine>xxxx</firstLine>
	 * @param firstLine
	 */
	public void addFirstLine(String firstLine){
		this.paramObject.firstLine = firstLine;
	}
	
	/**
	 * <city>xxx</city>
	 * @param city
	 */
	public void addCity(String city){
		this.paramObject.city = city;
	}
	
	/**
	 * <state>xxx<state>
	 * @param state
	 */
	public void addState(String state){
		
		this.paramObject.state = state;
	}
	
	/**
	 * <stopId>xxx</stopId>
	 * @param id
	 */
	public void addStopId(String id){
		this.paramObject.stopId = id;
	}
	
	/**
	 * <zip>xxx</zip>
	 * @param zip
	 */
	public void addZip(String zip){
		this.paramObject.zip = zip;
	}
	/**
	 * <country>xxx</country>
	 * @param country
	 */
	public void addCountry(String country){
		this.paramObject.country = country;
	}
	
}
