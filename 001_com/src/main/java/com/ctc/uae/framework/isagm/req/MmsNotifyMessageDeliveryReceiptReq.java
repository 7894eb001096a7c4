/*
 * Bean a receiver gets for an MMS delivery receipt notification, with the notify header held by
 * NotifyMessageReq; the receiver test expects correlator, address and status copied from the
 * notification body.
 */
package com.ctc.uae.framework.isagm.req;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * MMS delivery receipt.
 */
public class MmsNotifyMessageDeliveryReceiptReq extends NotifyMessageReq
{
    private String correlator;

    private String address;

    /**
     * Holds the status enum's constant name as text, for example DeliveryImpossible, not the enum
     * itself.
     */
    private String deliveryStatus;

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

    public String getDeliveryStatus()
    {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus)
    {
        this.deliveryStatus = deliveryStatus;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
