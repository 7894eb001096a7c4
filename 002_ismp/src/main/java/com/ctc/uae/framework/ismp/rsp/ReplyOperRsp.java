/*
 * Response holding only a public-info object. It has the same field as QueryOperRsp but does not
 * extend it, so it cannot be passed where a QueryOperRsp is expected.
 */
package com.ctc.uae.framework.ismp.rsp;

import com.ctc.uae.framework.ismp.bean.OperPublicInfo;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class ReplyOperRsp
{
    /** 
     * <code>operPublicInfo</code>
     * 返回报文中的公共属性信息
     */
    private OperPublicInfo operPublicInfo;

    public OperPublicInfo getOperPublicInfo()
    {
        return operPublicInfo;
    }

    public void setOperPublicInfo(OperPublicInfo operPublicInfo)
    {
        this.operPublicInfo = operPublicInfo;
    }
    
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this,ToStringStyle.MULTI_LINE_STYLE);
    }
}
