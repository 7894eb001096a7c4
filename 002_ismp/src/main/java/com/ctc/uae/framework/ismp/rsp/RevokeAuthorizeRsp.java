/*
 * Response type that adds one user account object to the inherited public info, with the same
 * shape as AuthorizeRsp. Its toString prints both fields, including the one inherited from the
 * superclass.
 */
package com.ctc.uae.framework.ismp.rsp;

import com.ctc.uae.framework.ismp.bean.UserAccountInfo;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 取消授权
 */
public class RevokeAuthorizeRsp extends QueryOperRsp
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
