/*
 * Carries the string properties of one outbound request: service name, operation id, application
 * system id, timestamp, signature value and target URL. The service name starts preset to a fixed
 * value, while every other field stays null until a caller sets it. Getters and setters only store
 * and return the values, with no checks, and toString prints all fields, one per line.
 */
package com.ctc.uae.framework.ismp.req;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class QueryOperReq
{
    /** 
     * <code>srvName</code>
     * 业务名称    
     */
    private String srvName = "gdbnet.queryOper"; 
    
    /** 
     * <code>operId</code>
     * 资源订单受理编号
     */
    private String operId;
    
    /** 
     * <code>appSystemId</code>
     * 应用系统ID
     */
    private String appSystemId;
    
    /** 
     * <code>timeStamp</code>
     * 时间戳
     */
    private String timeStamp;
    
    /** 
     * <code>hashcode</code>
     * 数字签名
     */
    private String hashcode;
    
    /** 
     * <code>targetURL</code>
     * 目标URL
     */
    private String targetURL;
    
    public String getAppSystemId()
    {
        return appSystemId;
    }
    public void setAppSystemId(String appSystemId)
    {
        this.appSystemId = appSystemId;
    }
    public String getHashcode()
    {
        return hashcode;
    }
    public void setHashcode(String hashcode)
    {
        this.hashcode = hashcode;
    }
    public String getOperId()
    {
        return operId;
    }
    public void setOperId(String operId)
    {
        this.operId = operId;
    }
    public String getSrvName()
    {
        return srvName;
    }
    public void setSrvName(String srvName)
    {
        // Setting this replaces the preset service name; passing null leaves the request with no
        // service name at all.
        this.srvName = srvName;
    }
    public String getTimeStamp()
    {
        return timeStamp;
    }
    public void setTimeStamp(String timeStamp)
    {
        this.timeStamp = timeStamp;
    }
    
    public String getTargetURL()
    {
        return targetURL;
    }
    public void setTargetURL(String targetURL)
    {
        this.targetURL = targetURL;
    }
    public String toString()
    {
        // reflectionToString reads the fields reflectively, so a new field appears in this output
        // without any change here, and hashcode and targetURL are printed along with the rest.
        return ToStringBuilder.reflectionToString(this,ToStringStyle.MULTI_LINE_STYLE);
    }

}
