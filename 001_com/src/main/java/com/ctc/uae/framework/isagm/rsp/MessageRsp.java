/*
 * Base of every send and location response. succeed is a Boolean rather than a boolean so it can
 * be null: the location test finds TRUE and no serviceError on success, and a null succeed with
 * serviceError set on a gateway fault.
 */
package com.ctc.uae.framework.isagm.rsp;

import com.ctc.uae.framework.isagm.bean.ServiceError;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Base response: succeed is set on a normal answer, serviceError on a gateway fault.
 */
public class MessageRsp
{
    private Boolean succeed;

    private ServiceError serviceError;

    public Boolean getSucceed()
    {
        return succeed;
    }

    public void setSucceed(Boolean succeed)
    {
        this.succeed = succeed;
    }

    public ServiceError getServiceError()
    {
        return serviceError;
    }

    public void setServiceError(ServiceError serviceError)
    {
        this.serviceError = serviceError;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
