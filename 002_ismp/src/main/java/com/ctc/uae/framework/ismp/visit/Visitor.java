package com.ctc.uae.framework.ismp.visit;

import com.ctc.uae.framework.ismp.rsp.AddMemberRsp;
import com.ctc.uae.framework.ismp.rsp.AuthorizeRsp;
import com.ctc.uae.framework.ismp.rsp.CancelProdRsp;
import com.ctc.uae.framework.ismp.rsp.ModifyProdAttributeRsp;
import com.ctc.uae.framework.ismp.rsp.ModifyProdStateRsp;
import com.ctc.uae.framework.ismp.rsp.MoveProdRsp;
import com.ctc.uae.framework.ismp.rsp.NewProdRsp;
import com.ctc.uae.framework.ismp.rsp.RemoveMemberRsp;
import com.ctc.uae.framework.ismp.rsp.RevokeAuthorizeRsp;

/**
 * 操作信息的访问器接口
 */
public interface Visitor
{
    /**
     * 新建产品
     *
     * @param newProdRsp      返回操作信息
     */
    Object visitNewProdRsp(NewProdRsp newProdRsp) throws Exception;
    
    /**
     * 增加产品成员
     *
     * @param addMemberRsp      返回操作信息
     */
    Object visitAddMemberRsp(AddMemberRsp addMemberRsp) throws Exception;
    
    /**
     * 用户新建账号后进行授权
     *
     * @param authorizeRsp     返回操作信息
     */
    Object visitAuthorizeRsp(AuthorizeRsp authorizeRsp) throws Exception;

    /**
     * 用户注销
     *
     * @param cancelProdRsp      返回操作信息
     */
    Object visitCancelProdRsp(CancelProdRsp cancelProdRsp) throws Exception;
    
    /**
     * 修改产品属性
     *
     * @param modifyProdAttributeRsp      返回操作信息
     */
    Object visitModifyProdAttributeRsp(ModifyProdAttributeRsp modifyProdAttributeRsp) throws Exception;
    
    /**
     * 修改产品状态
     *
     * @param modifyProdStateRsp      返回操作信息
     */
    Object visitModifyProdStateRsp(ModifyProdStateRsp modifyProdStateRsp) throws Exception;

	/**
	 * 迁移产品
	 *
	 * @param moveProdRsp     返回操作信息
	 */
	Object visitMoveProdRsp(MoveProdRsp moveProdRsp) throws Exception;
    
	/**
	 * 删除产品成员
	 *
	 * @param removeMemberRsp     返回操作信息
	 */
	Object visitRemoveMemberRsp(RemoveMemberRsp removeMemberRsp) throws Exception;
    
	/**
	 * 取消授权
	 *
	 * @param revokeAuthorizeRsp      返回操作信息
	 */
	Object visitRevokeAuthorizeRsp(RevokeAuthorizeRsp revokeAuthorizeRsp) throws Exception;


}
