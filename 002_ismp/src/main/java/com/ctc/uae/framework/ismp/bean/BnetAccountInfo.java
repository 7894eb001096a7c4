/*
 * Holds the one bnetId string from a response. toString reflects over the declared fields, so it
 * prints them without listing each one by hand.
 */
package com.ctc.uae.framework.ismp.bean;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 宽带接入客户信息: 元素bnetAccountInfo的子元素bnetId.
 */
public class BnetAccountInfo
{
    private String bnetId;

    public String getBnetId()
    {
        return bnetId;
    }

    public void setBnetId(String bnetId)
    {
        this.bnetId = bnetId;
    }

    public String toString()
    {
        return ToStringBuilder.reflectionToString(this,ToStringStyle.MULTI_LINE_STYLE);
    }
}
