/*
 * Filled by the location sender on a successful lookup; the location test expects 30.5, 114.25 and
 * 100 for a terminal registered with those values.
 */
package com.ctc.uae.framework.isagm.rsp;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Response of a location request: the terminal's location.
 */
public class LcsGetLocationRsp extends MessageRsp
{
    /**
     * A float holds 30.5 and 114.25 exactly, which is why the test can compare them with a zero
     * delta.
     */
    private float latitude;

    private float longitude;

    private int accuracy;

    public float getLatitude()
    {
        return latitude;
    }

    public void setLatitude(float latitude)
    {
        this.latitude = latitude;
    }

    public float getLongitude()
    {
        return longitude;
    }

    public void setLongitude(float longitude)
    {
        this.longitude = longitude;
    }

    public int getAccuracy()
    {
        return accuracy;
    }

    public void setAccuracy(int accuracy)
    {
        this.accuracy = accuracy;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
