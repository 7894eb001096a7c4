/*
 * Holds the notify SOAP header values of an incoming notification; receivers reach it through
 * NotifyMessageReq.getNotifyMessageHeadReq. The receiver test sends a header with spRevId, linkId,
 * OA and traceUniqueID children and reads them back through the getters of those names. Each
 * property name therefore has to match its element name, including the capitals in OA and FA.
 */
package com.ctc.uae.framework.isagm.req;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Fields of the SOAP header of a gateway notification, set by child element name.
 */
public class NotifyMessageHeadReq
{
    private String spRevId;

    /**
     * A header field that is not sent stays null; the receiver test never sends spRevpassword,
     * spId, serviceId or FA.
     */
    private String spRevpassword;

    private String spId;

    private String serviceId;

    private String linkId;

    private String oa;

    private String fa;

    private String traceUniqueID;

    public String getSpRevId()
    {
        return spRevId;
    }

    public void setSpRevId(String spRevId)
    {
        this.spRevId = spRevId;
    }

    public String getSpRevpassword()
    {
        return spRevpassword;
    }

    public void setSpRevpassword(String spRevpassword)
    {
        this.spRevpassword = spRevpassword;
    }

    public String getSpId()
    {
        return spId;
    }

    public void setSpId(String spId)
    {
        this.spId = spId;
    }

    public String getServiceId()
    {
        return serviceId;
    }

    public void setServiceId(String serviceId)
    {
        this.serviceId = serviceId;
    }

    public String getLinkId()
    {
        return linkId;
    }

    public void setLinkId(String linkId)
    {
        this.linkId = linkId;
    }

    public String getOA()
    {
        return oa;
    }

    public void setOA(String oa)
    {
        this.oa = oa;
    }

    public String getFA()
    {
        return fa;
    }

    public void setFA(String fa)
    {
        this.fa = fa;
    }

    public String getTraceUniqueID()
    {
        return traceUniqueID;
    }

    public void setTraceUniqueID(String traceUniqueID)
    {
        this.traceUniqueID = traceUniqueID;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
