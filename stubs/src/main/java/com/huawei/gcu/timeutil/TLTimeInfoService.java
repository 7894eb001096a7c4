/*
 * Stand-in for the platform time service: the current time as a UTC calendar.
 */
package com.huawei.gcu.timeutil;

import java.util.Calendar;
import java.util.TimeZone;

public final class TLTimeInfoService {

	private TLTimeInfoService() {
	}

	public static Calendar getUTCCalendar() {
		return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
	}
}
