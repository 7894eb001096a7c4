/*
 * Adds the parsed memberInfo section to the common fields inherited from QueryOperRsp. toString
 * reflects over this object, so inherited fields are printed too.
 */
package com.ctc.uae.framework.ismp.rsp;

import com.ctc.uae.framework.ismp.bean.MemberInfo;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 增加产品成员
 */
public class AddMemberRsp extends QueryOperRsp
{
    private MemberInfo memberInfo;

    public MemberInfo getMemberInfo()
    {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfo memberInfo)
    {
        this.memberInfo = memberInfo;
    }

    public String toString()
    {
        return ToStringBuilder.reflectionToString(this,ToStringStyle.MULTI_LINE_STYLE);
    }
}
