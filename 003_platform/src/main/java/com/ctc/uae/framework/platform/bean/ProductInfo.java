/*
 * Bean for one ProductInfo row, as returned by the ProductInfoDAO lookups. Every field is a plain
 * string set without checks, and toString lists all of them by reflection, one per line.
 */
package com.ctc.uae.framework.platform.bean;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 数据表ProductInfo的字段.
 */
public class ProductInfo {

	/**
	 * Access number, for example '1067' for product p2 in PlatformDAOTest.
	 */
	private String accessNo;
	private String appId;
	/**
	 * Category code compared with ProductType values. In PlatformDAOTest p1 has '1' and p2 has
	 * '2', so only p1 matches STORE.
	 */
	private String category;
	private String description;
	private String productId;
	private String productName;

	public String getAccessNo() {
		return accessNo;
	}

	public void setAccessNo(String accessNo) {
		this.accessNo = accessNo;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this,
				ToStringStyle.MULTI_LINE_STYLE);
	}
}
