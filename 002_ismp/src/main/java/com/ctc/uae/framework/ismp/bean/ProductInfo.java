/*
 * Holds the product section of a response: product id, user id, state and the attribute entries.
 * Several response types share it, including cancel, modify, move and new-product answers.
 */
package com.ctc.uae.framework.ismp.bean;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 产品信息: 元素productInfo的子元素productId, userId, productState; productAttributes为ProductAttribute列表.
 */
public class ProductInfo
{
    private String productId;

    private String userId;

    private String productState;

    /**
     * A raw List with no element type, whose entries the tests cast to ProductAttribute. The
     * setter keeps the caller's list itself rather than a copy.
     */
    private List productAttributes;

    public String getProductId()
    {
        return productId;
    }

    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getProductState()
    {
        return productState;
    }

    public void setProductState(String productState)
    {
        this.productState = productState;
    }

    public List getProductAttributes()
    {
        return productAttributes;
    }

    public void setProductAttributes(List productAttributes)
    {
        this.productAttributes = productAttributes;
    }

    public String toString()
    {
        return ToStringBuilder.reflectionToString(this,ToStringStyle.MULTI_LINE_STYLE);
    }
}
