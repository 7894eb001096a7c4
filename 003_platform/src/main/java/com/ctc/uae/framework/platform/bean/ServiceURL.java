/*
 * Bean for one ServiceURL row: a service type ID with a production URL and a test URL.
 * ServiceURLDAO.findByTypeId returns one of the two depending on the configured application's
 * status, as PlatformDAOTest checks.
 */
package com.ctc.uae.framework.platform.bean;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 数据表ServiceURL的字段: 服务类型, 生产URL, 测试URL.
 */
public class ServiceURL {

	private String typeId;
	private String url;
	private String testUrl;

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTestUrl() {
		return testUrl;
	}

	public void setTestUrl(String testUrl) {
		this.testUrl = testUrl;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this,
				ToStringStyle.MULTI_LINE_STYLE);
	}
}
