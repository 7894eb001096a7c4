/*
 * Static helpers that turn secrets and signing inputs into other forms. decrypt reverses
 * Base64-wrapped AES/CBC text to UTF-8. encryptCustomerNumber and encryptPassword build uppercase
 * signatures from a timestamp and IDs, and encryptJdbcPassword hands off to EncryptTool. The
 * methods share no state besides the logger, so they can be called in any order. On a failure,
 * decrypt and encryptCustomerNumber log it and return null, while encryptJdbcPassword logs it and
 * returns the empty string.
 */
package com.ctc.uae.framework.platform.util;

import com.huawei.bme.commons.encryption.EncryptTool;
import com.huawei.dopra.util.MD5;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EncryptMessageUtil {
	
	private static final Log logger = LogFactory.getLog(EncryptMessageUtil.class);
	
	public static String decrypt(String password){
		String keystr = "KEY_PLACEHOLDER0";
		String ivstr = "KEY_PLACEHOLDER0"; 
		// The key and IV take the platform-default byte encoding of their strings. AES needs 16,
		// 24 or 32 key bytes and CBC needs a 16-byte IV; otherwise init throws and null is
		// returned.
		SecretKeySpec keyspec = new SecretKeySpec(keystr.getBytes(), "AES"); 
	    IvParameterSpec ivSpec = new IvParameterSpec(ivstr.getBytes()); 
	    String passwd=null;
	    try{
		    Cipher aescif = Cipher.getInstance("AES/CBC/PKCS5Padding");  
		    aescif.init(Cipher.DECRYPT_MODE, keyspec, ivSpec);
		    // A null password throws NullPointerException here, which the catch turns into a null
		    // return.
		    byte src1[] = Base64.decodeBase64(password.getBytes("UTF-8")); 
		    byte code[] = aescif.doFinal(src1);
		    passwd = new String(code,"UTF-8");
	    }catch(Exception e){
	    	logger.error("error with decrypt:",e);
	    }
	    return passwd;
	}
    
     /**
    * @param customerNumber 计费账户
    * @param password 加密密钥
    * @param timestamp 时间戳
    * @return
    */
			
		public static String encryptCustomerNumber(String customerNumber, String password, String timestamp){
			
			String signature = null;
			
			try {
				
				if (null!=password) {
					
					// Only the first 8 characters form the DES key. A null or shorter password, or
					// a null customerNumber, skips encryption and returns null.
					if (password.length()>=8) {
						if(customerNumber!=null){
							SecretKey deskey = new SecretKeySpec(password.substring(0, 8).getBytes(), "DES");
					
							Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding"); // 创建密码器
							   
							cipher.init(Cipher.ENCRYPT_MODE, deskey); // 初始化
							   
							// The plaintext is timestamp then customerNumber, and a null timestamp
							// becomes the text "null". PKCS5 padding fills 8-byte blocks, so 14
							// input bytes give 16 cipher bytes and 32 hex characters.
							byte[] code = cipher.doFinal((timestamp+customerNumber).getBytes());
							   
							if(code != null){
								StringBuffer hex = new StringBuffer();
								String temp = "";
								for (int i = 0;  i < code.length; i++) {
									// Masking with 0xFF maps negative bytes into 0..255, so 0xAB
									// prints "ab", not "ffffffab". A one-digit result gets a
									// leading zero, and every byte appends exactly two characters.
									temp = Integer.toHexString(code[i] & 0xFF);
									if (temp.length() == 1)
										temp = "0" + temp;
										hex.append(temp);
								}
								signature = hex.toString().toUpperCase();
							}
						}
					}
				}
			} catch (Exception e) {
				logger.error("", e);
			}
			return signature;
		}
		
		/**
	     * 根据签名参数，产生加密签名
	     * @param spId
	     * @param timestamp
	     * @param spPassword
	     * @return
	     */
	    public static String encryptPassword(String spId,String timestamp,String spPassword){
	    	// The order is spId, spPassword, timestamp, and changing it changes the signature. The
	    	// result is the uppercased output of MD5.toDigest.
	    	final StringBuffer signature = new StringBuffer()
	    			.append(spId).append(spPassword).append(timestamp);
	    	MD5 mdInstance = new MD5();
	    	return mdInstance.toDigest(signature.toString()).toUpperCase();
	    }
	    
	    /**
		 * jdbc密码加密方法
		 * @param password
		 * @return
		 */
		public static String encryptJdbcPassword(String password){
			EncryptTool tool = new EncryptTool();
			String encryptJdbcPassword = "";
			try {
				encryptJdbcPassword = tool.encrypt(password);
			} catch (Exception e) {
				logger.error("error with encryptJdbcPassword:",e);
			}
			return encryptJdbcPassword;
		}
		
}
