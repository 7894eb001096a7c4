/*
 * Wraps a single NotifyMessageHeadReq for notification messages. It does not extend MessageReq, so
 * it has no target URL or timeout, and toString prints its one field by reflection.
 */
package com.ctc.uae.framework.isagm.req;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class NotifyMessageReq
{
    private NotifyMessageHeadReq notifyMessageHeadReq;

    /**
     * 获取 notifyMessageHeadReq
     */
    public NotifyMessageHeadReq getNotifyMessageHeadReq()
    {
        return notifyMessageHeadReq;
    }

    /**
     * 设置 notifyMessageHeadReq
     */
    public void setNotifyMessageHeadReq(NotifyMessageHeadReq notifyMessageHeadReq)
    {
        this.notifyMessageHeadReq = notifyMessageHeadReq;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
