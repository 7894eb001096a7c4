/*
 * Plain holder for one item of an MMS send request's attachments list; the MMS send test expects
 * each item to reach the gateway as a part keyed by its name, with its content type and bytes
 * unchanged.
 */
package com.ctc.uae.framework.isagm.bean;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * One MMS attachment: its name (content ID), content type and bytes.
 */
public class Attachment
{
    private String name;

    private String contentType;

    /**
     * The array is stored and returned as is, with no copy, so a caller that edits it afterwards
     * changes this attachment too.
     */
    private byte[] data;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getContentType()
    {
        return contentType;
    }

    public void setContentType(String contentType)
    {
        this.contentType = contentType;
    }

    public byte[] getData()
    {
        return data;
    }

    public void setData(byte[] data)
    {
        this.data = data;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
