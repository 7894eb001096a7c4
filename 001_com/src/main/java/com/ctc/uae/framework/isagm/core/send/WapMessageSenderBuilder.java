/*
 * Builds the WAP push sender as a proxied private inner implementation of WapMessageSender.
 * sendMessage fills a SendMessage body with charging, receipt request, addresses, sender, subject,
 * push URL and priority, then gets a configured WAP SendMessageServiceStub from the base class. It
 * calls the service and copies the response's request identifier into the result.
 */
package com.ctc.uae.framework.isagm.core.send;

import cn.com.chinatelecom.www.schema.ctcc.wap_push.send.v1_0.local.SendMessage;
import cn.com.chinatelecom.www.schema.ctcc.wap_push.send.v1_0.local.SendMessageE;
import cn.com.chinatelecom.www.schema.ctcc.wap_push.send.v1_0.local.SendMessageResponseE;
import cn.com.chinatelecom.www.schema.ctcc.wap_push.v1_0.MessagePriority;
import cn.com.ctcc.wap.SendMessageServiceStub;

import com.ctc.uae.framework.isagm.aop.ProxyFactory;
import com.ctc.uae.framework.isagm.aop.RequestMethodInvocationHandler;
import com.ctc.uae.framework.isagm.core.MessageException;
import com.ctc.uae.framework.isagm.req.WapSendReq;
import com.ctc.uae.framework.isagm.rsp.WapSendRsp;

import java.rmi.RemoteException;

import org.apache.axis2.databinding.types.URI;
import org.apache.commons.lang.StringUtils;

public final class WapMessageSenderBuilder {
	
	private WapMessageSenderBuilder() {
	}
	
	public static WapMessageSender build() {
		WapMessageSenderBuilder builder = new WapMessageSenderBuilder();
		WapMessageSender sender = builder.new WapMessageSenderImpl();
		return (WapMessageSender) ProxyFactory.newProxyInstance(sender, new RequestMethodInvocationHandler(sender));
	}
	
	private class WapMessageSenderImpl extends MessageSender implements WapMessageSender{

		public WapSendRsp sendMessage(WapSendReq wapSendReq) throws URI.MalformedURIException, MessageException,
				RemoteException, Exception {
			WapSendRsp rsp = new WapSendRsp();
			SendMessageE sendE = new SendMessageE();
			SendMessage send = new SendMessage();
			handleChargeingfomation(send, wapSendReq);
			handleSimpleReference(send, wapSendReq);
			handleAddresses(wapSendReq.getAddresses(), send);
			send.setSenderAddress(wapSendReq.getSenderAddress());
			send.setSubject(wapSendReq.getSubject());
			// The target URL is set only when the push URL is non-blank; a malformed one throws
			// before any stub is created.
			if(StringUtils.isNotBlank(wapSendReq.getPushURL()))
			  send.setTargetURL(new URI(wapSendReq.getPushURL()));
			send.setPriority(convertMessagePriority(wapSendReq.getPriority()));
			SendMessageServiceStub stub = (SendMessageServiceStub) handleMessageReq(MESSAGE_SENDER_TYPE_WAP, wapSendReq);
			sendE.setSendMessage(send);
			SendMessageResponseE res = stub.sendMessage(sendE);
			if(res != null && res.getSendMessageResponse() != null){
				// Unlike the SMS and MMS senders, the identifier is read from getRequestIdentifier
				// on the response rather than getResult.
				rsp.setRequestIdentifier(res.getSendMessageResponse().getRequestIdentifier());
			}
			return rsp;
		}
		
		/**
		 * Same mapping as the MMS sender but onto the WAP push MessagePriority: 0 Default, 1 Low,
		 * 2 Normal, 3 High. Anything else returns null.
		 */
		MessagePriority convertMessagePriority(int priority) {
			switch (priority) {
			case 0 :
				return MessagePriority.Default;
			case 1 :
				return MessagePriority.Low;
			case 2 :
				return MessagePriority.Normal;
			case 3 :
				return MessagePriority.High;
			default :
				return null;
			}
		}
	}
}
