/*
 * Stand-in for the BME configuration helper: reads <name>.properties from the classpath.
 */
package com.huawei.bme.commons.uconfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class UConfigHelper {

	private UConfigHelper() {
	}

	public static UConfiguration getDefaultPropertyConfiguration(String name) {
		Properties properties = new Properties();
		InputStream in = UConfigHelper.class.getClassLoader().getResourceAsStream(name + ".properties");
		if (in != null) {
			try {
				properties.load(in);
				in.close();
			} catch (IOException e) {
				throw new IllegalStateException("cannot read " + name + ".properties", e);
			}
		}
		return new UConfiguration(properties);
	}
}
