/*
 * Filled from a gateway fault and set on MessageRsp.serviceError; for an unknown address the
 * location test expects messageId SVC0002, a non-empty text, and variables holding just that
 * address.
 */
package com.ctc.uae.framework.isagm.bean;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Error of a gateway ServiceException or PolicyException: message id, text and its variables.
 */
public class ServiceError
{
    private String messageId;

    private String text;

    /**
     * Stored and returned without a copy; in the location test it holds exactly one entry, the
     * queried address.
     */
    private String[] variables;

    public String getMessageId()
    {
        return messageId;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public String[] getVariables()
    {
        return variables;
    }

    public void setVariables(String[] variables)
    {
        this.variables = variables;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
