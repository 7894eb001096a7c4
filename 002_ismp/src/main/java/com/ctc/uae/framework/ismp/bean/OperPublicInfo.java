/*
 * Holds the common header of every response: operation id, type and result, plus the raw text of
 * the answer. Parsed responses reach it through getOperPublicInfo.
 */
package com.ctc.uae.framework.ismp.bean;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 操作的公共信息: 元素operPublicInfo的子元素operId, operType, result; xmlText为返回报文的原文.
 */
public class OperPublicInfo
{
    private String operId;

    private String operType;

    private String result;

    /**
     * This keeps the whole answer next to the parsed fields, and the tests search it for
     * substrings of the original markup.
     */
    private String xmlText;

    public String getOperId()
    {
        return operId;
    }

    public void setOperId(String operId)
    {
        this.operId = operId;
    }

    public String getOperType()
    {
        return operType;
    }

    public void setOperType(String operType)
    {
        this.operType = operType;
    }

    public String getResult()
    {
        return result;
    }

    public void setResult(String result)
    {
        this.result = result;
    }

    public String getXmlText()
    {
        return xmlText;
    }

    public void setXmlText(String xmlText)
    {
        this.xmlText = xmlText;
    }

    public String toString()
    {
        return ToStringBuilder.reflectionToString(this,ToStringStyle.MULTI_LINE_STYLE);
    }
}
