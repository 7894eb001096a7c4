/*
 * Stand-in for the BME log utilities: the log4j level of a run-log level name.
 */
package com.huawei.bme.commons.om.log.cbb.impl;

import org.apache.log4j.Level;

public final class LogUtils {

	private LogUtils() {
	}

	/** The log4j level of that name; DEBUG for a name log4j does not know. */
	public static Level convertLevel(String level) {
		return Level.toLevel(level);
	}
}
