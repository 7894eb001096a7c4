/*
 * Response type that adds one user account object to the public info inherited from QueryOperRsp.
 * toString prints both, since reflective printing walks up through superclass fields.
 */
package com.ctc.uae.framework.ismp.rsp;

import com.ctc.uae.framework.ismp.bean.UserAccountInfo;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 用户授权
 */
public class AuthorizeRsp extends QueryOperRsp
{
    /** 
     * <code>userAccountInfo</code>
     * 用户账号信息 
     */
    private UserAccountInfo userAccountInfo;

    public UserAccountInfo getUserAccountInfo()
    {
        return userAccountInfo;
    }

    public void setUserAccountInfo(UserAccountInfo userAccountInfo)
    {
        this.userAccountInfo = userAccountInfo;
    }

    public String toString()
    {
        return ToStringBuilder.reflectionToString(this,ToStringStyle.MULTI_LINE_STYLE);
    }
}
