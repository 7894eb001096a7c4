/*
 * Adds to MessageRsp the identifier the gateway returns for an SMS send; the test gateway answers
 * req followed by its count of requests so far.
 */
package com.ctc.uae.framework.isagm.rsp;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Response of an SMS send: the gateway's request identifier.
 */
public class SmsSendRsp extends MessageRsp
{
    private String requestIdentifier;

    public String getRequestIdentifier()
    {
        return requestIdentifier;
    }

    public void setRequestIdentifier(String requestIdentifier)
    {
        this.requestIdentifier = requestIdentifier;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
