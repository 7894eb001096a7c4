/*
 * Carries two sections of a new-product answer, the broadband account and the product, on top of
 * the common fields inherited from QueryOperRsp. Either section may be absent and stay null.
 * toString prints every field by reflection, inherited ones included.
 */
package com.ctc.uae.framework.ismp.rsp;

import com.ctc.uae.framework.ismp.bean.BnetAccountInfo;
import com.ctc.uae.framework.ismp.bean.ProductInfo;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 新建产品
 */
public class NewProdRsp extends QueryOperRsp
{
    private BnetAccountInfo bnetAccountInfo;

    private ProductInfo productInfo;

    public BnetAccountInfo getBnetAccountInfo()
    {
        return bnetAccountInfo;
    }

    public void setBnetAccountInfo(BnetAccountInfo bnetAccountInfo)
    {
        this.bnetAccountInfo = bnetAccountInfo;
    }

    public ProductInfo getProductInfo()
    {
        return productInfo;
    }

    public void setProductInfo(ProductInfo productInfo)
    {
        this.productInfo = productInfo;
    }

    public String toString()
    {
        return ToStringBuilder.reflectionToString(this,ToStringStyle.MULTI_LINE_STYLE);
    }
}
