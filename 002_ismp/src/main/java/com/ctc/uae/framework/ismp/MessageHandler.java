/*
 * Parses ISMP response XML and sends it to the matching business methods. handleOperQuery reads
 * the operPublicInfo block to get the operation type. It calls the visitor method named "visit"
 * plus that type on a proxied ElementVisitorImpl. It then hands the result to the caller's visitor
 * through visitable, which looks for the same name plus "Rsp". handleOperReply only extracts the
 * operPublicInfo block. Each call builds its own parser, so no state is shared between calls.
 */
package com.ctc.uae.framework.ismp;

import com.ctc.uae.framework.ismp.aop.MethodInvocationHandler;
import com.ctc.uae.framework.isagm.aop.ProxyFactory;
import com.ctc.uae.framework.ismp.bean.OperPublicInfo;
import com.ctc.uae.framework.ismp.rsp.QueryOperRsp;
import com.ctc.uae.framework.ismp.visit.ElementVisitor;
import com.ctc.uae.framework.ismp.visit.Visitor;
import com.ctc.uae.framework.ismp.visit.impl.ElementVisitorImpl;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * 
 * 处理ISMP协议
 * 处理ISMP请求、响应
 */
public class MessageHandler {
	
	/**
	 * 处理操作查询消息 
	 * @param input input
	 * @param xmlText 保存原始xml字符串，用于logger
	 * @param rspVisitor  访问者对象
	 * @return Object
	 * @throws Exception
	 */
	public Object handleOperQuery(InputStream input, String xmlText, Visitor rspVisitor) throws Exception{
		Object result = null;
		
		/**
		 * DocumentBuilderFactory:一个定义Factory Api的新的Document对象实例的应用程序。
		 * newInstance():获取DocumentBuilderFactory的新实例。 也可以用创造模式的方式建立一个Document
		 * DocumentBuilder:定义了从XML文档中获取DOM文档实例的Api。
		 */
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

		try {
			// 禁止解析外部实体
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setExpandEntityReferences(false);

			// Document:表示整个XML文档。
			
			DocumentBuilder builder = factory.newDocumentBuilder();

			// parse:XML文档的入口
			Document doc = builder.parse(input);
			
			if (doc != null) {
				// Element getDocumentElement() 获取该文档的根元素
				Element root = doc.getDocumentElement();
				// 获取操作公共元素
				DocumentHandler documentHandler = new DocumentHandler();
				OperPublicInfo operPublicInfo = documentHandler.handleOperPublicInfo(root);
				ElementVisitor elmtVisitor = new ElementVisitorImpl();
				//生成动态代理对象
				elmtVisitor = (ElementVisitor) ProxyFactory.newProxyInstance(elmtVisitor , 
						new MethodInvocationHandler(elmtVisitor));
				//动态代理对象的所有方法
				Method[] methods = elmtVisitor.getClass().getMethods();
				// Methods are matched by name without regard to case. For example, operType
				// "QUERY" gives "visitQUERY", which matches a method named visitQuery. A null
				// operType gives "visitnull".
				String visitType = "visit" + operPublicInfo.getOperType(); //让访问者根据自己的访问类型执行自己的访问方法
				QueryOperRsp rsp;				
				// The loop does not stop at the first match, so every overload with that name runs
				// and the last result wins; with no match the method returns null.
				for(int i =0; i < methods.length; i++){
					
					if(visitType.equalsIgnoreCase(methods[i].getName())){
						//执行根据operPublicInfo的访问类型执行的业务操作，得到业务操作相应结果
						rsp = (QueryOperRsp) methods[i].invoke(elmtVisitor, root);					
						//为返回对象赋运营支撑操作响应信息
						operPublicInfo.setXmlText(xmlText);
						rsp.setOperPublicInfo(operPublicInfo);
						
						result = visitable(rspVisitor, rsp, visitType);	
					}				
				}
			}
			return result;
			
		} catch (InvocationTargetException e) {
			// A visitor's own exception is passed on, not the reflection wrapper.
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		} catch (Exception e) {
			// Parser, handler and reflection failures reach the caller unchanged.
			throw e;
		}		
	}
	
	/**
	 * 处理操作回复消息 
	 * @param  input
	 * @return OperPublicInfo 对象
	 * @throws Exception 抛出的异常
	 */
	public OperPublicInfo handleOperReply(InputStream input) throws Exception{
		
		OperPublicInfo operPublicInfo = null;
		
		/**
		 * DocumentBuilderFactory:一个定义Factory Api的新的Document对象实例的应用程序。
		 * newInstance():获取DocumentBuilderFactory的新实例。 也可以用创造模式的方式建立一个Document
		 * DocumentBuilder:定义了从XML文档中获取DOM文档实例的Api。
		 */
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

		try {
			// 禁止解析外部实体
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setExpandEntityReferences(false);

			// Document:表示整个XML文档。
			
			DocumentBuilder builder = factory.newDocumentBuilder();

			// parse:XML文档的入口
			Document doc = builder.parse(new InputSource(input));
			
			if (doc != null) {
				// Element getDocumentElement() 获取该文档的根元素
				Element root = doc.getDocumentElement();
				// 获取操作公共元素
				DocumentHandler documentHandler = new DocumentHandler();
				// Only the public info block is read here; the rest of the reply document is
				// ignored.
				operPublicInfo = documentHandler.handleOperPublicInfo(root);
							
			}	
			return operPublicInfo;
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * 结果回复
	 * @param rspVisitor 具体访问对象，处理回复的数据
	 * @param object 业务响应对象
	 * @param visitType  访问类型
	 * @throws Exception 抛出的异常
	 * @return 具体类型的object对象
	 */
	public Object visitable(Visitor rspVisitor, Object object, String visitType) throws Exception{
		Object result = null;
		
		// With no visitor, or no method named visitType plus "Rsp", the result is null.
		if(rspVisitor != null){
			Method[] methods = rspVisitor.getClass().getMethods();
			for(int i =0; i < methods.length; i++){
				// For example, "visitQuery" matches visitQueryRsp. getMethods returns methods in
				// no fixed order, so with several overloads of that name, which one runs first is
				// not fixed.
				if(methods[i].getName().equalsIgnoreCase(visitType + "Rsp")){
					result = methods[i].invoke(rspVisitor, object);
					break;
				}
			}
		}
		return result;
	}
	
}
