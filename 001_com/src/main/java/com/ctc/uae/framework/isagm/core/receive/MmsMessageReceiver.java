/*
 * Adapts incoming MMS notifications from the web-service skeleton it extends to the user's
 * MessageReceiver. A delivery receipt becomes a MmsNotifyMessageDeliveryReceiptReq, which is
 * passed to a fresh, proxied instance of the class registered in ReceiverClassSetter. A message
 * reception only gets an empty reply. Both methods build their response first and return it on
 * every path.
 */
package com.ctc.uae.framework.isagm.core.receive;

import cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.notification.v2_2.local.NotifyMessageDeliveryReceipt;
import cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.notification.v2_2.local.NotifyMessageDeliveryReceiptE;
import cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.notification.v2_2.local.NotifyMessageDeliveryReceiptResponse;
import cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.notification.v2_2.local.NotifyMessageDeliveryReceiptResponseE;
import cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.notification.v2_2.local.NotifyMessageReceptionE;
import cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.notification.v2_2.local.NotifyMessageReceptionResponse;
import cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.notification.v2_2.local.NotifyMessageReceptionResponseE;
import cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.v2_2.DeliveryInformation;
import cn.com.ctcc.mms.notify.MessageNotificationServiceSkeleton;

import com.ctc.uae.framework.isagm.aop.ProxyFactory;
import com.ctc.uae.framework.isagm.aop.ReceiveMethodInvocationHandler;
import com.ctc.uae.framework.isagm.req.MmsNotifyMessageDeliveryReceiptReq;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * 彩信消息接收封装类.
 * <p>
 * 本类用于封装彩信的消息接收.
 * </p>
 * 
 */
public class MmsMessageReceiver extends MessageNotificationServiceSkeleton {

	// logger.
	private static final Log logger = LogFactory
			.getLog(MmsMessageReceiver.class);

	/**
	 * 彩信状态回执接口.
	 * <p>
	 * 将收到的回执信息转换为 MmsNotifyMessageDeliveryReceiptReq,
	 * 并交给 ReceiverClassSetter 中配置的处理类. （回执信息适配）
	 * </p>
	 * 
	 * @param notifyMessageDeliveryReceiptE
	 */
	public NotifyMessageDeliveryReceiptResponseE notifyMessageDeliveryReceipt(
			NotifyMessageDeliveryReceiptE notifyMessageDeliveryReceiptE) {

		// The reply is built before any handling, so it is returned on every path, including when
		// no receiver is set or the handler throws.
		NotifyMessageDeliveryReceiptResponseE notifyMessageDeliveryReceiptResponseE = new NotifyMessageDeliveryReceiptResponseE();

		NotifyMessageDeliveryReceiptResponse notifyMessageDeliveryReceiptResponse = new NotifyMessageDeliveryReceiptResponse();

		notifyMessageDeliveryReceiptResponseE
				.setNotifyMessageDeliveryReceiptResponse(notifyMessageDeliveryReceiptResponse);

		// Read on each call, so a class set later through ReceiverClassSetter takes effect for the
		// next receipt; null skips all handling.
		Class clazz = ReceiverClassSetter.getReceiverClass();

		try {
			if (clazz != null) {
				// A new instance is created for every receipt, which needs an accessible
				// no-argument constructor; a failure here, or a class that is not a
				// MessageReceiver, ends in the catch below.
				MessageReceiver receiver = (MessageReceiver) clazz
						.newInstance();

				// The instance is replaced by a proxy built with ReceiveMethodInvocationHandler,
				// which logs the call and, when the argument is a NotifyMessageReq, copies the
				// current SOAP header's child elements into it.
				if (receiver != null) {
					// create proxy.
					receiver = (MessageReceiver) ProxyFactory
							.newProxyInstance(receiver,
									new ReceiveMethodInvocationHandler(
											receiver));

					NotifyMessageDeliveryReceipt notifyMessageDeliveryReceipt = notifyMessageDeliveryReceiptE
							.getNotifyMessageDeliveryReceipt();

					if (notifyMessageDeliveryReceipt != null) {

						MmsNotifyMessageDeliveryReceiptReq req = new MmsNotifyMessageDeliveryReceiptReq();

						req.setCorrelator(notifyMessageDeliveryReceipt
								.getCorrelator());

						DeliveryInformation dinfo = notifyMessageDeliveryReceipt
								.getDeliveryStatus();

						// Without delivery information only the correlator is set; a null status
						// or address inside it throws, and the catch below logs it, so the
						// receiver is not called.
						if (dinfo != null) {
							req.setDeliveryStatus(dinfo.getDeliveryStatus()
									.getValue());
							req
									.setAddress(dinfo.getAddress()
											.toString());
							req.setDeliveryStatus(dinfo.getDeliveryStatus()
									.getValue());
						}

						receiver.receiveNotifyMessageDeliveryReceipt(req);
					}
				}
			}
		} catch (Exception e) {
			// Errors are only logged; the skeleton caller still gets the empty reply.
			logger.error("", e);
		}
		return notifyMessageDeliveryReceiptResponseE;
	}

	/**
	 * 彩信消息接收接口.
	 * <p>
	 * 只返回空的应答, 不对收到的消息做任何处理.
	 * </p>
	 * 
	 * @param notifyMessageReceptionE
	 */
	public NotifyMessageReceptionResponseE notifyMessageReception(
			NotifyMessageReceptionE notifyMessageReceptionE) {

		NotifyMessageReceptionResponseE notifyMessageReceptionResponseE = new NotifyMessageReceptionResponseE();

		NotifyMessageReceptionResponse notifyMessageReceptionResponse = new NotifyMessageReceptionResponse();

		notifyMessageReceptionResponseE
				.setNotifyMessageReceptionResponse(notifyMessageReceptionResponse);

		return notifyMessageReceptionResponseE;
	}
}
