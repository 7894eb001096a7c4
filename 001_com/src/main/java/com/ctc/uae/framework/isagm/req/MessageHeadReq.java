/*
 * Carries the header values for an outgoing message as plain mutable properties, which
 * MessageHeadVisitor later copies field by field into a SOAP request header. Unset reference
 * fields stay null, except linkId, which starts empty. transEndReason starts at -99, a code the
 * visitor's switch does not match, so no end marker is written unless a caller sets one. toString
 * lists every field, one per line.
 */
package com.ctc.uae.framework.isagm.req;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class MessageHeadReq
{
    private String spId;

    private String spPassword;

    private String timeStamp;

    private String productId;

    private String san;

    private String transactionId;

    /**
     * Only 0, -1, 1 and 2 are mapped by MessageHeadVisitor.visitTransEnd; any other value,
     * including this default, leaves the header's end marker untouched.
     */
    private int transEndReason = -99;

    /**
     * Starts as an empty string rather than null, so getLinkId returns "" until setLinkId is
     * called.
     */
    private String linkId = "";

    private String oa;

    private String fa;

    /**
     * Boxed so that null can mean not set; the visitor copies it only when it is non-null, and
     * both true and false are then written.
     */
    private Boolean multicastMessage;

    private String serviceId;

    public String getTransactionId()
    {
        return this.transactionId;
    }

    public void setTransactionId(String transactionId)
    {
        this.transactionId = transactionId;
    }

    public String getLinkId()
    {
        return linkId;
    }

    public String getProductId()
    {
        return productId;
    }

    public void setLinkId(String linkId)
    {
        this.linkId = linkId;
    }

    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    public String getFa()
    {
        return fa;
    }

    public void setFa(String fa)
    {
        this.fa = fa;
    }

    public Boolean getMulticastMessage()
    {
        return multicastMessage;
    }

    public void setMulticastMessage(Boolean multicastMessage)
    {
        this.multicastMessage = multicastMessage;
    }

    public String getOa()
    {
        return oa;
    }

    public void setOa(String oa)
    {
        this.oa = oa;
    }

    public String getSan()
    {
        return san;
    }

    public void setSan(String san)
    {
        this.san = san;
    }

    public String getSpId()
    {
        return spId;
    }

    public void setSpId(String spId)
    {
        this.spId = spId;
    }

    public String getSpPassword()
    {
        return spPassword;
    }

    public void setSpPassword(String spPassword)
    {
        this.spPassword = spPassword;
    }

    public String getTimeStamp()
    {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    public int getTransEndReason()
    {
        return transEndReason;
    }

    public void setTransEndReason(int transEndReason)
    {
        this.transEndReason = transEndReason;
    }

    public String getServiceId()
    {
        return this.serviceId;
    }

    public void setServiceId(String serviceId)
    {
        this.serviceId = serviceId;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
