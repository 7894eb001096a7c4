/*
 * Stand-in for the BME configuration: the properties of one <name>.properties file.
 */
package com.huawei.bme.commons.uconfig;

import java.util.Properties;

public class UConfiguration {

	private final Properties properties;

	UConfiguration(Properties properties) {
		this.properties = properties;
	}

	public Object getProperty(String key) {
		return properties.getProperty(key);
	}
}
