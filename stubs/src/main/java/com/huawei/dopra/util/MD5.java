/*
 * Stand-in for the platform MD5 helper: hex MD5 of the string's UTF-8 bytes.
 */
package com.huawei.dopra.util;

import org.apache.commons.codec.digest.DigestUtils;

public class MD5 {

	public String toDigest(String text) {
		return DigestUtils.md5Hex(text);
	}
}
