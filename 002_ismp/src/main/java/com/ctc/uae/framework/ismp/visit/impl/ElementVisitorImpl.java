/*
 * Turns the root element of a parsed XML message into a typed response object, one visit method
 * per operation kind. Each method creates the response and its detail bean, then fills that bean's
 * properties from the first matching element through the DocumentHandler. The product and member
 * methods also collect every matching attribute element into a list of beans, attach the list to
 * the detail bean and attach the bean to the response. Missing elements leave beans at their
 * defaults and lists empty, not null.
 */
package com.ctc.uae.framework.ismp.visit.impl;

import com.ctc.uae.framework.ismp.DocumentHandler;
import com.ctc.uae.framework.ismp.bean.BnetAccountInfo;
import com.ctc.uae.framework.ismp.bean.MemberAttribute;
import com.ctc.uae.framework.ismp.bean.MemberInfo;
import com.ctc.uae.framework.ismp.bean.ProductAttribute;
import com.ctc.uae.framework.ismp.bean.ProductInfo;
import com.ctc.uae.framework.ismp.bean.UserAccountInfo;
import com.ctc.uae.framework.ismp.rsp.AddMemberRsp;
import com.ctc.uae.framework.ismp.rsp.AuthorizeRsp;
import com.ctc.uae.framework.ismp.rsp.CancelProdRsp;
import com.ctc.uae.framework.ismp.rsp.ModifyProdAttributeRsp;
import com.ctc.uae.framework.ismp.rsp.ModifyProdStateRsp;
import com.ctc.uae.framework.ismp.rsp.MoveProdRsp;
import com.ctc.uae.framework.ismp.rsp.NewProdRsp;
import com.ctc.uae.framework.ismp.rsp.QueryOperRsp;
import com.ctc.uae.framework.ismp.rsp.RemoveMemberRsp;
import com.ctc.uae.framework.ismp.rsp.RevokeAuthorizeRsp;
import com.ctc.uae.framework.ismp.visit.ElementVisitor;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 创建元素的访问接口实现类
 */
public class ElementVisitorImpl implements ElementVisitor
{
    /** 
     * <code>documentHandler</code>
     * 对DOM document树进行具体处理的处理器 
     */
    private DocumentHandler documentHandler;
    
    public ElementVisitorImpl()
    {
        super();
        // Each visitor builds its own DocumentHandler, and all visit calls on this instance then
        // share it.
        documentHandler = new DocumentHandler();
    }
    
    /**
     * 把元素节点的子节点作为某个对象的属性处理
     *
     * @param rootElement   
     * @param object
     * @param elmtName
     */
    private void transElmtToObjectPropety(Element rootElement,
        Object object, String elmtName) throws Exception
    {
        // getElementsByTagName searches every descendant in document order, not just direct
        // children, so a matching element nested anywhere under rootElement counts.
        NodeList nodeList = rootElement.getElementsByTagName(elmtName);
        
        // When nothing matches, the object is left exactly as constructed and no exception is
        // raised.
        if(nodeList != null && nodeList.getLength() > 0)
        {
            // Only the first match is used; any later elements with the same name are ignored.
            Node tempNode = nodeList.item(0);
            documentHandler.transElmtToObjectProperty(tempNode, object);
        }
    }
    
    /**
     * 把某个元素节点下的所有子元素都处理为对象的属性值
     *
     * @param rootElement         
     * @param clazz    属性对象的类型
     * @param elmtName
     * @return    返回处理得到的对象列表
     * @throws java.lang.Exception
     */
    private List transAttrElmtToList(Element rootElement,
        Class clazz,String elmtName) throws Exception
    {
        // The list is created up front, so the caller always gets a non-null list, which is empty
        // when no element matches.
        List objectList = new ArrayList();
        
        NodeList nodeList = rootElement.getElementsByTagName(elmtName);
        
        Object object = null;
        
        if(nodeList != null && nodeList.getLength() > 0)
        {
            int count = nodeList.getLength();
            Node tempNode = null;
            for(int i=0;i<count;i++)
            {
                tempNode = nodeList.item(i);
                // Each matching element is turned into a new instance of clazz; a null result is
                // dropped. For example, three productAttribute elements where one yields null give
                // a list of two.
                object = documentHandler.handleAttributeElmt(tempNode, clazz);
                if(object != null)
                {
                    objectList.add(object);
                }
            }
        }
        
        return objectList;
    }
    
    
    /* (non-Javadoc)
     * @see com.ctc.uae.framework.ismp.visit.ElementVisitor#visitAddMember(org.w3c.dom.Element)
     */
    public QueryOperRsp visitAddMember(Element rootEle) throws Exception
    {
            // Unlike the product methods, this one fills a MemberInfo and gathers MemberAttribute
            // beans instead.
            AddMemberRsp addMemberRsp = new AddMemberRsp();
            
            //开始处理成员信息及其属性，然后设置到addMemberRsp中去
            MemberInfo memberInfo = new MemberInfo();
            transElmtToObjectPropety(rootEle,memberInfo,"memberInfo");
            // The search runs from the root, so memberAttribute elements anywhere in the message
            // are gathered, not only those inside memberInfo.
            List memberAttributes = transAttrElmtToList(rootEle,MemberAttribute.class,"memberAttribute");
            memberInfo.setMemberAttributes(memberAttributes);
            addMemberRsp.setMemberInfo(memberInfo);
            
            return addMemberRsp;
    }
    
    /* (non-Javadoc)
     * @see com.ctc.uae.framework.ismp.visit.ElementVisitor#visitAuthorize(org.w3c.dom.Element)
     */
    public QueryOperRsp visitAuthorize(Element rootEle) throws Exception
    {
            // Only the account part is filled here; the inherited operPublicInfo is not set by
            // this method.
            AuthorizeRsp authorizeRsp = new AuthorizeRsp();
            
            //处理用户账号信息
            UserAccountInfo userAccountInfo = new UserAccountInfo();
            // Without a userAccountInfo element the response still gets an empty account object
            // rather than null.
            transElmtToObjectPropety(rootEle,userAccountInfo,"userAccountInfo");
            authorizeRsp.setUserAccountInfo(userAccountInfo);
            
            return authorizeRsp;
    }

    /* (non-Javadoc)
     * @see com.ctc.uae.framework.ismp.visit.ElementVisitor#visitCancelProd(org.w3c.dom.Element)
     */
    public QueryOperRsp visitCancelProd(Element rootEle) throws Exception
    {
            CancelProdRsp cancelProdRsp = new CancelProdRsp();
            
            //开始处理产品信息及其属性，然后设置到CancelProdRsp中去
            ProductInfo productInfo = new ProductInfo();
            // Reads the first productInfo element under the root; the attribute list below is
            // collected separately from the whole tree.
            transElmtToObjectPropety(rootEle,productInfo,"productInfo");
            List productAttributes = transAttrElmtToList(rootEle,ProductAttribute.class,"productAttribute");
            productInfo.setProductAttributes(productAttributes);
            cancelProdRsp.setProductInfo(productInfo);
            
            return cancelProdRsp;
    }

    /* (non-Javadoc)
     * @see com.ctc.uae.framework.ismp.visit.ElementVisitor#visitModifyProdAttribute(org.w3c.dom.Element)
     */
    public QueryOperRsp visitModifyProdAttribute(Element rootEle) throws Exception
    {
            ModifyProdAttributeRsp modifyProdAttributeRsp = new ModifyProdAttributeRsp();
            
            //开始处理产品信息及其属性，然后设置到ModifyProdAttributeRsp中去
            ProductInfo productInfo = new ProductInfo();
            // The same product parsing steps as visitCancelProd; only the response class differs.
            transElmtToObjectPropety(rootEle,productInfo,"productInfo");
            List productAttributes = transAttrElmtToList(rootEle,ProductAttribute.class,"productAttribute");
            productInfo.setProductAttributes(productAttributes);
            modifyProdAttributeRsp.setProductInfo(productInfo);
            
            return modifyProdAttributeRsp;
    }

    /* (non-Javadoc)
     * @see com.ctc.uae.framework.ismp.visit.ElementVisitor#visitModifyProdState(org.w3c.dom.Element)
     */
    public QueryOperRsp visitModifyProdState(Element rootEle) throws Exception
    {
            ModifyProdStateRsp modifyProdStateRsp = new ModifyProdStateRsp();
            
            //开始处理产品信息及其属性，然后设置到ModifyProdStateRsp中去
            ProductInfo productInfo = new ProductInfo();
            // Only the response class separates this from visitModifyProdAttribute; the product
            // bean is filled the same way.
            transElmtToObjectPropety(rootEle,productInfo,"productInfo");
            List productAttributes = transAttrElmtToList(rootEle,ProductAttribute.class,"productAttribute");
            productInfo.setProductAttributes(productAttributes);
            modifyProdStateRsp.setProductInfo(productInfo);
            
            return modifyProdStateRsp;
    }

    /* (non-Javadoc)
     * @see com.ctc.uae.framework.ismp.visit.ElementVisitor#visitMoveProd(org.w3c.dom.Element)
     */
	public QueryOperRsp visitMoveProd(Element rootEle) throws Exception
	{
	        MoveProdRsp moveProdRsp = new MoveProdRsp();
	        
	        //开始处理产品信息及其属性，然后设置到MoveProdRsp中去
	        ProductInfo productInfo = new ProductInfo();
	        // Follows the same steps as the other product methods, returning a MoveProdRsp.
	        transElmtToObjectPropety(rootEle,productInfo,"productInfo");
	        List productAttributes = transAttrElmtToList(rootEle,ProductAttribute.class,"productAttribute");
	        productInfo.setProductAttributes(productAttributes);
	        moveProdRsp.setProductInfo(productInfo);
	        
	        return moveProdRsp;
	}

	/* (non-Javadoc)
	 * @see com.ctc.uae.framework.ismp.visit.ElementVisitor#visitNewProd(org.w3c.dom.Element)
	 */
    public QueryOperRsp visitNewProd(Element rootEle) throws Exception
    {
            NewProdRsp newProdRsp = new NewProdRsp();
            
            //开始处理宽带接入客户信息,然后设置到newProdRsp中
            BnetAccountInfo bnetAccountInfo = new BnetAccountInfo();
            // The account and the product are looked up separately from the root, so either one
            // can be missing while the other is still filled.
            transElmtToObjectPropety(rootEle,bnetAccountInfo,"bnetAccountInfo");
            newProdRsp.setBnetAccountInfo(bnetAccountInfo);
            
            //开始处理产品信息及其属性，然后设置到newProdRsp中去
            ProductInfo productInfo = new ProductInfo();
            transElmtToObjectPropety(rootEle,productInfo,"productInfo");
            List productAttributes = transAttrElmtToList(rootEle,ProductAttribute.class,"productAttribute");
            // Attributes are attached after the property transfer, so this list is what the
            // product holds when the response is returned.
            productInfo.setProductAttributes(productAttributes);
            newProdRsp.setProductInfo(productInfo);
            
            return newProdRsp;
    }
    
        
    /* (non-Javadoc)
     * @see com.ctc.uae.framework.ismp.visit.ElementVisitor#visitRemoveMember(org.w3c.dom.Element)
     */
    public QueryOperRsp visitRemoveMember(Element rootEle) throws Exception
    {
            RemoveMemberRsp removeMemberRsp = new RemoveMemberRsp();
            
            //开始处理成员信息及其属性，然后设置到removeMemberRsp中去
            MemberInfo memberInfo = new MemberInfo();
            // Uses the same member parsing as visitAddMember; only the response class differs.
            transElmtToObjectPropety(rootEle,memberInfo,"memberInfo");
            List memberAttributes = transAttrElmtToList(rootEle,MemberAttribute.class,"memberAttribute");
            memberInfo.setMemberAttributes(memberAttributes);
            removeMemberRsp.setMemberInfo(memberInfo);
            
            return removeMemberRsp;
    }
    
    /* (non-Javadoc)
     * @see com.ctc.uae.framework.ismp.visit.ElementVisitor#visitRevokeAuthorize(org.w3c.dom.Element)
     */
    public QueryOperRsp visitRevokeAuthorize(Element rootEle) throws Exception
    {
            RevokeAuthorizeRsp revokeAuthorizeRsp = new RevokeAuthorizeRsp();
            
            //处理用户账号信息
            UserAccountInfo userAccountInfo = new UserAccountInfo();
            // Same account handling as visitAuthorize, returning a RevokeAuthorizeRsp instead.
            transElmtToObjectPropety(rootEle,userAccountInfo,"userAccountInfo");
            revokeAuthorizeRsp.setUserAccountInfo(userAccountInfo);
            
            return revokeAuthorizeRsp;
    }

}
