/*
 * Builds ISMP query and reply URLs from request beans and sends them through the inherited
 * HttpSender. It parses the responses with MessageHandler. sendQuery returns whatever the caller's
 * visitor produces. sendReply wraps the reply's public info in a ReplyOperRsp. Both read
 * getXmlText only after send has filled it. So one instance carries the last response text between
 * those two steps.
 */
package com.ctc.uae.framework.ismp;

import com.ctc.uae.framework.ismp.bean.OperPublicInfo;
import com.ctc.uae.framework.ismp.req.QueryOperReq;
import com.ctc.uae.framework.ismp.req.ReplyOperReq;
import com.ctc.uae.framework.ismp.rsp.ReplyOperRsp;
import com.ctc.uae.framework.ismp.visit.Visitor;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.commons.httpclient.HttpException;
import org.apache.commons.io.IOUtils;

/**
 * 与运营支撑平台通讯 
 */
public class MessageSender extends HttpSender{

	
	/**
	 * 发送操作查询消息
	 * @param req QueryOperReq对象
	 * @param rspVisitor Visitor对象
	 * @return Object对象
	 * @throws HttpException http异常
	 * @throws IOException  io异常
	 * @throws Exception 其他异常
	 */
	public Object sendQuery(QueryOperReq req, Visitor rspVisitor) throws HttpException, IOException, 
		Exception {
		if(req == null){
			throw new IllegalArgumentException("Argument QueryOperReq cant not be null");
		}
		
		InputStream input = null;
		Object result = null;
		
		try{
			// A null target URL throws NullPointerException here, before any request is sent.
			String httpURL = handleRequest(req);
			// 发送请求，得到请求响应流
			input = send(httpURL);
			
			MessageHandler msgHandler = new MessageHandler();
			// getXmlText must be read after send, because it returns the text that call just
			// stored on this instance.
			result = msgHandler.handleOperQuery(input, getXmlText(), rspVisitor);
			
		}catch (HttpException e) {
			throw e;
		} catch (IOException e){
			throw e;
		} catch (Exception e){
			throw e;
		}finally{
			// input is the in-memory copy from send, so closing it here only affects this method's
			// own reference.
			IOUtils.closeQuietly(input);
		}
		
		return result;
	}
	
	/**
	 * 操作回复
	 * @param replyReq ReplyOperReq对象
	 * @return RelayOperRsp对象
	 * @throws HttpException  http异常
	 * @throws IOException   io异常
	 * @throws Exception 其他异常
	 */
	public ReplyOperRsp sendReply(ReplyOperReq replyReq) throws HttpException, IOException, 
		Exception{
		
		if(replyReq == null){
			throw new IllegalArgumentException("Argument ReplyOperReq cant not be null");
		}
	
		ReplyOperRsp rsp = null;
		InputStream input = null;
		
		try{
			String httpURL = handleReply(replyReq);
			// 发送回复请求，得到回复响应流
			input = send(httpURL);
			
			MessageHandler msgHandler = new MessageHandler();
			// handleOperReply throws if no operPublicInfo element follows the root's first text
			// node.
			OperPublicInfo operPublicInfo = msgHandler.handleOperReply(input);
			
			//设置ISMP响应的原始文本
			operPublicInfo.setXmlText(this.getXmlText());
			
			rsp = new ReplyOperRsp();
			rsp.setOperPublicInfo(operPublicInfo);
			
		}catch (HttpException e) {
			throw e;
		} catch (IOException e){
			throw e;
		} catch (Exception e){
			throw e;
		}finally{
			IOUtils.closeQuietly(input);
		}
		
		return rsp;
	}

	/**
	 * 处理操作查询消息的url
	 * @param req QueryOperReq对象
	 * @return String 带相关参数的url地址
	 * @throws UnsupportedEncodingException 编码转换异常
	 */
	private String handleRequest(QueryOperReq req) throws UnsupportedEncodingException{
		
		StringBuffer httpURL = new StringBuffer();
		String targetURL = req.getTargetURL();
		
		//目标地址后面是否带?号
		targetURL = (targetURL.indexOf("?") == -1)?(targetURL + '?'):targetURL;
		
		// targetURL是否以?结尾
		targetURL = (targetURL.endsWith("?"))? targetURL: targetURL + '&';	
		
		// Only timeStamp is URL-encoded; the other values are appended as they are, and a null
		// value appears as the text "null". For example, a timeStamp of "a b:c" is sent as
		// "a+b%3Ac".
		httpURL.append(targetURL); 
		//设置servName参数
		httpURL.append("servName=").append(req.getSrvName()); 
		//设置operId参数
		httpURL.append("&operId=").append(req.getOperId());
		//设置appSystemId参数
		httpURL.append("&appSystemId=").append(req.getAppSystemId());
		
		//timeStamp需进行url编码
		httpURL.append("&timeStamp=").append(URLEncoder.encode(req.getTimeStamp(), "utf-8"));
		//设置hashcode参数
		httpURL.append("&hashcode=").append(req.getHashcode());
		
		return httpURL.toString();
	}
	
	/**
	 * 处理回复消息查询的url
	 * 
	 * @param req ReplyOperReq对象
	 * @return String 带相关参数的url地址
	 * @throws UnsupportedEncodingException 编码转换异常
	 */
	private String handleReply(ReplyOperReq req) throws UnsupportedEncodingException{
		
		StringBuffer httpURL = new StringBuffer();
		// The target URL is normalised in the same way as in handleRequest.
		String targetURL = req.getTargetURL();
		
		//目标地址后面是否带?号
		targetURL = (targetURL.indexOf("?") == -1)?(targetURL + '?'):targetURL;
		
		// targetURL是否以?结尾
		targetURL = (targetURL.endsWith("?"))? targetURL: targetURL + '&';	
		
		httpURL.append(targetURL); 
		//设置servName参数
		httpURL.append("servName=").append(req.getSrvName()); 
		//设置operId参数
		httpURL.append("&operId=").append(req.getOperId());
		//设置appSystemId参数
		httpURL.append("&appSystemId=").append(req.getAppSystemId());
		//设置result参数
		httpURL.append("&result=").append(req.getResult());
		//设置resultmessage参数，文本内容需进行url编码
		httpURL.append("&resultMessage=").append(req.getResultMessage() == null ? "null"
				: URLEncoder.encode(req.getResultMessage(), "utf-8"));
		//timeStamp需进行url编码
		httpURL.append("&timeStamp=").append(URLEncoder.encode(req.getTimeStamp(), "utf-8"));
		//设置hashcode参数
		httpURL.append("&hashcode=").append(req.getHashcode());
		
		
		return httpURL.toString();
	}



}
