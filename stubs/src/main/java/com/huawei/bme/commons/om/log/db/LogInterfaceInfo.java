/*
 * Stand-in for the BME interface-log record: the fields InterfaceLogLayout prints.
 */
package com.huawei.bme.commons.om.log.db;

public class LogInterfaceInfo {

	private String interfaceType;
	private String interfaceName;
	private String source;
	private String dest;
	private String uniqueID;
	private String transID;
	private String returnCode;
	private String appendInfo;
	private String message;

	public String getInterfaceType() { return interfaceType; }
	public void setInterfaceType(String interfaceType) { this.interfaceType = interfaceType; }
	public String getInterfaceName() { return interfaceName; }
	public void setInterfaceName(String interfaceName) { this.interfaceName = interfaceName; }
	public String getSource() { return source; }
	public void setSource(String source) { this.source = source; }
	public String getDest() { return dest; }
	public void setDest(String dest) { this.dest = dest; }
	public String getUniqueID() { return uniqueID; }
	public void setUniqueID(String uniqueID) { this.uniqueID = uniqueID; }
	public String getTransID() { return transID; }
	public void setTransID(String transID) { this.transID = transID; }
	public String getReturnCode() { return returnCode; }
	public void setReturnCode(String returnCode) { this.returnCode = returnCode; }
	public String getAppendInfo() { return appendInfo; }
	public void setAppendInfo(String appendInfo) { this.appendInfo = appendInfo; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
}
