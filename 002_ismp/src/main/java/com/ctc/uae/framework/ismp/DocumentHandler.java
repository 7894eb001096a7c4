/*
 * Turns parsed XML elements into Java bean values by reflection. handleOperPublicInfo finds the
 * first element under the root and passes it to transElmtToObjectProperty. That method calls a
 * one-String-argument setter for each child element and then walks down into that child, so
 * properties nested at any depth all land on the same object. handleAttributeElmt creates an
 * object only for a node that has an id attribute and fills it the same way. The class holds no
 * state between calls.
 */
package com.ctc.uae.framework.ismp;

import com.ctc.uae.framework.ismp.bean.OperPublicInfo;

import java.lang.reflect.Method;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DocumentHandler {

	private static final Log logger = LogFactory.getLog(DocumentHandler.class);

	/**
	 * 根据子元素operPublicInfo,填充operPublicInfo对象的数据
	 * @param elmt
	 *            要处理的可能是子元素
	 * @return OperPublicInfo 与子元素operPublicInfo 对应的对象
	 * @throws Exception
	 *             抛出的异常
	 */
	public OperPublicInfo handleOperPublicInfo(Element elmt) throws Exception {
		// A root with no child nodes yields an empty OperPublicInfo rather than an error.
		OperPublicInfo operPublicInfo = new OperPublicInfo();
		Node node = elmt.getFirstChild();

		if (node != null) {
			// Only one leading text node, such as the whitespace after the root's start tag, is
			// skipped; a comment or a second text node in that position raises the exception
			// below.
			if (Node.TEXT_NODE == node.getNodeType()) {// 忽略文本节点
				node = node.getNextSibling();
			}
			if (node == null || Node.ELEMENT_NODE != node.getNodeType()) {
				throw new Exception("can not find operPublicInfo node");
			}

			transElmtToObjectProperty(node, operPublicInfo);
		}

		return operPublicInfo;
	}

	/**
	 * 把元素节点的数据转换并赋值给对应的对象
	 * 
	 * @param elmt
	 *            元素节点(子元素)
	 * @param object
	 *            子元素对应的对象
	 * @throws Exception
	 *             抛出的异常
	 */
	public void transElmtToObjectProperty(Node elmt, Object object)
			throws Exception {

		NodeList nodeList = elmt.getChildNodes();
		int len = nodeList.getLength();
		Node node = null;
		String methodName = "";
		String set = "set";
		String suffix = "Attribute";

		// Each child element's subtree is also recursed into, so a grandchild's value is set on
		// the same object as its parent's.
		for (int i = 0; i < len; i++) {
			node = nodeList.item(i);// 得到子元素

			if (Node.ELEMENT_NODE == node.getNodeType()) {// 忽略文本节点
				// For example, <operType> gives setOperType. An element whose setter name ends
				// with "Attribute" is neither set nor descended into.
				methodName = set
						+ node.getNodeName().substring(0, 1).toUpperCase()
						+ node.getNodeName().substring(1);// 目标对象的赋值方法
				/* 判断属性节点 */
				if (!methodName.endsWith(suffix)) {

					Method method = null;
					try {
						method = object.getClass().getMethod(methodName,
								String.class);// 得到方法
					} catch (Exception e) {
						// getMethod only finds public setters taking a String; a missing one is
						// logged and the element is still recursed into.
						logger.error("", e);
					}

					if (method != null) {
						// The value passed is the first child's node value; for text that is the
						// text, but an element's node value is null in DOM, so a parent with
						// nested elements gets null.
						Node textNode = node.getFirstChild(); // 元素的值，即文本节点
						if (textNode != null) {
							// 利用反射，为对象的设置相关的配置值
							method.invoke(object, textNode.getNodeValue());
						}

					}

					//递归调用，遍历其子元素
					transElmtToObjectProperty(node, object);
				}
			}

		}
	}

	/**
	 * 将对应xml元素数据赋给对应是对 对应的子元素必须包含id属性
	 * 
	 * @param attrNode
	 *            要处理的子元素
	 * @param clazz
	 *            要装载数据的类类型
	 * @return 装载了数据的对象
	 * @throws Exception
	 *             抛出的异常
	 */
	public Object handleAttributeElmt(Node attrNode, Class clazz)
			throws Exception {
		Object object = null;

		/* 判断子元素的属性是否包含id属性 */
		NamedNodeMap attrMap = attrNode.getAttributes();
		// The result is null when the node has no attributes or no id attribute.
		if (attrMap != null && attrMap.getLength() > 0) {
			Node attr = attrMap.getNamedItem("id");
			if (attr != null) {
				// clazz needs an accessible no-argument constructor and a public setId(String);
				// otherwise newInstance or getMethod throws.
				object = clazz.newInstance();
				Method method = object.getClass().getMethod("setId",
						String.class);
				if (method != null) {
					// 利用反射，为对象的设置相关的配置值
					method.invoke(object, attr.getNodeValue());
				}

				// 遍历节点的子节点，为对象属性赋值
				transElmtToObjectProperty(attrNode, object);
			}
		}
		return object;
	}

}
