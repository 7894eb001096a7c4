/*
 * Single-constant enum whose getValue gives the category code to match against
 * ProductInfo.category; STORE maps to '1'.
 */
package com.ctc.uae.framework.platform.bean;

/**
 * 产品类型, 其值为数据表ProductInfo中Category字段的代码.
 */
public enum ProductType {

	/** 店面相关的服务 */
	STORE("1");

	private final String value;

	private ProductType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
