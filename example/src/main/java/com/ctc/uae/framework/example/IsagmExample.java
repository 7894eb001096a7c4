package com.ctc.uae.framework.example;

import com.ctc.uae.framework.isagm.bean.Attachment;
import com.ctc.uae.framework.isagm.core.receive.MessageReceiver;
import com.ctc.uae.framework.isagm.core.receive.ReceiverClassSetter;
import com.ctc.uae.framework.isagm.core.send.LcsMessageSenderBuilder;
import com.ctc.uae.framework.isagm.core.send.MmsMessageSenderBuilder;
import com.ctc.uae.framework.isagm.core.send.SmsMessageSenderBuilder;
import com.ctc.uae.framework.isagm.core.send.WapMessageSenderBuilder;
import com.ctc.uae.framework.isagm.req.LcsGetLocationReq;
import com.ctc.uae.framework.isagm.req.MessageHeadReq;
import com.ctc.uae.framework.isagm.req.MmsNotifyMessageDeliveryReceiptReq;
import com.ctc.uae.framework.isagm.req.MmsSendReq;
import com.ctc.uae.framework.isagm.req.SmsNotifyDeliveryReceiptReq;
import com.ctc.uae.framework.isagm.req.SmsNotifySmsReceptionReq;
import com.ctc.uae.framework.isagm.req.SmsSendReq;
import com.ctc.uae.framework.isagm.req.WapNotifyMessageDeliveryReceiptReq;
import com.ctc.uae.framework.isagm.req.WapSendReq;

import java.util.Collections;

import standin.AxisHost;
import standin.gateway.Gateway;

/**
 * Hosts the notification receivers and the stand-in gateway on localhost (port 8080 or the first
 * argument), sends one SMS, MMS, WAP Push and location request, prints the responses, and serves
 * until stopped, printing each notification the receivers get.
 */
public class IsagmExample {

	/**
	 * Prints each kind of notification with its request and notify header. The two
	 * receiveNotifyMessageDeliveryReceipt overloads tell MMS receipts from WAP Push receipts by
	 * parameter type.
	 */
	public static class PrintingReceiver implements MessageReceiver {
		public void receiveNotifyMessageDeliveryReceipt(MmsNotifyMessageDeliveryReceiptReq req) {
			System.out.println("MMS delivery receipt: " + req + req.getNotifyMessageHeadReq());
		}

		public void receiveNotifyMessageDeliveryReceipt(WapNotifyMessageDeliveryReceiptReq req) {
			System.out.println("WAP Push delivery receipt: " + req + req.getNotifyMessageHeadReq());
		}

		public void receiveNotifySmsDeliveryReceipt(SmsNotifyDeliveryReceiptReq req) {
			System.out.println("SMS delivery receipt: " + req + req.getNotifyMessageHeadReq());
		}

		public void receiveNotifySmsReception(SmsNotifySmsReceptionReq req) {
			System.out.println("inbound SMS: " + req + req.getNotifyMessageHeadReq());
		}
	}

	public static void main(String[] args) throws Exception {
		// The port comes from the first argument, else 8080; a non-numeric argument throws
		// NumberFormatException.
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		ReceiverClassSetter.setReceiverClass(PrintingReceiver.class);
		// A single server deploys both service groups, so the sends below and the notifications
		// use the same port. deploy throws AxisFault when a services.xml is not on the classpath.
		AxisHost host = new AxisHost(port).deploy("META-INF/services.xml").deploy(Gateway.SERVICES_XML).start();
		// Registers a position for the one target address: latitude 30.5, longitude 114.25,
		// accuracy 100.
		Gateway.addTerminal("tel:13300000001", 30.5f, 114.25f, 100);
		String[] to = { "tel:13300000001" };
		// This header with SP ID and service access number is set only on the SMS request; the
		// MMS, WAP Push and location requests go without one.
		MessageHeadReq head = new MessageHeadReq();
		head.setSpId("sp001");
		head.setSan("10661234");

		SmsSendReq sms = new SmsSendReq();
		sms.setTargetURL(host.url("SendSmsService"));
		sms.setMessageHeadReq(head);
		sms.setAddresses(to);
		sms.setMessage("hello");
		System.out.println("SMS: " + SmsMessageSenderBuilder.build().sendSms(sms));

		MmsSendReq mms = new MmsSendReq();
		mms.setTargetURL(host.url("SendMessageService"));
		mms.setAddresses(to);
		mms.setSubject("greeting");
		// The MMS carries one plain-text attachment whose bytes are the UTF-8 encoding of the
		// text.
		Attachment text = new Attachment();
		text.setName("text.txt");
		text.setContentType("text/plain");
		text.setData("hello".getBytes("UTF-8"));
		mms.setAttachments(Collections.singletonList(text));
		System.out.println("MMS: " + MmsMessageSenderBuilder.build().sendMessage(mms));

		WapSendReq wap = new WapSendReq();
		wap.setTargetURL(host.url("WapSendMessageService"));
		wap.setAddresses(to);
		wap.setSubject("news");
		wap.setPushURL("http://wap.example.com/news");
		System.out.println("WAP Push: " + WapMessageSenderBuilder.build().sendMessage(wap));

		LcsGetLocationReq location = new LcsGetLocationReq();
		location.setTargetURL(host.url("TerminalLocationService"));
		location.setAddress("tel:13300000001");
		System.out.println("location: " + LcsMessageSenderBuilder.build().getLocation(location));

		System.out.println("receivers: " + host.url("SmsNotificationService") + ", "
				+ host.url("MmsNotificationService") + ", " + host.url("WapNotificationService")
				+ "; stop with Ctrl-C");
		// Joining its own thread blocks main for good, so the server keeps serving until the
		// process is stopped.
		Thread.currentThread().join();
	}
}
