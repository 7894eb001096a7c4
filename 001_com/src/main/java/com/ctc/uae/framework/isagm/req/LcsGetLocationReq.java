/*
 * Holds a location request on top of the shared MessageReq fields: the address to locate, plus
 * requested and acceptable accuracy values that both start at 200 until a caller sets them.
 */
package com.ctc.uae.framework.isagm.req;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class LcsGetLocationReq extends MessageReq
{
    private String address;

    private int requestedAccuracy = 200;

    private int acceptableAccuracy = 200;

    public int getAcceptableAccuracy()
    {
        return acceptableAccuracy;
    }

    public void setAcceptableAccuracy(int acceptableAccuracy)
    {
        this.acceptableAccuracy = acceptableAccuracy;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public int getRequestedAccuracy()
    {
        return requestedAccuracy;
    }

    public void setRequestedAccuracy(int requestedAccuracy)
    {
        this.requestedAccuracy = requestedAccuracy;
    }

    @Override
    public String toString()
    {
        // reflectionToString also walks the inherited MessageReq fields, so the output includes
        // the message head, target URL and timeout, one per line.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
