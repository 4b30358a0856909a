package com.fenvovel.tnbrowser.util;

import com.fenvovel.j2me.datatypes.TxNode;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Logger;

public class TxNodeWrapper implements IParamObject{
	protected static Logger logger = Logger.getLogger(TxNodeWrapper.class);
	
	private TxNode node = new TxNode();

	/**
	 * get the inner TxNode.
	 * @return the inner TxNode
	 */
	public TxNode getTxNode(){
		return this.node;
	}
	
	/**
	 * get the inner TxNode.
	 * @return the inner TxNode
	 */
	public Object getParamObject(){
		return this.node;
	}
	
	
	public void addValue(String value){
		// Non-numeric or null text is logged at debug level and adds no value to the node.
		long l = 0;
		try{
			l = Long.parseLong(value);
		}catch(NumberFormatException e){
			if(logger.isDebugEnabled())
				logger.debug("TxNodeWrapper.addValue", e);
			return ;
		}
		this.node.addValue(l);
	}
	
	public void addMsg(String msg){
		this.node.addMsg(msg);
	}
	/**
	 * add child node into current node. using this method,you don't
	 * concern it is a param or not. it is by default.
	 * <Param/> has four kinds of format:
	 * 1. <param>yyy<param>
	 * 2. <bizPOI>xxx</bizPOI>
	 * 3. <addrInfo>ddd</fadrInfo>
	 * 4. <param/>
	 * @param wrapper
	 */
	public void addChild(TxNodeWrapper wrapper){
		// A null wrapper throws NullPointerException here.
		this.node.addChild(wrapper.getTxNode());
	}
	
	/**
	 * add a bindata into this node.
	 *
	 */
	public void setBindata(String base64){
		// Null, empty or non-Base64 text leaves the bin data as it was, and nothing is logged. The
		// Base64 alphabet is plain ASCII, so getBytes with the default charset reads it as
		// written.
		if(base64 != null && base64.length() >0){
			byte[] b = base64.getBytes();
			if(Base64.isArrayByteBase64(b)){
				byte[] byteArray = Base64.decodeBase64(b);
				this.node.setBinData(byteArray);
			}
		}
		
	}
	
}
