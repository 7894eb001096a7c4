/*
 * Base response holding one public-info object. The visit methods in ElementVisitorImpl return
 * their responses typed as this class, and AuthorizeRsp and RevokeAuthorizeRsp inherit the field
 * from it.
 */
package com.ctc.uae.framework.ismp.rsp;

import com.ctc.uae.framework.ismp.bean.OperPublicInfo;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class QueryOperRsp
{
    /** 
     * <code>operPublicInfo</code>
     * 业务受理返回报文中的公共属性信息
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
