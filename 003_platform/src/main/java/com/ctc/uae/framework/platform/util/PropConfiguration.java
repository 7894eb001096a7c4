/*
 * Reads string settings from the "sdpsystem" property configuration, which is loaded on the first
 * lookup and then cached in a static field. Every named accessor goes through findByPropKey with a
 * fixed key.
 */
package com.ctc.uae.framework.platform.util;

import com.huawei.bme.commons.uconfig.UConfigHelper;
import com.huawei.bme.commons.uconfig.UConfiguration;

public class PropConfiguration {
		
	private static UConfiguration configuration= null;

	private PropConfiguration(){
		
	}
	
	public static String findByPropKey(String key){
		if (configuration == null){
			configuration = UConfigHelper.getDefaultPropertyConfiguration("sdpsystem");
		}
		if(key == null){
			key = "";
		}
		// The cast assumes the stored value is a String; a missing key passes through whatever
		// getProperty returns.
		return (String)configuration.getProperty(key); 
	}
	
	public static boolean isTest()
	{
		// Only the exact value "yes" enables test mode, so "YES" or a missing key gives false.
		return "yes".equals(findByPropKey("isTestSDK")); 
	}
	
	public static String findMessageAddress(String addressKey)
	{
		return findByPropKey(addressKey);
	}
	
	public static String findAppId(){
		return findByPropKey("appId");
	}
	
	public static String findSpId(){
		return findByPropKey("spId");
	}
	
	public static String findProductId(){
		return findByPropKey("productId");
	}
	
	public static String findSpPassword(){
		return findByPropKey("spPassword");
	}

	
}
