/*
 * Converts TxNode objects to and from Base64 text using commons-codec, decodes Base64 text to raw
 * bytes, and compares dotted version strings numerically. Each converter returns null for null
 * input. On decode, it also returns null for text that fails the commons-codec Base64 alphabet
 * check.
 */
package com.fenvovel.tnbrowser.util;

import com.fenvovel.j2me.datatypes.TxNode;
import com.televigation.log.TVCategory;

import org.apache.commons.codec.binary.Base64;

public class Util
{
    protected static TVCategory logger = TVCategory.getInstance(Util.class);
    
    public static String TxNode2Base64(TxNode node)
    {     
        if (null == node)
        {
            return null;
        }
        
        // Base64 output is ASCII, so turning the bytes into a String with the default charset
        // keeps them unchanged.
        byte[] encode = Base64.encodeBase64(TxNode.toByteArray(node));
        return new String(encode);
    }
    
    public static TxNode Base64ToTxNode(String string)
    {        
        if (null == string)
        {
            return null;
        }
        
        byte[] src = string.getBytes();
        
        if (Base64.isArrayByteBase64(src))
        {
            byte[] dst = Base64.decodeBase64(src);
            return TxNode.fromByteArray(dst, 0);
        }
        return null;
    }
    
    public static byte[] Base64ToByteArray(String string)
    {
        if (null == string)
        {
            return null;
        }

        byte[] src = string.getBytes();

        if (Base64.isArrayByteBase64(src))
        {
            return Base64.decodeBase64(src);
        }
        return null;
    }
    


    /**
     * Compares the versions part by part as integers, treating missing parts of the shorter one as
     * 0, and returns the first difference: 1.10 vs 1.9 gives 1, and 1.2 vs 1.2.0 gives 0. If a
     * part is not a number, it logs the error and falls back to String.compareTo of the untrimmed
     * inputs. A null input throws.
     */
    public static float compareVersion(String destVersion,String srcVersion)
    {
        String[] dest = destVersion.trim().split("\\.");
        String[] src = srcVersion.trim().split("\\.");
        try {
            for (int i = 0; i < dest.length || i < src.length; i++) {
                int diff = (i < dest.length ? Integer.parseInt(dest[i]) : 0) - (i < src.length ? Integer.parseInt(src[i]) : 0);
                if (diff != 0) {
                    return diff;
                }
            }
        } catch (NumberFormatException e) {           
            logger.error("Util.compareVersion",e);
            return destVersion.compareTo(srcVersion);
        }
        
        return 0;
    }
        
    public static void main(String[] args) {
       System.out.println(compareVersion("1.2","1.2") >= 0);
    }

}
