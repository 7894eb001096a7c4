/*
 * Bean for one AppInfo row: the application's ID, the ID of the AP it belongs to, and its status
 * code. toString lists every field by reflection, one per line.
 */
package com.ctc.uae.framework.platform.bean;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 数据表AppInfo的字段: 应用ID, 应用所属AP的ID, 应用状态.
 */
public class AppInfo {

	private String appId;
	private String appApId;
	/**
	 * Status code as stored. PlatformDAOTest expects status '1' of the configured app to make
	 * ServiceURLDAO return the test URL, and '2' the production URL.
	 */
	private String appStatus;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppApId() {
		return appApId;
	}

	public void setAppApId(String appApId) {
		this.appApId = appApId;
	}

	public String getAppStatus() {
		return appStatus;
	}

	public void setAppStatus(String appStatus) {
		this.appStatus = appStatus;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this,
				ToStringStyle.MULTI_LINE_STYLE);
	}
}
