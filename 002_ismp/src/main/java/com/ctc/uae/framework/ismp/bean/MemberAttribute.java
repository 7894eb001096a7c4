/*
 * Holds one member attribute as an id and value pair. Either field may be set on its own or left
 * null, and toString prints both fields by reflection, one per line.
 */
package com.ctc.uae.framework.ismp.bean;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 成员属性: 元素memberAttribute的id属性及子元素value.
 */
public class MemberAttribute
{
    private String id;

    private String value;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public String toString()
    {
        return ToStringBuilder.reflectionToString(this,ToStringStyle.MULTI_LINE_STYLE);
    }
}
