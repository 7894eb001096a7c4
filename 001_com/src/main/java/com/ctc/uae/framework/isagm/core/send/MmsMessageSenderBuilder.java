/*
 * Builds the MMS sender as a proxied private inner implementation of MmsMessageSender. sendMessage
 * fills a SendMessage body through the base-class reflection helpers and plain setters, then gets
 * a configured SendMessageServiceStub. It attaches the request's attachments to the stub's message
 * context and calls the service. The response's result becomes the request identifier.
 */
package com.ctc.uae.framework.isagm.core.send;

import cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.send.v2_2.local.SendMessage;
import cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.send.v2_2.local.SendMessageE;
import cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.send.v2_2.local.SendMessageResponseE;
import cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.v2_2.MessagePriority;
import cn.com.ctcc.mms.SendMessageServiceStub;

import com.ctc.uae.framework.isagm.aop.ProxyFactory;
import com.ctc.uae.framework.isagm.aop.RequestMethodInvocationHandler;
import com.ctc.uae.framework.isagm.bean.Attachment;
import com.ctc.uae.framework.isagm.core.MessageException;
import com.ctc.uae.framework.isagm.req.MmsSendReq;
import com.ctc.uae.framework.isagm.rsp.MmsSendRsp;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;

import org.apache.axiom.attachments.Attachments;
import org.apache.axiom.attachments.ByteArrayDataSource;
import org.apache.axiom.attachments.ConfigurableDataHandler;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.databinding.types.URI;

public final class MmsMessageSenderBuilder {

	private MmsMessageSenderBuilder() {
	}
	
	public static MmsMessageSender build() {
		MmsMessageSenderBuilder builder = new MmsMessageSenderBuilder();
		MmsMessageSender sender = builder.new MmsMessageSenderImpl();
		return (MmsMessageSender) ProxyFactory.newProxyInstance(sender, new RequestMethodInvocationHandler(sender));
	}
	
	private class MmsMessageSenderImpl extends MessageSender implements MmsMessageSender{
		
		public MmsSendRsp sendMessage(MmsSendReq mmsSendReq) throws URI.MalformedURIException, MessageException,
				RemoteException, Exception {
			MmsSendRsp rsp = new MmsSendRsp();
			SendMessageE sendE = new SendMessageE();
			SendMessage send = new SendMessage();
			// Charging and receipt problems are logged inside the helpers and do not stop the
			// send. Malformed receipt-endpoint or address URIs throw here, before any stub exists.
			handleChargeingfomation(send, mmsSendReq);
			handleSimpleReference(send, mmsSendReq);
			handleAddresses(mmsSendReq.getAddresses(), send);
			send.setPriority(convertMessagePriority(mmsSendReq.getPriority()));
			send.setSenderAddress(mmsSendReq.getSenderAddress());
			send.setSubject(mmsSendReq.getSubject());
			
			SendMessageServiceStub stub = (SendMessageServiceStub) handleMessageReq(MESSAGE_SENDER_TYPE_MMS, mmsSendReq);
			
			// The stub only exists once handleMessageReq returns, so the attachment map is set on
			// its message context after that call and before stub.sendMessage.
			MessageContext messageContext = stub.get_messageContext();
			
			handleAttachment(messageContext, mmsSendReq.getAttachments());
			
			sendE.setSendMessage(send);
			SendMessageResponseE res = stub.sendMessage(sendE);
			// A missing response or inner response leaves the request identifier unset rather than
			// failing.
			if(res != null && res.getSendMessageResponse() != null){
				rsp.setRequestIdentifier(res.getSendMessageResponse().getResult());
			}
			return rsp;
		}
		
		/**
		 * Builds a new Attachments map for each send. The bytes of each non-null element are
		 * wrapped with its content type, marked for 8bit transfer encoding and keyed by its name;
		 * null elements are skipped.
		 */
		private void handleAttachment(MessageContext messageCtx, List attachments) {
			Attachments attachmentMap = new Attachments();
			
			Iterator iter = attachments.iterator();
			
			while(iter.hasNext()) {
				Attachment elmt = (Attachment)iter.next();
				
				ConfigurableDataHandler dataHandler = null;
				if(elmt != null) {
					dataHandler = new ConfigurableDataHandler(new ByteArrayDataSource(elmt.getData(), elmt.getContentType()));
					dataHandler.setTransferEncoding("8bit");
					attachmentMap.addDataHandler(elmt.getName(), dataHandler);
				}
			}
			messageCtx.setAttachmentMap(attachmentMap);
		}

		/**
		 * Maps 0 to Default, 1 to Low, 2 to Normal and 3 to High. Any other value, such as 4 or
		 * -1, returns null, which goes straight to setPriority.
		 */
		private MessagePriority convertMessagePriority(int priority) {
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
