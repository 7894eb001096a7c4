/*
 * Builds the SMS sender as a proxied private inner implementation of SmsMessageSender. sendSms
 * fills a SendSms body with addresses, message text, sender name, receipt request and charging,
 * then gets a configured SendSmsServiceStub from the base class. It calls the service and returns
 * the response's result as the request identifier.
 */
package com.ctc.uae.framework.isagm.core.send;

import cn.com.chinatelecom.www.schema.ctcc.sms.send.v2_1.local.SendSms;
import cn.com.chinatelecom.www.schema.ctcc.sms.send.v2_1.local.SendSmsE;
import cn.com.chinatelecom.www.schema.ctcc.sms.send.v2_1.local.SendSmsResponse;
import cn.com.chinatelecom.www.schema.ctcc.sms.send.v2_1.local.SendSmsResponseE;
import cn.com.ctcc.sms.SendSmsServiceStub;

import com.ctc.uae.framework.isagm.aop.ProxyFactory;
import com.ctc.uae.framework.isagm.aop.RequestMethodInvocationHandler;
import com.ctc.uae.framework.isagm.core.MessageException;
import com.ctc.uae.framework.isagm.req.SmsSendReq;
import com.ctc.uae.framework.isagm.rsp.SmsSendRsp;

import java.rmi.RemoteException;

import org.apache.axis2.databinding.types.URI;

public final class SmsMessageSenderBuilder {
	
	private SmsMessageSenderBuilder() {
	}
	
	public static SmsMessageSender build() {
		SmsMessageSenderBuilder builder = new SmsMessageSenderBuilder();
		SmsMessageSender sender = builder.new SmsMessageSenderImpl();
		return (SmsMessageSender) ProxyFactory.newProxyInstance(sender, new RequestMethodInvocationHandler(sender));
	}
	
	private class SmsMessageSenderImpl extends MessageSender implements SmsMessageSender{

		public SmsSendRsp sendSms(SmsSendReq smsSendReq) throws URI.MalformedURIException,
				MessageException, RemoteException, Exception {
			SmsSendRsp rsp = new SmsSendRsp();
			SendSmsE sendE = new SendSmsE();
			SendSms send = new SendSms();
			// Malformed address or receipt-endpoint URIs throw before the stub is created. A
			// charging failure is only logged.
			handleAddresses(smsSendReq.getAddresses(), send);
			send.setMessage(smsSendReq.getMessage());
			send.setSenderName(smsSendReq.getSenderName());
			handleSimpleReference(send, smsSendReq);
			handleChargeingfomation(send, smsSendReq);
			
			SendSmsServiceStub stub = (SendSmsServiceStub) handleMessageReq(MESSAGE_SENDER_TYPE_SMS, smsSendReq);
			sendE.setSendSms(send);
			SendSmsResponseE sendSmsResponseE = stub.sendSms(sendE);
			// When the service returns no response or no inner response, an SmsSendRsp with no
			// request identifier is returned.
			if(sendSmsResponseE != null && sendSmsResponseE.getSendSmsResponse() != null){
				SendSmsResponse sendSmsResponse = sendSmsResponseE.getSendSmsResponse();
				rsp.setRequestIdentifier(sendSmsResponse.getResult());
			}
			
			return rsp;
		}
		
	}
}
