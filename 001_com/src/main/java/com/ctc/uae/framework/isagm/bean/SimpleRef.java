/*
 * Receipt target given as receiptRequest on SMS, MMS and WAP send requests; the SMS send test sets
 * all three fields and finds endPoint and correlator on the gateway's receipt request.
 */
package com.ctc.uae.framework.isagm.bean;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Where the gateway sends the delivery receipts of a send request.
 */
public class SimpleRef
{
    private String endPoint;

    private String interfaceName;

    /**
     * Set to c1 in the SMS send test; the receipt beans on the receiving side carry a correlator
     * string of their own.
     */
    private String correlator;

    public String getEndPoint()
    {
        return endPoint;
    }

    public void setEndPoint(String endPoint)
    {
        this.endPoint = endPoint;
    }

    public String getInterfaceName()
    {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName)
    {
        this.interfaceName = interfaceName;
    }

    public String getCorrelator()
    {
        return correlator;
    }

    public void setCorrelator(String correlator)
    {
        this.correlator = correlator;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
