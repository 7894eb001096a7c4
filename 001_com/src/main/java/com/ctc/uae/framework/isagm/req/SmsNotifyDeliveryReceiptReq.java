/*
 * Bean a receiver gets for an SMS delivery receipt, with the notify header held by
 * NotifyMessageReq; the receiver test expects correlator c1, the address as text and status
 * DeliveredToTerminal.
 */
package com.ctc.uae.framework.isagm.req;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * SMS delivery receipt.
 */
public class SmsNotifyDeliveryReceiptReq extends NotifyMessageReq
{
    private String correlator;

    private String address;

    /**
     * Named status here but deliveryStatus in the MMS and WAP receipt beans, so code that handles
     * several kinds of receipt cannot share one accessor.
     */
    private String status;

    public String getCorrelator()
    {
        return correlator;
    }

    public void setCorrelator(String correlator)
    {
        this.correlator = correlator;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
