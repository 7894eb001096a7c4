/*
 * Carries the string properties of one outbound reply request: service name, operation id,
 * application system id, result code, result message, timestamp, signature value and target URL.
 * The service name starts preset to its own fixed value, different from the one in QueryOperReq,
 * and every other field stays null until set. The setters do no validation or trimming, so
 * whatever is passed is exactly what a later reader sees. toString prints every field, one per
 * line.
 */
package com.ctc.uae.framework.ismp.req;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class ReplyOperReq
{
    /** 
     * <code>srvName</code>
     * 业务名称    
     */
    private String srvName = "gdbnet.replyOper";
    
    /** 
     * <code>operId</code>
     * 资源管理工单
     */
    private String operId;
    
    /** 
     * <code>appSystemId</code>
     * 应用系统ID
     */
    private String appSystemId;
    
    /** 
     * <code>result</code>
     * 处理结果
     */
    private String result;
    
    /** 
     * <code>resultMessage</code>
     * 结果描述
     */
    private String resultMessage;
    
    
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
    public String getResult()
    {
        return result;
    }
    public void setResult(String result)
    {
        // Stored as a plain string; nothing here limits it to particular result codes.
        this.result = result;
    }
    public String getResultMessage()
    {
        return resultMessage;
    }
    public void setResultMessage(String resultMessage)
    {
        this.resultMessage = resultMessage;
    }
    public String getSrvName()
    {
        return srvName;
    }
    public void setSrvName(String srvName)
    {
        // Overwrites the preset service name; a null argument clears it.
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
        // Fields are read reflectively, so result and resultMessage are printed alongside the
        // rest, and any added field appears without changing this method.
        return ToStringBuilder.reflectionToString(this,ToStringStyle.MULTI_LINE_STYLE);
    }
    
}
