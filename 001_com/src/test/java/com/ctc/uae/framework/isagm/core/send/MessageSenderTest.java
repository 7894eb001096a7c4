/*
 * Points the MMS, SMS, WAP Push and location senders at a test gateway that is started once on a
 * free port, and checks what arrives there. Each test fills a Req bean, sets its targetURL to one
 * gateway service and sends it through a sender made by the matching builder. It then reads the
 * gateway's log of received requests, whose last entry holds the decoded body, the header fields
 * as a name-to-text map and any attachments by name. Response checks cover the request identifier,
 * succeed, and the service error on a fault. The last test covers three ways a send can fail.
 */
package com.ctc.uae.framework.isagm.core.send;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.v2_2.MessagePriority;
import cn.com.chinatelecom.www.schema.ctcc.sms.send.v2_1.local.SendSms;
import cn.com.chinatelecom.www.schema.ctcc.wap_push.send.v1_0.local.SendMessage;

import com.ctc.uae.framework.isagm.bean.Attachment;
import com.ctc.uae.framework.isagm.bean.ChargingInfo;
import com.ctc.uae.framework.isagm.bean.SimpleRef;
import com.ctc.uae.framework.isagm.core.MessageException;
import com.ctc.uae.framework.isagm.req.LcsGetLocationReq;
import com.ctc.uae.framework.isagm.req.MessageHeadReq;
import com.ctc.uae.framework.isagm.req.MmsSendReq;
import com.ctc.uae.framework.isagm.req.SmsSendReq;
import com.ctc.uae.framework.isagm.req.WapSendReq;
import com.ctc.uae.framework.isagm.rsp.LcsGetLocationRsp;
import com.ctc.uae.framework.isagm.rsp.MmsSendRsp;
import com.ctc.uae.framework.isagm.rsp.SmsSendRsp;
import com.ctc.uae.framework.isagm.rsp.WapSendRsp;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;

import org.apache.axis2.databinding.types.URI;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.AxisHost;
import standin.gateway.Gateway;

public class MessageSenderTest {

	private static AxisHost gateway;

	@BeforeClass
	public static void startGateway() throws Exception {
		// Port 0 makes the system pick a free port, and the socket is closed so the gateway can
		// bind it.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		gateway = Gateway.start(port);
		// Registers the one terminal the location test can find: tel:13300000001 at 30.5, 114.25
		// with accuracy 100. An unregistered address such as tel:13399999999 gets a service error
		// instead.
		Gateway.addTerminal("tel:13300000001", 30.5f, 114.25f, 100);
	}

	@AfterClass
	public static void stopGateway() {
		gateway.stop();
	}

	private static Gateway.Received last() {
		// The gateway's log is shared by all tests, so its last entry is the request just sent
		// only while the tests run one at a time.
		List<Gateway.Received> received = Gateway.received();
		return received.get(received.size() - 1);
	}

	/**
	 * Fills every header field the send tests check; transEndReason is the one the trans-end test
	 * varies.
	 */
	private static MessageHeadReq head(int transEndReason) {
		MessageHeadReq head = new MessageHeadReq();
		head.setSpId("sp001");
		// In the received header map, the keys are SAN, OA and FA in capitals, transEnd for
		// transEndReason and multicastMessaging for multicastMessage, as sendsSms checks.
		head.setSan("10661234");
		head.setOa("tel:13300000000");
		head.setFa("tel:13300000009");
		head.setTransEndReason(transEndReason);
		head.setMulticastMessage(Boolean.TRUE);
		return head;
	}

	@Test
	public void sendsSms() throws Exception {
		SmsSendReq req = new SmsSendReq();
		// targetURL is the gateway service address, not a field of the SMS itself.
		req.setTargetURL(gateway.url("SendSmsService"));
		req.setMessageHeadReq(head(0));
		req.setAddresses(new String[] { "tel:13300000001", "tel:13300000002" });
		req.setMessage("hello");
		req.setSenderName("sender");
		SimpleRef ref = new SimpleRef();
		ref.setEndPoint("http://localhost/receipts");
		ref.setInterfaceName("SmsNotification");
		ref.setCorrelator("c1");
		req.setReceiptRequest(ref);
		ChargingInfo charging = new ChargingInfo();
		charging.setDescription("fee");
		charging.setCode("A1");
		// Currency is left unset; only description and amount are checked.
		charging.setAmountNumber(new BigDecimal("1.5"));
		req.setCharginInfo(charging);

		// A new sender is built for each send here and in the other tests.
		SmsSendRsp rsp = SmsMessageSenderBuilder.build().sendSms(req);

		Gateway.Received received = last();
		// The gateway numbers its answers by how many requests it has logged, so the fifth request
		// gets back req5.
		assertEquals("req" + Gateway.received().size(), rsp.getRequestIdentifier());
		assertEquals(Boolean.TRUE, rsp.getSucceed());
		SendSms sms = (SendSms) received.request;
		assertEquals(Arrays.asList(new URI("tel:13300000001"), new URI("tel:13300000002")),
				Arrays.asList(sms.getAddresses()));
		assertEquals("hello", sms.getMessage());
		assertEquals("sender", sms.getSenderName());
		assertEquals("c1", sms.getReceiptRequest().getCorrelator());
		assertEquals("http://localhost/receipts", sms.getReceiptRequest().getEndpoint().toString());
		assertEquals("fee", sms.getCharging().getDescription());
		assertEquals(new BigDecimal("1.5"), sms.getCharging().getAmount());
		Map<String, String> header = received.header;
		assertEquals("sp001", header.get("spId"));
		assertEquals("10661234", header.get("SAN"));
		assertEquals("tel:13300000000", header.get("OA"));
		assertEquals("tel:13300000009", header.get("FA"));
		// transEndReason 0 goes out as the text 0, and Boolean.TRUE as true.
		assertEquals("0", header.get("transEnd"));
		assertEquals("true", header.get("multicastMessaging"));
	}

	@Test
	public void mapsTransEndReasons() throws Exception {
		// Paired by index: 0, -1, 1 and 2 are sent as their decimal text, while 5 leaves transEnd
		// out of the header, so the map yields null.
		int[] reasons = { 0, -1, 1, 2, 5 };
		String[] sent = { "0", "-1", "1", "2", null };
		for (int i = 0; i < reasons.length; i++) {
			SmsSendReq req = new SmsSendReq();
			req.setTargetURL(gateway.url("SendSmsService"));
			req.setMessageHeadReq(head(reasons[i]));
			req.setAddresses(new String[] { "tel:13300000001" });
			req.setMessage("m");
			// Sent with no receipt target, charging or sender name, and it still goes through.
			SmsMessageSenderBuilder.build().sendSms(req);
			assertEquals(sent[i], last().header.get("transEnd"));
		}
	}

	@Test
	public void sendsMmsWithAttachments() throws Exception {
		MmsSendReq req = new MmsSendReq();
		req.setTargetURL(gateway.url("SendMessageService"));
		req.setAddresses(new String[] { "tel:13300000001" });
		req.setSubject("photo");
		// Priority 3 is mapped to MessagePriority.High, which is asserted below.
		req.setPriority(3);
		Attachment text = new Attachment();
		text.setName("text.txt");
		text.setContentType("text/plain");
		text.setData("hello".getBytes("UTF-8"));
		Attachment image = new Attachment();
		image.setName("image.gif");
		image.setContentType("image/gif");
		// A small binary payload with a zero byte in it, to check that the bytes arrive unchanged.
		image.setData(new byte[] { 71, 73, 70, 56, 0, 1, 2 });
		req.setAttachments(Arrays.asList(text, image));

		MmsSendRsp rsp = MmsMessageSenderBuilder.build().sendMessage(req);

		Gateway.Received received = last();
		assertEquals("req" + Gateway.received().size(), rsp.getRequestIdentifier());
		cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.send.v2_2.local.SendMessage mms =
				(cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.send.v2_2.local.SendMessage) received.request;
		assertEquals("photo", mms.getSubject());
		assertEquals(MessagePriority.High, mms.getPriority());
		// The part names must keep the list order, text.txt then image.gif, so the recorded map
		// has to keep insertion order.
		assertEquals(Arrays.asList("text.txt", "image.gif"), Arrays.asList(received.attachments.keySet().toArray()));
		assertAttachment(text, received.attachments.get("text.txt"));
		assertAttachment(image, received.attachments.get("image.gif"));
	}

	/**
	 * Reads the whole part through the DataHandler and compares the content type and every byte.
	 */
	private static void assertAttachment(Attachment expected, DataHandler received) throws Exception {
		assertEquals(expected.getContentType(), received.getContentType());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		received.writeTo(bytes);
		assertArrayEquals(expected.getData(), bytes.toByteArray());
	}

	@Test
	public void sendsWapPush() throws Exception {
		WapSendReq req = new WapSendReq();
		req.setTargetURL(gateway.url("WapSendMessageService"));
		req.setAddresses(new String[] { "tel:13300000001" });
		req.setSubject("news");
		req.setPushURL("http://wap.example.com/news");
		// Priority 1 is mapped to Low in the WAP priority enum.
		req.setPriority(1);

		WapSendRsp rsp = WapMessageSenderBuilder.build().sendMessage(req);

		// Same numbering rule as in sendsSms: req followed by the gateway's count of requests so
		// far.
		assertEquals("req" + Gateway.received().size(), rsp.getRequestIdentifier());
		SendMessage wap = (SendMessage) last().request;
		// pushURL becomes the message's targetURL.
		assertEquals("http://wap.example.com/news", wap.getTargetURL().toString());
		assertEquals(cn.com.chinatelecom.www.schema.ctcc.wap_push.v1_0.MessagePriority.Low, wap.getPriority());
		assertEquals("news", wap.getSubject());
	}

	@Test
	public void locatesTerminalOrReportsServiceError() throws Exception {
		LcsGetLocationReq req = new LcsGetLocationReq();
		req.setTargetURL(gateway.url("TerminalLocationService"));
		req.setAddress("tel:13300000001");
		LcsGetLocationRsp rsp = LcsMessageSenderBuilder.build().getLocation(req);
		// A zero delta is enough because 30.5 and 114.25 are exact in binary floating point.
		assertEquals(30.5f, rsp.getLatitude(), 0f);
		assertEquals(114.25f, rsp.getLongitude(), 0f);
		assertEquals(100, rsp.getAccuracy());
		assertEquals(Boolean.TRUE, rsp.getSucceed());
		assertNull(rsp.getServiceError());

		req.setAddress("tel:13399999999");
		rsp = LcsMessageSenderBuilder.build().getLocation(req);
		// On a gateway fault, succeed stays null rather than becoming FALSE, and serviceError
		// carries the fault's id, text and variables.
		assertNull(rsp.getSucceed());
		assertEquals("SVC0002", rsp.getServiceError().getMessageId());
		assertTrue(rsp.getServiceError().getText().length() > 0);
		assertArrayEquals(new String[] { "tel:13399999999" }, rsp.getServiceError().getVariables());
	}

	@Test
	public void rejectsNullRequestAndMalformedAddresses() throws Exception {
		try {
			// A null request is refused with a MessageException.
			SmsMessageSenderBuilder.build().sendSms(null);
			fail();
		} catch (MessageException e) {
			// expected
		}
		SmsSendReq req = new SmsSendReq();
		req.setTargetURL(gateway.url("SendSmsService"));
		req.setMessage("m");
		// An address that is not a URI fails with URI.MalformedURIException, which reaches the
		// caller unwrapped.
		req.setAddresses(new String[] { "not an address" });
		try {
			SmsMessageSenderBuilder.build().sendSms(req);
			fail();
		} catch (URI.MalformedURIException e) {
			// expected
		}
		// The addresses are made valid first so only the bad FA can make this call fail.
		req.setAddresses(new String[] { "tel:13300000001" });
		MessageHeadReq head = head(0);
		head.setFa("bad fa");
		req.setMessageHeadReq(head);
		try {
			SmsMessageSenderBuilder.build().sendSms(req);
			fail();
		} catch (MessageException e) {
			// The header error is wrapped twice: a MessageException sits inside another exception,
			// which sits inside the thrown MessageException.
			assertTrue(e.getCause().getCause() instanceof MessageException);
		}
	}
}
