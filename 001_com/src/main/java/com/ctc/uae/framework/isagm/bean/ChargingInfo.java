/*
 * Mutable charge details that send requests carry in charginInfo; the SMS send test sets
 * description, code and amountNumber, then finds description and amount on the gateway's charging
 * element.
 */
package com.ctc.uae.framework.isagm.bean;

import java.math.BigDecimal;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Charging of a send request; copied onto the gateway's ChargingInformation, the amount from amountNumber.
 */
public class ChargingInfo
{
    private String description;

    private String currency;

    private String code;

    /**
     * BigDecimal keeps a decimal amount such as 1.5 exact, and the test compares with equals,
     * which also compares scale, so 1.5 and 1.50 would count as different.
     */
    private BigDecimal amountNumber;

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getCurrency()
    {
        return currency;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public BigDecimal getAmountNumber()
    {
        return amountNumber;
    }

    public void setAmountNumber(BigDecimal amountNumber)
    {
        this.amountNumber = amountNumber;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
