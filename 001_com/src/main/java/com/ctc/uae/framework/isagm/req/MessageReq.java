/*
 * Base request shared by specific message requests such as LcsGetLocationReq: it pairs a
 * MessageHeadReq with a target URL and a timeout. The head is null until set, so callers must set
 * it before anything reads header values.
 */
package com.ctc.uae.framework.isagm.req;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class MessageReq
{
    private MessageHeadReq messageHeadReq;

    private String targetURL;

    /**
     * Kept at 10000 unless setTimeout replaces it.
     */
    private long timeout = 10000;

    public MessageHeadReq getMessageHeadReq()
    {
        return messageHeadReq;
    }

    public void setMessageHeadReq(MessageHeadReq messageHeadReq)
    {
        this.messageHeadReq = messageHeadReq;
    }

    public String getTargetURL()
    {
        return targetURL;
    }

    public void setTargetURL(String targetURL)
    {
        this.targetURL = targetURL;
    }

    public long getTimeout()
    {
        return timeout;
    }

    public void setTimeout(long timeout)
    {
        this.timeout = timeout;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

}
