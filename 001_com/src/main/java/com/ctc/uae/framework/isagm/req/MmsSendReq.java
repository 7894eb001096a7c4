/*
 * Request bean given to the MMS sender, which builds the gateway's send message from it; the
 * target URL and header come from MessageReq. The send test shows subject and priority copied
 * across, and each attachment sent as a part keyed by its name, in list order.
 */
package com.ctc.uae.framework.isagm.req;

import com.ctc.uae.framework.isagm.bean.ChargingInfo;
import com.ctc.uae.framework.isagm.bean.SimpleRef;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * MMS send request; attachments holds Attachment beans, priority is 0 Default, 1 Low, 2 Normal, 3 High.
 */
public class MmsSendReq extends MessageReq
{
    private String[] addresses;

    private String senderAddress;

    private String subject;

    /**
     * The int is mapped to the gateway's priority enum, so 3 arrives as High; as a primitive it is
     * 0 when never set.
     */
    private int priority;

    /**
     * Raw List: the compiler does not check what goes in, so an element of the wrong type shows up
     * only when the list is read.
     */
    private List attachments;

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

    public String getSenderAddress()
    {
        return senderAddress;
    }

    public void setSenderAddress(String senderAddress)
    {
        this.senderAddress = senderAddress;
    }

    public String getSubject()
    {
        return subject;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public int getPriority()
    {
        return priority;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    public List getAttachments()
    {
        return attachments;
    }

    public void setAttachments(List attachments)
    {
        this.attachments = attachments;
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
