/*
 * Bean a receiver gets for an inbound SMS, with the notification's message element flattened into
 * this one object and its URIs turned into plain strings. In the receiver test, registration r1,
 * text hi, sender tel:13300000002 and activation number tel:10661234 all come through, together
 * with the header.
 */
package com.ctc.uae.framework.isagm.req;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Inbound SMS.
 */
public class SmsNotifySmsReceptionReq extends NotifyMessageReq
{
    private String registrationIdentifier;

    private String message;

    private String senderAddress;

    /**
     * A URI in the notification, kept as its string form, for example tel:10661234.
     */
    private String smsServiceActivationNumber;

    public String getRegistrationIdentifier()
    {
        return registrationIdentifier;
    }

    public void setRegistrationIdentifier(String registrationIdentifier)
    {
        this.registrationIdentifier = registrationIdentifier;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public String getSenderAddress()
    {
        return senderAddress;
    }

    public void setSenderAddress(String senderAddress)
    {
        this.senderAddress = senderAddress;
    }

    public String getSmsServiceActivationNumber()
    {
        return smsServiceActivationNumber;
    }

    public void setSmsServiceActivationNumber(String smsServiceActivationNumber)
    {
        this.smsServiceActivationNumber = smsServiceActivationNumber;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
