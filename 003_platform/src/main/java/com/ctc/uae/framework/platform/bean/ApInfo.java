/*
 * Plain data holder for one row of the ApInfo table, filled by ApInfoDAO through
 * ResultSetConvertor, which calls each setX method with the string read from column X. Every field
 * is a String, so each column is copied as text, and a column whose value is null leaves its field
 * null. toString walks the fields by reflection, so a field added later is printed unless it is
 * also named in the exclusion list.
 */
package com.ctc.uae.framework.platform.bean;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * ApInfo entity.
 */

public class ApInfo {

	/*数据表ApInfo的字段*/
	
	private String apId;
	private String apName;
	private String apStatus;
	private String apIp;
	/**
	 * After ApInfoDAO.findByAppId this holds the decrypted password, not the stored value, while
	 * apSpPwd and apKey keep exactly what their columns hold.
	 */
	private String apPassword;
    private String apSpId;
    private String apSpPwd;
    private String apMapId;
    private String apKey;
    private String apAuthType;
    private String apCertURL; 

	// Constructors

	/** default constructor */
	public ApInfo() {
	}

	// Property accessors

	public String getApId() {
		return apId;
	}

	/**
	 * Setter names double as column names for ResultSetConvertor: setApId reads column ApId, so
	 * renaming a setter or giving it a non-String parameter stops that column from loading.
	 */
	public void setApId(String apId) {
		this.apId = apId;
	}

	
	public String getApIp() {
		return apIp;
	}

	public void setApIp(String apIp) {
		this.apIp = apIp;
	}

	public String getApName() {
		return apName;
	}

	public void setApName(String apName) {
		this.apName = apName;
	}

	public String getApSpId() {
		return apSpId;
	}

	public void setApSpId(String apSpId) {
		this.apSpId = apSpId;
	}

	
	public String getApSpPwd() {
		return apSpPwd;
	}

	public void setApSpPwd(String apSpPwd) {
		this.apSpPwd = apSpPwd;
	}

	public String getApStatus() {
		return apStatus;
	}

	public void setApStatus(String apStatus) {
		this.apStatus = apStatus;
	}
	
	public String getApAuthType() {
		return apAuthType;
	}

	public void setApAuthType(String apAuthType) {
		this.apAuthType = apAuthType;
	}

	public String getApCertURL() {
		return apCertURL;
	}

	public void setApCertURL(String apCertURL) {
		this.apCertURL = apCertURL;
	}

	public String getApKey() {
		return apKey;
	}

	public void setApKey(String apKey) {
		this.apKey = apKey;
	}

	public String getApMapId() {
		return apMapId;
	}

	public void setApMapId(String apMapId) {
		this.apMapId = apMapId;
	}

	public String getApPassword() {
		return apPassword;
	}

	public void setApPassword(String apPassword) {
		this.apPassword = apPassword;
	}

	@Override
	public String toString() {
		// Reflection prints every declared field but apPassword, apSpPwd and apKey.
		return new ReflectionToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
				.setExcludeFieldNames(new String[] { "apPassword", "apSpPwd", "apKey" }).toString();
	}

}
