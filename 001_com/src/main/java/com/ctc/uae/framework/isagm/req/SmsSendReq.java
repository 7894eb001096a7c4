/*
 * Request bean given to the SMS sender, which reads addresses, text, sender name, receipt target
 * and charging, plus the target URL and header from MessageReq. The send test finds each of these
 * on the gateway's SendSms.
 */
package com.ctc.uae.framework.isagm.req;

import com.ctc.uae.framework.isagm.bean.ChargingInfo;
import com.ctc.uae.framework.isagm.bean.SimpleRef;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * SMS send request.
 */
public class SmsSendReq extends MessageReq
{
    /**
     * Each entry is turned into a URI in order; a value that does not parse, such as not an
     * address, makes sendSms throw URI.MalformedURIException rather than a MessageException.
     */
    private String[] addresses;

    private String senderName;

    private String message;

    /**
     * Optional: the trans-end test sends requests with no receipt target, charging or sender name
     * set.
     */
    private SimpleRef receiptRequest;

    private ChargingInfo charginInfo;

    public String[] getAddresses()
    {
        return addresses;
    }

    public void setAddresses(String[] addresses)
    {
        this.addresses = addresses;
    }

    public String getSenderName()
    {
        return senderName;
    }

    public void setSenderName(String senderName)
    {
        this.senderName = senderName;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public SimpleRef getReceiptRequest()
    {
        return receiptRequest;
    }

    public void setReceiptRequest(SimpleRef receiptRequest)
    {
        this.receiptRequest = receiptRequest;
    }

    public ChargingInfo getCharginInfo()
    {
        return charginInfo;
    }

    public void setCharginInfo(ChargingInfo charginInfo)
    {
        this.charginInfo = charginInfo;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
