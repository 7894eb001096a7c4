/*
 * Stand-in for the BME run-log record: the fields RunLogLayout prints.
 */
package com.huawei.bme.commons.om.log.db;

import java.util.Date;

public class LogRunTimeInfo {

	private Date logTime;
	private String level;
	private String appendInfo;

	public Date getLogTime() { return logTime; }
	public void setLogTime(Date logTime) { this.logTime = logTime; }
	public String getLevel() { return level; }
	public void setLevel(String level) { this.level = level; }
	public String getAppendInfo() { return appendInfo; }
	public void setAppendInfo(String appendInfo) { this.appendInfo = appendInfo; }
}
