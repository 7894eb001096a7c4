/*
 * Adapts incoming SMS notifications from the web-service skeleton it extends to the user's
 * MessageReceiver. A delivery receipt and an incoming message are each converted into a request
 * bean and passed to a fresh, proxied instance of the class registered in ReceiverClassSetter.
 * They go through receiveNotifySmsDeliveryReceipt and receiveNotifySmsReception respectively. Each
 * method builds its response before handling and returns it whatever happens, so failures are
 * logged rather than returned.
 */
package com.ctc.uae.framework.isagm.core.receive;

import cn.com.chinatelecom.www.schema.ctcc.sms.notification.v2_1.local.NotifySmsDeliveryReceipt;
import cn.com.chinatelecom.www.schema.ctcc.sms.notification.v2_1.local.NotifySmsDeliveryReceiptE;
import cn.com.chinatelecom.www.schema.ctcc.sms.notification.v2_1.local.NotifySmsDeliveryReceiptResponse;
import cn.com.chinatelecom.www.schema.ctcc.sms.notification.v2_1.local.NotifySmsDeliveryReceiptResponseE;
import cn.com.chinatelecom.www.schema.ctcc.sms.notification.v2_1.local.NotifySmsReception;
import cn.com.chinatelecom.www.schema.ctcc.sms.notification.v2_1.local.NotifySmsReceptionE;
import cn.com.chinatelecom.www.schema.ctcc.sms.notification.v2_1.local.NotifySmsReceptionResponse;
import cn.com.chinatelecom.www.schema.ctcc.sms.notification.v2_1.local.NotifySmsReceptionResponseE;
import cn.com.chinatelecom.www.schema.ctcc.sms.v2_1.DeliveryInformation;
import cn.com.chinatelecom.www.schema.ctcc.sms.v2_1.SmsMessage;
import cn.com.ctcc.sms.notify.SmsNotificationServiceSkeleton;

import com.ctc.uae.framework.isagm.aop.ProxyFactory;
import com.ctc.uae.framework.isagm.aop.ReceiveMethodInvocationHandler;
import com.ctc.uae.framework.isagm.req.SmsNotifyDeliveryReceiptReq;
import com.ctc.uae.framework.isagm.req.SmsNotifySmsReceptionReq;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * 短信消息接收封装类.
 * <p>
 * 本类用于封装短信的消息接收.
 * </p>
 * 
 */
public class SmsMessageReceiver extends SmsNotificationServiceSkeleton {

	// logger.
	private static final Log logger = LogFactory
			.getLog(SmsMessageReceiver.class);

	/**
	 * 短信状态回执接口.
	 * <p>
	 * 将收到的回执信息转换为 SmsNotifyDeliveryReceiptReq,
	 * 并交给 ReceiverClassSetter 中配置的处理类. （回执信息适配）
	 * </p>
	 * 
	 * @param notifySmsDeliveryReceiptE
	 */
	public NotifySmsDeliveryReceiptResponseE notifySmsDeliveryReceipt(
			NotifySmsDeliveryReceiptE notifySmsDeliveryReceiptE) {

		// Built first so that it is returned even when nothing is registered or handling fails.
		NotifySmsDeliveryReceiptResponseE responseE = new NotifySmsDeliveryReceiptResponseE();

		NotifySmsDeliveryReceiptResponse response = new NotifySmsDeliveryReceiptResponse();

		responseE.setNotifySmsDeliveryReceiptResponse(response);

		// Null means no receiver is registered, and the receipt is acknowledged without handling.
		Class clazz = ReceiverClassSetter.getReceiverClass();

		try {
			if (clazz != null) {
				MessageReceiver receiver = (MessageReceiver) clazz
						.newInstance();

				// Wrapping with ReceiveMethodInvocationHandler makes the call log its arguments
				// and, for a NotifyMessageReq argument, copy the current SOAP header's children
				// into it first.
				if (receiver != null) {
					// create proxy.
					receiver = (MessageReceiver) ProxyFactory
							.newProxyInstance(receiver,
									new ReceiveMethodInvocationHandler(
											receiver));

					NotifySmsDeliveryReceipt notifySmsDeliveryReceipt = notifySmsDeliveryReceiptE
							.getNotifySmsDeliveryReceipt();

					if (notifySmsDeliveryReceipt != null) {

						DeliveryInformation dinfo = notifySmsDeliveryReceipt
								.getDeliveryStatus();

						SmsNotifyDeliveryReceiptReq req = new SmsNotifyDeliveryReceiptReq();
						req.setCorrelator(notifySmsDeliveryReceipt
								.getCorrelator());

						// With no delivery information the request carries only the correlator; a
						// null address or status inside it throws and ends in the catch, skipping
						// the receiver.
						if (dinfo != null) {
							req.setAddress(dinfo.getAddress().toString());
							req.setStatus(dinfo.getDeliveryStatus().getValue());
						}

						receiver.receiveNotifySmsDeliveryReceipt(req);
					}
				}
			}
		} catch (Exception e) {
			// Any Exception, including one from the receiver itself, is only logged.
			logger.error("", e);
		}

		return responseE;
	}

	/**
	 * 短信消息接收接口.
	 * <p>
	 * 将收到的短信上行消息转换为 SmsNotifySmsReceptionReq,
	 * 并交给 ReceiverClassSetter 中配置的处理类.
	 * </p>
	 * 
	 * @param notifySmsReceptionE
	 */
	public NotifySmsReceptionResponseE notifySmsReception(
			NotifySmsReceptionE notifySmsReceptionE) {
		NotifySmsReceptionResponseE notifySmsReceptionResponseE = new NotifySmsReceptionResponseE();

		NotifySmsReceptionResponse notifySmsReceptionResponse = new NotifySmsReceptionResponse();

		notifySmsReceptionResponseE
				.setNotifySmsReceptionResponse(notifySmsReceptionResponse);

		// Same lookup, instantiation and proxying as the delivery receipt path above, done once
		// per incoming message.
		Class clazz = ReceiverClassSetter.getReceiverClass();

		try {
			if (clazz != null) {
				MessageReceiver receiver = (MessageReceiver) clazz
						.newInstance();

				if (receiver != null) {
					// create proxy.
					receiver = (MessageReceiver) ProxyFactory
							.newProxyInstance(receiver,
									new ReceiveMethodInvocationHandler(
											receiver));

					NotifySmsReception notifySmsReception = notifySmsReceptionE
							.getNotifySmsReception();

					// A null reception body leaves the receiver uncalled, and the empty reply is
					// returned.
					if (notifySmsReception != null) {
						SmsNotifySmsReceptionReq req = new SmsNotifySmsReceptionReq();
						req.setRegistrationIdentifier(notifySmsReception
								.getRegistrationIdentifier());

						SmsMessage smsMsg = notifySmsReception.getMessage();

						// Without a message only the registration identifier is set; a null sender
						// address or activation number throws before the receiver is called.
						if (smsMsg != null) {
							req.setMessage(smsMsg.getMessage());
							req.setSenderAddress(smsMsg.getSenderAddress()
									.toString());
							req.setSmsServiceActivationNumber(smsMsg
									.getSmsServiceActivationNumber().toString());
						}

						receiver.receiveNotifySmsReception(req);
					}

				}
			}
		} catch (Exception e) {
			logger.error("", e);
		}

		// The reply carries nothing from the received message.
		return notifySmsReceptionResponseE;
	}
}
