/*
 * Adds the parsed productInfo section, including its state, to the common fields inherited from
 * QueryOperRsp. toString prints all of them by reflection.
 */
package com.ctc.uae.framework.ismp.rsp;

import com.ctc.uae.framework.ismp.bean.ProductInfo;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 修改产品状态
 */
public class ModifyProdStateRsp extends QueryOperRsp
{
    private ProductInfo productInfo;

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
