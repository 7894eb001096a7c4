/*
 * Stand-in for the BME encryption tool: AES with the stand-in's own key, as Base64 text.
 */
package com.huawei.bme.commons.encryption;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class EncryptTool {

	private static final byte[] KEY = "stand-in-aes-key".getBytes();

	public String encrypt(String text) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
		return Base64.encodeBase64String(cipher.doFinal(text.getBytes("UTF-8")));
	}
}
