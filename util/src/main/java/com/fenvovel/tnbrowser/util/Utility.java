/*
 * Converts between TxNode, raw bytes and Base64 text with Commons Codec, and each method returns
 * null for null input.
 */
package com.fenvovel.tnbrowser.util;

import com.fenvovel.j2me.datatypes.TxNode;

import org.apache.commons.codec.binary.Base64;

public class Utility {
	public static String TxNode2Base64(TxNode node){
		if(node== null)
			return null;
		byte[] b = Base64.encodeBase64(TxNode.toByteArray(node));
		return new String(b);
		
	}
	
	public static byte[] Base64ToByteArray(String base64){
		if(base64 == null)
			return null;
		byte[] b = base64.getBytes();
		// Text that the codec rejects as Base64 yields null instead of a decode.
		if(Base64.isArrayByteBase64(b)){
			return Base64.decodeBase64(b);
		}
		return null;
	}
	
	public static String byteArrayToBase64(byte[] byteArray){
		// An empty array also gives null rather than an empty string.
		if(byteArray == null || byteArray.length <=0)
			return null;
		byte[] b = Base64.encodeBase64(byteArray);
		return new String(b);
	}
	
	public static TxNode Base64ToTxNode(String base64){
		if(base64 == null)
			return null;
		byte[] b = base64.getBytes();
		if(Base64.isArrayByteBase64(b)){
			byte[] txNodeByteArray = Base64.decodeBase64(b);
			// The node is read from offset 0 of the decoded bytes.
			return TxNode.fromByteArray(txNodeByteArray, 0);
		}
		return null;
	}
	
		

}
