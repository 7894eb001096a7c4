/*
 * Holds the user and account ids of an account section. The tests read it back through the
 * authorize-type responses, and toString prints both fields by reflection.
 */
package com.ctc.uae.framework.ismp.bean;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 用户账号信息: 元素userAccountInfo的子元素userId, accountId.
 */
public class UserAccountInfo
{
    private String userId;

    private String accountId;

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getAccountId()
    {
        return accountId;
    }

    public void setAccountId(String accountId)
    {
        this.accountId = accountId;
    }

    public String toString()
    {
        return ToStringBuilder.reflectionToString(this,ToStringStyle.MULTI_LINE_STYLE);
    }
}
