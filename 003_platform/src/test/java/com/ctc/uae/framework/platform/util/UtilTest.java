/*
 * Tests the platform utilities against the configuration on the test classpath: the values
 * PropConfiguration reads, and EncryptMessageUtil's decryption, customer-number signature,
 * password digest and JDBC password encryption.
 */
package com.ctc.uae.framework.platform.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Test;

public class UtilTest {

	@Test
	public void readsConfiguration() {
		assertEquals("app001", PropConfiguration.findAppId());
		assertEquals("sp001", PropConfiguration.findSpId());
		assertEquals("prod001", PropConfiguration.findProductId());
		assertEquals("spPassword", PropConfiguration.findSpPassword());
		assertTrue(PropConfiguration.isTest());
		assertEquals("sp001", PropConfiguration.findMessageAddress("spId"));
		assertNull(PropConfiguration.findByPropKey(null));
	}

	@Test
	public void decryptsAndRejectsBadCipher() {
		// Text that is not a valid cipher must give null instead of an exception.
		assertEquals("apSecret", EncryptMessageUtil.decrypt("h/bxO4q24m+oCrf2oIwQwM=="));
		assertNull(EncryptMessageUtil.decrypt("not a cipher"));
	}

	@Test
	public void signsCustomerNumber() {
		// The signature is 48 upper-case hex characters. An eleven-character key gives the same
		// result as its first eight characters, a seven-character key gives null, and so does a
		// null number.
		String signature = EncryptMessageUtil.encryptCustomerNumber("13300000000", "12345678xyz", "20261217");
		assertTrue(signature.matches("[0-9A-F]{48}"));
		assertEquals(signature, EncryptMessageUtil.encryptCustomerNumber("13300000000", "12345678", "20261217"));
		assertNull(EncryptMessageUtil.encryptCustomerNumber("13300000000", "1234567", "20261217"));
		assertNull(EncryptMessageUtil.encryptCustomerNumber(null, "12345678", "20261217"));
	}

	@Test
	public void digestsSpPassword() {
		// upper-case hex MD5 of spId + spPassword + timestamp
		assertEquals(DigestUtils.md5Hex("sp1pwd20261217").toUpperCase(),
				EncryptMessageUtil.encryptPassword("sp1", "20261217", "pwd"));
	}

	@Test
	public void encryptsJdbcPassword() {
		// No fixed cipher text is expected, only non-empty Base64 that differs from the input.
		String encrypted = EncryptMessageUtil.encryptJdbcPassword("dbPassword");
		assertFalse(encrypted.isEmpty());
		assertFalse("dbPassword".equals(encrypted));
		assertTrue(Base64.isBase64(encrypted));
	}
}
