/*
 * Checks two log4j layouts from end to end. configure builds the same properties a log4j file
 * would, applies them, and points the named appender at a StringWriter, whose text each test then
 * reads back. The interface layout is expected to write a pipe-separated header line and a
 * separate content line, and the run layout a single line. Both take extra columns from the
 * event's comma-separated key=value appendInfo, in the order appendFields lists them.
 */
package com.huawei.sdp.see.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.bme.commons.om.log.db.LogInterfaceInfo;
import com.huawei.bme.commons.om.log.db.LogRunTimeInfo;

import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.WriterAppender;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

public class LogLayoutTest {

	/**
	 * The layouts end their lines with the platform separator, so the expected strings are split
	 * and built with it.
	 */
	private static final String LINE_SEP = System.getProperty("line.separator");

	/** Configures logger "name" with the layout and appendFields, as a log4j file would. */
	private static StringWriter configure(String name, Class layout, String appendFields) {
		Properties config = new Properties();
		config.setProperty("log4j.logger." + name, "INFO, " + name);
		// Keeps events on this logger from also reaching the root logger's appenders, so the
		// writer holds only this test's output.
		config.setProperty("log4j.additivity." + name, "false");
		config.setProperty("log4j.appender." + name, "org.apache.log4j.ConsoleAppender");
		config.setProperty("log4j.appender." + name + ".layout", layout.getName());
		config.setProperty("log4j.appender." + name + ".layout.appendFields", appendFields);
		PropertyConfigurator.configure(config);
		StringWriter out = new StringWriter();
		((WriterAppender) Logger.getLogger(name).getAppender(name)).setWriter(out);
		return out;
	}

	@Test
	public void formatsInterfaceLog() {
		StringWriter out = configure("interfaceLog", InterfaceLogLayout.class, "userId, missing, cp");
		LogInterfaceInfo info = new LogInterfaceInfo();
		info.setInterfaceType("1");
		info.setInterfaceName("sendSms");
		info.setSource("app");
		info.setDest("isag");
		info.setUniqueID("u1");
		info.setTransID("t1");
		info.setReturnCode("0");
		info.setAppendInfo("cp=c1,userId=13300000001");
		info.setMessage("hello");

		Logger.getLogger("interfaceLog").info(info);

		String[] lines = out.toString().split(LINE_SEP);
		// The date is matched by pattern because it is the time of logging. The two trailing
		// columns follow appendFields order, userId then cp, and the absent key missing adds no
		// column at all.
		assertTrue(lines[0], lines[0].matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\|1\\|sendSms\\|app\\|isag\\|u1\\|t1\\|0\\|13300000001\\|c1"));
		assertEquals("Content=hello", lines[1]);
	}

	@Test
	public void formatsRunLog() throws Exception {
		StringWriter out = configure("runLog", RunLogLayout.class, "module, cause");
		LogRunTimeInfo info = new LogRunTimeInfo();
		Date time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-12-17 10:20:30");
		info.setLogTime(time);
		info.setLevel("WARN");
		info.setAppendInfo("cause=timeout,module=sms");

		Logger.getLogger("runLog").info(info);

		// The columns come out as module then cause, which is the appendFields order, even though
		// appendInfo lists cause first.
		assertEquals("2026-12-17 10:20:30|WARN|SEE|sms|timeout" + LINE_SEP, out.toString());
	}

	@Test
	public void runLogLayoutsFormatTimesOnSeveralThreads() throws Exception {
		final Throwable[] failure = new Throwable[1];
		Thread[] threads = new Thread[2];
		for (int t = 0; t < threads.length; t++) {
			// Builds a distinct timestamp for each thread from t, so a time formatted for one
			// thread but printed by the other fails the comparison.
			final String day = "20" + (10 + t) + "-0" + (1 + t) + "-1" + t + " 0" + t + ":1" + t + ":2" + t;
			threads[t] = new Thread() {
				public void run() {
					try {
						// Each thread gets its own layout with no appendFields, which is why the
						// expected line ends right after SEE.
						RunLogLayout layout = new RunLogLayout();
						LogRunTimeInfo info = new LogRunTimeInfo();
						info.setLogTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(day));
						info.setLevel("INFO");
						LoggingEvent event = new LoggingEvent("runLog", Logger.getLogger("runLog"), Level.INFO, info, null);
						// Each round also checks failure[0], so once an error is recorded both
						// threads stop before finishing their 20000 rounds.
						for (int i = 0; i < 20000 && failure[0] == null; i++) {
							assertEquals(day + "|INFO|SEE" + LINE_SEP, layout.format(event));
						}
					} catch (Throwable e) {
						// An exception in a worker thread would otherwise never reach JUnit, so
						// the error is kept here and rethrown after both joins.
						failure[0] = e;
					}
				}
			};
			threads[t].start();
		}
		for (Thread thread : threads) {
			thread.join();
		}
		if (failure[0] != null) {
			throw new AssertionError(failure[0]);
		}
	}
}
