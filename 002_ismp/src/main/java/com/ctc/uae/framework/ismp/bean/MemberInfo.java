/*
 * Holds one member section of a response: the member and product ids, plus the attribute entries
 * read from that section. toString lists all three fields by reflection.
 */
package com.ctc.uae.framework.ismp.bean;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 产品成员信息: 元素memberInfo的子元素memberId, productId; memberAttributes为MemberAttribute列表.
 */
public class MemberInfo
{
    private String memberId;

    private String productId;

    /**
     * A raw List with no element type, whose entries the tests read as MemberAttribute. The setter
     * stores the caller's list itself, so later changes to that list show through the getter.
     */
    private List memberAttributes;

    public String getMemberId()
    {
        return memberId;
    }

    public void setMemberId(String memberId)
    {
        this.memberId = memberId;
    }

    public String getProductId()
    {
        return productId;
    }

    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    public List getMemberAttributes()
    {
        return memberAttributes;
    }

    public void setMemberAttributes(List memberAttributes)
    {
        this.memberAttributes = memberAttributes;
    }

    public String toString()
    {
        return ToStringBuilder.reflectionToString(this,ToStringStyle.MULTI_LINE_STYLE);
    }
}
