/*
 * Adapts WAP Push delivery receipts from the web-service skeleton it extends to the user's
 * MessageReceiver. Each receipt becomes a WapNotifyMessageDeliveryReceiptReq, which is passed to a
 * fresh, proxied instance of the class registered in ReceiverClassSetter. The empty response is
 * built first and returned on every path, so failures are only logged.
 */
package com.ctc.uae.framework.isagm.core.receive;

import cn.com.chinatelecom.www.schema.ctcc.wap_push.notification.v1_0.local.NotifyMessageDeliveryReceipt;
import cn.com.chinatelecom.www.schema.ctcc.wap_push.notification.v1_0.local.NotifyMessageDeliveryReceiptE;
import cn.com.chinatelecom.www.schema.ctcc.wap_push.notification.v1_0.local.NotifyMessageDeliveryReceiptResponse;
import cn.com.chinatelecom.www.schema.ctcc.wap_push.notification.v1_0.local.NotifyMessageDeliveryReceiptResponseE;
import cn.com.chinatelecom.www.schema.ctcc.wap_push.v1_0.DeliveryInformation;
import cn.com.ctcc.wap.notify.MessageNotificationServiceSkeleton;

import com.ctc.uae.framework.isagm.aop.ProxyFactory;
import com.ctc.uae.framework.isagm.aop.ReceiveMethodInvocationHandler;
import com.ctc.uae.framework.isagm.req.WapNotifyMessageDeliveryReceiptReq;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * Wap Push消息接收封装类.
 * <p>
 * 本类用于封装Wap的消息接收.
 * </p>
 * 
 */
public class WapMessageReceiver extends MessageNotificationServiceSkeleton {

	// logger.
	private static final Log logger = LogFactory
			.getLog(WapMessageReceiver.class);

	/**
	 * WAP Push状态回执接口.
	 * <p>
	 * 将收到的回执信息转换为 WapNotifyMessageDeliveryReceiptReq,
	 * 并交给 ReceiverClassSetter 中配置的处理类. （回执信息适配）
	 * </p>
	 * 
	 * @param notifyMessageDeliveryReceiptE
	 */
	public NotifyMessageDeliveryReceiptResponseE notifyMessageDeliveryReceipt(
			NotifyMessageDeliveryReceiptE notifyMessageDeliveryReceiptE) {
		NotifyMessageDeliveryReceiptResponseE notifyMessageDeliveryReceiptResponseE = new NotifyMessageDeliveryReceiptResponseE();

		NotifyMessageDeliveryReceiptResponse notifyMessageDeliveryReceiptResponse = new NotifyMessageDeliveryReceiptResponse();

		notifyMessageDeliveryReceiptResponseE
				.setNotifyMessageDeliveryReceiptResponse(notifyMessageDeliveryReceiptResponse);

		// Null skips handling, and the receipt is still acknowledged.
		Class clazz = ReceiverClassSetter.getReceiverClass();

		try {
			if (clazz != null) {
				// One new instance is created per receipt, so it needs an accessible no-argument
				// constructor; instantiation or cast failures end in the catch.
				MessageReceiver receiver = (MessageReceiver) clazz
						.newInstance();

				// The proxy's handler copies the current SOAP header's children into the request
				// when it is a NotifyMessageReq, then calls the instance.
				if (receiver != null) {
					// create proxy.
					receiver = (MessageReceiver) ProxyFactory
							.newProxyInstance(receiver,
									new ReceiveMethodInvocationHandler(
											receiver));

					NotifyMessageDeliveryReceipt notifyMessageDeliveryReceipt = notifyMessageDeliveryReceiptE
							.getNotifyMessageDeliveryReceipt();

					if (notifyMessageDeliveryReceipt != null) {

						WapNotifyMessageDeliveryReceiptReq req = new WapNotifyMessageDeliveryReceiptReq();

						req.setCorrelator(notifyMessageDeliveryReceipt
								.getCorrelator());

						DeliveryInformation dinfo = notifyMessageDeliveryReceipt
								.getDeliveryStatus();

						// This schema's DeliveryInformation exposes the status through getStatus;
						// a null status or address throws before the receiver is called.
						if (dinfo != null) {
							req.setDeliveryStatus(dinfo.getStatus().getValue());
							req.setAddress(dinfo.getAddress().toString());
						}

						receiver.receiveNotifyMessageDeliveryReceipt(req);
					}
				}
			}
		} catch (Exception e) {
			// Logged only, so the caller never sees the handler's failure.
			logger.error("", e);
		}

		return notifyMessageDeliveryReceiptResponseE;
	}
}
