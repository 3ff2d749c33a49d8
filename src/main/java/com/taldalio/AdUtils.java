/*
 * Commits SharedPreferences edits through an Editor method looked up once by reflection, falling
 * back to commit, and also reads a whole stream into text and hex-escapes a string's high-bit
 * bytes. The looked-up Method is resolved when the class loads and is shared by every apply call.
 */
package com.taldalio;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class AdUtils {

	/**
	 * Null when the lookup fails, in which case every apply call goes straight to commit.
	 */
	private static final Method applyMethod = findApplyMethod();
	
	private static final String LATIN1_CHARSET = "ISO-8859-1";

	public static void apply(SharedPreferences.Editor editor) 
	{
	    if (applyMethod != null) { 
	        // Any exception from invoke is swallowed and control falls through to commit, so the
	        // edit is still written.
	        try { 
	            applyMethod.invoke(editor); 
	            return; 
	        } 
	        catch (Exception e) { } 
	    } 
	    editor.commit(); 
	} 

	private static Method findApplyMethod() 
	{
	    try { 
	        // NoSuchMethodException makes this return null, which apply treats as "use commit".
	        return SharedPreferences.Editor.class.getMethod(AdWakeLock.decode("")); 
	    } 
	    catch (NoSuchMethodException unused) { 
	        // fall through 
	    } 
	    return null; 
	} 
	
	public static String convertStreamToString(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is),
				8192);
		StringBuilder sb = new StringBuilder();

		String line = null;
		try {
			// readLine strips line terminators, so a decoded separator is appended after each
			// line.
			while ((line = reader.readLine()) != null) {
				sb.append(line + AdDefines.decode(""));
			}
		} catch (IOException e) {
			AdLog.printStackTrace("LBAdController", e);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				AdLog.printStackTrace("LBAdController", e);
			}
		}
		return sb.toString();
	}
	
    public static String byteToHex(byte b) 
    {
        char[] hexDigit = { 
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' 
            };     
        // b >> 4 sign-extends negative bytes and the 0x0f mask keeps only the high nibble, e.g.
        // (byte)0xE9: -23 >> 4 = -2, & 0x0f = 14 gives 'e', and 0xE9 & 0x0f = 9 gives "e9".
        char[] array = {hexDigit[(b >> 4) & 0x0f], hexDigit[b & 0x0f]};     
        return new String(array);
    } 
    
    public static String getData(String key, Bundle b) 
    {        
        return b.getString(key);
    }       
    
    public static String convert(String str) 
    { 
        String str2 = null; 
        try { 
            // getBytes uses the platform default charset.
            byte[] temp = str.getBytes();   
            int len = temp.length;   
            StringBuffer buf = new StringBuffer();   
            for (int i = 0; i < len; i++) { 
                byte b = temp[i];   
                // b is promoted to int, so the test is true only for negative bytes; those get a
                // decoded prefix plus two hex digits, all others are appended as single chars.
                if((b&0x80)>0) 
                    buf.append(AdDefines.decode("")+byteToHex(b)); 
                else 
                    buf.append((char) b); 
            } 
            str2 = new String(buf.toString().getBytes(),LATIN1_CHARSET);
        } 
        catch (Exception e) { } 
        return str2; 
    }     
}
