/*
 * Runs the notification services in an embedded Axis host and acts as the gateway, calling them
 * through generated client stubs. Before each test the recording receiver class is registered with
 * ReceiverClassSetter and the shared RECEIVED list is cleared; after each test the class is unset.
 * Every call carries a notify SOAP header added by withHeader. The checks read RECEIVED to confirm
 * the notification reached the receiver as the matching Req bean, with body fields as strings and
 * the header copied into NotifyMessageHeadReq. Two cases check that the service still answers when
 * nothing is passed on: an inbound MMS, and a call with no receiver class.
 */
package com.ctc.uae.framework.isagm.core.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.notification.v2_2.local.NotifyMessageReception;
import cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.notification.v2_2.local.NotifyMessageReceptionE;
import cn.com.chinatelecom.www.schema.ctcc.sms.notification.v2_1.local.NotifySmsDeliveryReceipt;
import cn.com.chinatelecom.www.schema.ctcc.sms.notification.v2_1.local.NotifySmsDeliveryReceiptE;
import cn.com.chinatelecom.www.schema.ctcc.sms.notification.v2_1.local.NotifySmsReception;
import cn.com.chinatelecom.www.schema.ctcc.sms.notification.v2_1.local.NotifySmsReceptionE;
import cn.com.chinatelecom.www.schema.ctcc.sms.v2_1.SmsMessage;
import cn.com.ctcc.sms.notify.SmsNotificationServiceStub;

import com.ctc.uae.framework.isagm.req.MmsNotifyMessageDeliveryReceiptReq;
import com.ctc.uae.framework.isagm.req.NotifyMessageHeadReq;
import com.ctc.uae.framework.isagm.req.NotifyMessageReq;
import com.ctc.uae.framework.isagm.req.SmsNotifyDeliveryReceiptReq;
import com.ctc.uae.framework.isagm.req.SmsNotifySmsReceptionReq;
import com.ctc.uae.framework.isagm.req.WapNotifyMessageDeliveryReceiptReq;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMNamespace;
import org.apache.axis2.client.Stub;
import org.apache.axis2.databinding.types.URI;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.AxisHost;

public class MessageReceiverTest {

	/** What the receivers hand on, in order. */
	static final List<NotifyMessageReq> RECEIVED = new ArrayList<NotifyMessageReq>();

	/**
	 * The test passes on only the class, never an instance, so every method records into the
	 * static RECEIVED list, where the test can read it.
	 */
	public static class RecordingReceiver implements MessageReceiver {
		/**
		 * Two overloads share this name; the parameter type decides whether an MMS or a WAP
		 * receipt lands here.
		 */
		public void receiveNotifyMessageDeliveryReceipt(MmsNotifyMessageDeliveryReceiptReq req) {
			RECEIVED.add(req);
		}

		public void receiveNotifyMessageDeliveryReceipt(WapNotifyMessageDeliveryReceiptReq req) {
			RECEIVED.add(req);
		}

		public void receiveNotifySmsDeliveryReceipt(SmsNotifyDeliveryReceiptReq req) {
			RECEIVED.add(req);
		}

		public void receiveNotifySmsReception(SmsNotifySmsReceptionReq req) {
			RECEIVED.add(req);
		}
	}

	/**
	 * Shared by all tests; it is started once before them and stopped once after them.
	 */
	private static AxisHost host;

	@BeforeClass
	public static void startReceivers() throws Exception {
		// Port 0 makes the system pick a free port, and the socket is closed at once so the host
		// can bind that port itself.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		// The host deploys the notification services listed in META-INF/services.xml; the tests
		// reach them by the names SmsNotificationService, MmsNotificationService and
		// WapNotificationService.
		host = new AxisHost(port).deploy("META-INF/services.xml").start();
	}

	@AfterClass
	public static void stopReceivers() {
		host.stop();
	}

	@Before
	public void setReceiver() {
		// Cleared first so that RECEIVED.get(0) in each test is that test's own notification,
		// since the list is static and shared.
		RECEIVED.clear();
		ReceiverClassSetter.setReceiverClass(RecordingReceiver.class);
	}

	@After
	public void unsetReceiver() {
		// Unset after each test so a later test does not inherit the recording receiver.
		ReceiverClassSetter.setReceiverClass(null);
	}

	/** Adds the gateway's notify header to the stub's requests. */
	private static <T extends Stub> T withHeader(T stub) {
		// Generic over Stub so the SMS, MMS and WAP stubs can be passed in and come back with
		// their own type.
		OMFactory factory = OMAbstractFactory.getOMFactory();
		// The header and its children share the common v2_1 namespace, and the children's local
		// names are what fill NotifyMessageHeadReq, with OA in capitals.
		OMNamespace ns = factory.createOMNamespace("http://www.chinatelecom.com.cn/schema/ctcc/common/v2_1", "c");
		OMElement header = factory.createOMElement("NotifySOAPHeader", ns);
		// Only four fields are sent, so spRevpassword, spId, serviceId and FA are never checked.
		String[][] fields = { { "spRevId", "sp001" }, { "linkId", "link1" }, { "OA", "tel:13300000001" },
				{ "traceUniqueID", "trace1" } };
		for (String[] field : fields) {
			factory.createOMElement(field[0], ns, header).setText(field[1]);
		}
		// The header is added to the stub's ServiceClient, so every later call through this same
		// stub carries it too.
		stub._getServiceClient().addHeader(header);
		return stub;
	}

	private static void assertHeader(NotifyMessageReq req) {
		// Compares against the values withHeader sends, so the two must change together.
		NotifyMessageHeadReq head = req.getNotifyMessageHeadReq();
		assertEquals("sp001", head.getSpRevId());
		assertEquals("link1", head.getLinkId());
		assertEquals("tel:13300000001", head.getOA());
		assertEquals("trace1", head.getTraceUniqueID());
	}

	@Test
	public void receivesSmsDeliveryReceipt() throws Exception {
		// Fully qualified because the SMS, MMS and WAP schemas each define their own
		// DeliveryInformation and DeliveryStatus.
		cn.com.chinatelecom.www.schema.ctcc.sms.v2_1.DeliveryInformation info =
				new cn.com.chinatelecom.www.schema.ctcc.sms.v2_1.DeliveryInformation();
		info.setAddress(new URI("tel:13300000001"));
		// Sent as an enum constant; the receiver gets its name as a string, which is checked
		// below.
		info.setDeliveryStatus(cn.com.chinatelecom.www.schema.ctcc.sms.v2_1.DeliveryStatus.DeliveredToTerminal);
		NotifySmsDeliveryReceipt receipt = new NotifySmsDeliveryReceipt();
		receipt.setCorrelator("c1");
		receipt.setDeliveryStatus(info);
		NotifySmsDeliveryReceiptE receiptE = new NotifySmsDeliveryReceiptE();
		receiptE.setNotifySmsDeliveryReceipt(receipt);

		// The test reads RECEIVED right after this call returns, so it relies on the receiver
		// having run before the response came back.
		assertNotNull(withHeader(new SmsNotificationServiceStub(host.url("SmsNotificationService")))
				.notifySmsDeliveryReceipt(receiptE).getNotifySmsDeliveryReceiptResponse());

		SmsNotifyDeliveryReceiptReq req = (SmsNotifyDeliveryReceiptReq) RECEIVED.get(0);
		assertEquals("c1", req.getCorrelator());
		// The URI address arrives as its string form.
		assertEquals("tel:13300000001", req.getAddress());
		assertEquals("DeliveredToTerminal", req.getStatus());
		assertHeader(req);
	}

	@Test
	public void receivesSms() throws Exception {
		SmsMessage message = new SmsMessage();
		message.setMessage("hi");
		message.setSenderAddress(new URI("tel:13300000002"));
		message.setSmsServiceActivationNumber(new URI("tel:10661234"));
		NotifySmsReception reception = new NotifySmsReception();
		reception.setRegistrationIdentifier("r1");
		reception.setMessage(message);
		NotifySmsReceptionE receptionE = new NotifySmsReceptionE();
		receptionE.setNotifySmsReception(reception);

		// The response is ignored here; only what reaches the receiver is checked.
		withHeader(new SmsNotificationServiceStub(host.url("SmsNotificationService"))).notifySmsReception(receptionE);

		SmsNotifySmsReceptionReq req = (SmsNotifySmsReceptionReq) RECEIVED.get(0);
		assertEquals("r1", req.getRegistrationIdentifier());
		assertEquals("hi", req.getMessage());
		assertEquals("tel:13300000002", req.getSenderAddress());
		assertEquals("tel:10661234", req.getSmsServiceActivationNumber());
		assertHeader(req);
	}

	@Test
	public void receivesMmsDeliveryReceiptAndAcknowledgesInboundMms() throws Exception {
		cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.v2_2.DeliveryInformation info =
				new cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.v2_2.DeliveryInformation();
		info.setAddress(new URI("tel:13300000001"));
		info.setDeliveryStatus(cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.v2_2.DeliveryStatus.DeliveryImpossible);
		cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.notification.v2_2.local.NotifyMessageDeliveryReceipt receipt =
				new cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.notification.v2_2.local.NotifyMessageDeliveryReceipt();
		receipt.setCorrelator("m1");
		receipt.setDeliveryStatus(info);
		cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.notification.v2_2.local.NotifyMessageDeliveryReceiptE receiptE =
				new cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.notification.v2_2.local.NotifyMessageDeliveryReceiptE();
		receiptE.setNotifyMessageDeliveryReceipt(receipt);
		// One stub, with its header, serves both calls below.
		cn.com.ctcc.mms.notify.MessageNotificationServiceStub stub =
				withHeader(new cn.com.ctcc.mms.notify.MessageNotificationServiceStub(host.url("MmsNotificationService")));

		stub.notifyMessageDeliveryReceipt(receiptE);

		MmsNotifyMessageDeliveryReceiptReq req = (MmsNotifyMessageDeliveryReceiptReq) RECEIVED.get(0);
		assertEquals("m1", req.getCorrelator());
		assertEquals("tel:13300000001", req.getAddress());
		assertEquals("DeliveryImpossible", req.getDeliveryStatus());
		assertHeader(req);

		// Only the registration identifier is set; the inbound MMS is answered but not handed to
		// any receiver method, so RECEIVED still holds just the receipt.
		NotifyMessageReception reception = new NotifyMessageReception();
		reception.setRegistrationIdentifier("r1");
		NotifyMessageReceptionE receptionE = new NotifyMessageReceptionE();
		receptionE.setNotifyMessageReception(reception);
		assertNotNull(stub.notifyMessageReception(receptionE).getNotifyMessageReceptionResponse());
		assertEquals(1, RECEIVED.size());
	}

	/**
	 * Built fresh on each call because two tests send it.
	 */
	private static cn.com.chinatelecom.www.schema.ctcc.wap_push.notification.v1_0.local.NotifyMessageDeliveryReceiptE wapReceipt()
			throws Exception {
		cn.com.chinatelecom.www.schema.ctcc.wap_push.v1_0.DeliveryInformation info =
				new cn.com.chinatelecom.www.schema.ctcc.wap_push.v1_0.DeliveryInformation();
		info.setAddress(new URI("tel:13300000001"));
		// The WAP DeliveryInformation names this field status, yet the receiver bean exposes it as
		// deliveryStatus.
		info.setStatus(cn.com.chinatelecom.www.schema.ctcc.wap_push.v1_0.DeliveryStatus.DeliveredToNetwork);
		cn.com.chinatelecom.www.schema.ctcc.wap_push.notification.v1_0.local.NotifyMessageDeliveryReceipt receipt =
				new cn.com.chinatelecom.www.schema.ctcc.wap_push.notification.v1_0.local.NotifyMessageDeliveryReceipt();
		receipt.setCorrelator("w1");
		receipt.setDeliveryStatus(info);
		cn.com.chinatelecom.www.schema.ctcc.wap_push.notification.v1_0.local.NotifyMessageDeliveryReceiptE receiptE =
				new cn.com.chinatelecom.www.schema.ctcc.wap_push.notification.v1_0.local.NotifyMessageDeliveryReceiptE();
		receiptE.setNotifyMessageDeliveryReceipt(receipt);
		return receiptE;
	}

	@Test
	public void receivesWapPushDeliveryReceipt() throws Exception {
		// The WAP stub has the same class name as the MMS one, but it comes from the wap.notify
		// package and targets WapNotificationService.
		withHeader(new cn.com.ctcc.wap.notify.MessageNotificationServiceStub(host.url("WapNotificationService")))
				.notifyMessageDeliveryReceipt(wapReceipt());

		WapNotifyMessageDeliveryReceiptReq req = (WapNotifyMessageDeliveryReceiptReq) RECEIVED.get(0);
		assertEquals("w1", req.getCorrelator());
		assertEquals("tel:13300000001", req.getAddress());
		assertEquals("DeliveredToNetwork", req.getDeliveryStatus());
		assertHeader(req);
	}

	@Test
	public void acknowledgesWithoutReceiverClass() throws Exception {
		// Clears the class set by @Before; the @After step clearing it again has no further
		// effect.
		ReceiverClassSetter.setReceiverClass(null);
		// Sent without withHeader: with no receiver class the service must still answer, and
		// nothing is recorded.
		assertNotNull(new cn.com.ctcc.wap.notify.MessageNotificationServiceStub(host.url("WapNotificationService"))
				.notifyMessageDeliveryReceipt(wapReceipt()).getNotifyMessageDeliveryReceiptResponse());
		assertTrue(RECEIVED.isEmpty());
	}
}
