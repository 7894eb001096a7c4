package com.ctc.uae.framework.ismp.visit;

import com.ctc.uae.framework.ismp.rsp.QueryOperRsp;

import org.w3c.dom.Element;

/**
 * 创建元素的访问接口类
 */
public interface ElementVisitor
{

    /**
     * 新建产品
     *
     * @param rootEle      根节点
     * @return             包含公共操作信息和特定操作信息的Response(NewProdRsp)对象
     */
    QueryOperRsp visitNewProd(Element rootEle) throws Exception;
    
    /**
     * 增加产品成员
     *
     * @param rootEle      根节点
     * @return             包含公共操作信息和特定操作信息的Response(AddMemberRsp)对象
     */
    QueryOperRsp visitAddMember(Element rootEle) throws Exception;
    
    /**
     * 用户新建账号后进行授权
     *
     * @param rootEle      根节点
     * @return             包含公共操作信息和特定操作信息的Response(AuthorizeRsp)对象
     */
    QueryOperRsp visitAuthorize(Element rootEle) throws Exception;

    /**
     * 用户注销
     *
     * @param rootEle      根节点
     * @return             包含公共操作信息和特定操作信息的Response(CancelProdRsp)对象
     */
    QueryOperRsp visitCancelProd(Element rootEle) throws Exception;

    /**
     * 修改产品属性
     *
     * @param rootEle      根节点
     * @return             包含公共操作信息和特定操作信息的Response(ModifyProdAttributeRsp)对象
     */
    QueryOperRsp visitModifyProdAttribute(Element rootEle) throws Exception;

    /**
     * 修改产品状态
     *
     * @param rootEle      根节点
     * @return             包含公共操作信息和特定操作信息的Response(ModifyProdStateRsp)对象
     */
    QueryOperRsp visitModifyProdState(Element rootEle) throws Exception;

    /**
     * 迁移产品
     *
     * @param rootEle      根节点
     * @return             包含公共操作信息和特定操作信息的Response(MoveProdRsp)对象
     */
	QueryOperRsp visitMoveProd(Element rootEle) throws Exception;
    
    /**
     * 删除产品成员
     *
     * @param rootEle      根节点
     * @return             包含公共操作信息和特定操作信息的Response(RemoveMemberRsp)对象
     */
	QueryOperRsp visitRemoveMember(Element rootEle) throws Exception;
    
    /**
     * 取消授权
     *
     * @param rootEle      根节点
     * @return             包含公共操作信息和特定操作信息的Response(RevokeAuthorizeRsp)对象
     */
	QueryOperRsp visitRevokeAuthorize(Element rootEle) throws Exception;

		
}
