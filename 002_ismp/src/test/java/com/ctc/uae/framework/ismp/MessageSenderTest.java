/*
 * Exercises MessageSender and HttpSender against an OperationServer built over a temporary folder
 * for each test; the server is expected to answer queries from the XML order files in that folder.
 * A query test first writes an order file with order, then sends a QueryOperReq through query,
 * whose visitor turns the parsed response into the result. ReturningVisitor hands the response
 * back unchanged so its fields can be asserted. The tests cover parsing, dispatch of each operType
 * to its response class, replies, rejected and failing requests, visitor exceptions passed on, and
 * closing the connection after a send.
 */
package com.ctc.uae.framework.ismp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ctc.uae.framework.isagm.aop.ProxyFactory;
import com.ctc.uae.framework.ismp.aop.MethodInvocationHandler;
import com.ctc.uae.framework.ismp.bean.MemberAttribute;
import com.ctc.uae.framework.ismp.bean.MemberInfo;
import com.ctc.uae.framework.ismp.bean.ProductAttribute;
import com.ctc.uae.framework.ismp.bean.ProductInfo;
import com.ctc.uae.framework.ismp.bean.UserAccountInfo;
import com.ctc.uae.framework.ismp.req.QueryOperReq;
import com.ctc.uae.framework.ismp.req.ReplyOperReq;
import com.ctc.uae.framework.ismp.rsp.AddMemberRsp;
import com.ctc.uae.framework.ismp.rsp.AuthorizeRsp;
import com.ctc.uae.framework.ismp.rsp.CancelProdRsp;
import com.ctc.uae.framework.ismp.rsp.ModifyProdAttributeRsp;
import com.ctc.uae.framework.ismp.rsp.ModifyProdStateRsp;
import com.ctc.uae.framework.ismp.rsp.MoveProdRsp;
import com.ctc.uae.framework.ismp.rsp.NewProdRsp;
import com.ctc.uae.framework.ismp.rsp.QueryOperRsp;
import com.ctc.uae.framework.ismp.rsp.RemoveMemberRsp;
import com.ctc.uae.framework.ismp.rsp.ReplyOperRsp;
import com.ctc.uae.framework.ismp.rsp.RevokeAuthorizeRsp;
import com.ctc.uae.framework.ismp.visit.ElementVisitor;
import com.ctc.uae.framework.ismp.visit.Visitor;
import com.ctc.uae.framework.ismp.visit.impl.ElementVisitorImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import org.apache.commons.httpclient.HttpException;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.ismp.OperationServer;

public class MessageSenderTest {

	/** Hands each response back, so that sendQuery returns it. */
	public static class ReturningVisitor implements Visitor {
		/**
		 * Tests override single methods of this class, as passesOnTheVisitorsOwnException does, to
		 * change what one operation type yields.
		 */
		public Object visitNewProdRsp(NewProdRsp rsp) { return rsp; }
		public Object visitAddMemberRsp(AddMemberRsp rsp) { return rsp; }
		public Object visitAuthorizeRsp(AuthorizeRsp rsp) { return rsp; }
		public Object visitCancelProdRsp(CancelProdRsp rsp) { return rsp; }
		public Object visitModifyProdAttributeRsp(ModifyProdAttributeRsp rsp) { return rsp; }
		public Object visitModifyProdStateRsp(ModifyProdStateRsp rsp) { return rsp; }
		public Object visitMoveProdRsp(MoveProdRsp rsp) { return rsp; }
		public Object visitRemoveMemberRsp(RemoveMemberRsp rsp) { return rsp; }
		public Object visitRevokeAuthorizeRsp(RevokeAuthorizeRsp rsp) { return rsp; }
	}

	/**
	 * Each test gets a fresh folder, so the order files written by one test are never seen by
	 * another.
	 */
	@Rule
	public TemporaryFolder orders = new TemporaryFolder();

	private OperationServer server;

	@Before
	public void start() throws Exception {
		// The server is built anew before every test and stopped after it, and server.url() gives
		// the address that requests target.
		server = new OperationServer(0, orders.getRoot());
	}

	@After
	public void stop() {
		server.stop();
	}

	private void order(String operId, String operType, String sections) throws Exception {
		// The file is named after the operId under which the tests later query it. A query for an
		// operId with no file is expected to fail with 404.
		FileOutputStream out = new FileOutputStream(new File(orders.getRoot(), operId + ".xml"));
		// The body is encoded as UTF-8 to match the XML declaration. sections is appended raw
		// after operPublicInfo, so it must be well-formed markup or empty.
		out.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<operation>\n<operPublicInfo><operId>" + operId
				+ "</operId><operType>" + operType + "</operType></operPublicInfo>" + sections + "</operation>")
				.getBytes("UTF-8"));
		out.close();
	}

	private Object query(String operId) throws Exception {
		return query(operId, new ReturningVisitor());
	}

	private Object query(String operId, Visitor visitor) throws Exception {
		QueryOperReq req = new QueryOperReq();
		req.setTargetURL(server.url());
		req.setOperId(operId);
		req.setAppSystemId("app001");
		req.setTimeStamp("20261217102030");
		// Only the URL, operId, app system id and timestamp are filled in, and whatever the
		// visitor returns for the parsed response is what this method returns.
		return new MessageSender().sendQuery(req, visitor);
	}

	@Test
	public void queriesNewProduct() throws Exception {
		// The third productAttribute has no id attribute.
		order("op1", "NewProd", "<bnetAccountInfo><bnetId>b1</bnetId></bnetAccountInfo>"
				+ "<productInfo><productId>p1</productId><userId>u1</userId>"
				+ "<productAttribute id=\"speed\"><value>10M</value></productAttribute>"
				+ "<productAttribute id=\"ip\"><value>fixed</value></productAttribute>"
				+ "<productAttribute><value>no id</value></productAttribute></productInfo>");

		NewProdRsp rsp = (NewProdRsp) query("op1");

		assertEquals("op1", rsp.getOperPublicInfo().getOperId());
		assertEquals("NewProd", rsp.getOperPublicInfo().getOperType());
		// xmlText holds the raw answer, so the section's original markup can be found in it.
		assertTrue(rsp.getOperPublicInfo().getXmlText().contains("<bnetId>b1</bnetId>"));
		assertEquals("b1", rsp.getBnetAccountInfo().getBnetId());
		ProductInfo product = rsp.getProductInfo();
		assertEquals("p1", product.getProductId());
		assertEquals("u1", product.getUserId());
		List attributes = product.getProductAttributes();
		// The count is two, not three: the attribute without an id is expected to be left out, and
		// the others keep document order.
		assertEquals(2, attributes.size());
		assertEquals("speed", ((ProductAttribute) attributes.get(0)).getId());
		assertEquals("10M", ((ProductAttribute) attributes.get(0)).getValue());
		assertEquals("ip", ((ProductAttribute) attributes.get(1)).getId());
		assertEquals("fixed", ((ProductAttribute) attributes.get(1)).getValue());
	}

	@Test
	public void dispatchesEachOperationType() throws Exception {
		String product = "<productInfo><productId>p1</productId><productState>2</productState>"
				+ "<productAttribute id=\"a\"><value>1</value></productAttribute></productInfo>";
		String member = "<memberInfo><memberId>m1</memberId>"
				+ "<memberAttribute id=\"role\"><value>admin</value></memberAttribute></memberInfo>";
		String account = "<userAccountInfo><userId>u1</userId><accountId>acc1</accountId></userAccountInfo>";
		// Each row holds the operType written into the order, the exact response class expected,
		// the section markup, and the name of that section's getter.
		Object[][] cases = { { "CancelProd", CancelProdRsp.class, product, "getProductInfo" },
				{ "ModifyProdAttribute", ModifyProdAttributeRsp.class, product, "getProductInfo" },
				{ "ModifyProdState", ModifyProdStateRsp.class, product, "getProductInfo" },
				{ "MoveProd", MoveProdRsp.class, product, "getProductInfo" },
				{ "AddMember", AddMemberRsp.class, member, "getMemberInfo" },
				{ "RemoveMember", RemoveMemberRsp.class, member, "getMemberInfo" },
				{ "Authorize", AuthorizeRsp.class, account, "getUserAccountInfo" },
				{ "RevokeAuthorize", RevokeAuthorizeRsp.class, account, "getUserAccountInfo" } };
		for (int i = 0; i < cases.length; i++) {
			// Row i uses operId op followed by i, so each row gets its own file in the shared
			// folder.
			order("op" + i, (String) cases[i][0], (String) cases[i][2]);
			QueryOperRsp rsp = (QueryOperRsp) query("op" + i);
			// assertSame on the class demands the exact type, so a dispatch to a sibling or parent
			// response class fails here.
			assertSame(cases[i][1], rsp.getClass());
			assertEquals(cases[i][0], rsp.getOperPublicInfo().getOperType());
			// The getter is looked up by name through reflection, which lets one loop cover all
			// three kinds of section.
			Object section = rsp.getClass().getMethod((String) cases[i][3]).invoke(rsp);
			if (section instanceof ProductInfo) {
				assertEquals("2", ((ProductInfo) section).getProductState());
				assertEquals("a", ((ProductAttribute) ((ProductInfo) section).getProductAttributes().get(0)).getId());
			} else if (section instanceof MemberInfo) {
				assertEquals("m1", ((MemberInfo) section).getMemberId());
				assertEquals("admin", ((MemberAttribute) ((MemberInfo) section).getMemberAttributes().get(0)).getValue());
			} else {
				assertEquals("acc1", ((UserAccountInfo) section).getAccountId());
			}
		}
	}

	@Test
	public void unknownOperationTypeGivesNull() throws Exception {
		order("op1", "Unknown", "");
		// An operType the dispatch does not know yields null rather than an exception.
		assertNull(query("op1"));
	}

	@Test
	public void repliesToOperation() throws Exception {
		ReplyOperReq req = new ReplyOperReq();
		req.setTargetURL(server.url());
		req.setOperId("op7");
		req.setAppSystemId("app001");
		req.setResult("0");
		req.setResultMessage("done");
		req.setTimeStamp("20261217102030");

		// No order file is written for op7, so the reply path is expected to work without one, and
		// the answer echoes the request's operId and result.
		ReplyOperRsp rsp = new MessageSender().sendReply(req);

		assertEquals("op7", rsp.getOperPublicInfo().getOperId());
		assertEquals("0", rsp.getOperPublicInfo().getResult());
		assertTrue(rsp.getOperPublicInfo().getXmlText().contains("<operId>op7</operId>"));
	}

	@Test
	public void rejectsNullRequestsAndUnknownOperation() throws Exception {
		try {
			// A null request is expected to raise IllegalArgumentException, for queries and
			// replies alike.
			new MessageSender().sendQuery(null, new ReturningVisitor());
			fail();
		} catch (IllegalArgumentException e) {
			// expected
		}
		try {
			new MessageSender().sendReply(null);
			fail();
		} catch (IllegalArgumentException e) {
			// expected
		}
		try {
			// With no file written for this operId, the server answers 404, and sendQuery reports
			// it as an HttpException whose message carries the status.
			query("missing");
			fail();
		} catch (HttpException e) {
			assertTrue(e.getMessage().contains("404"));
		}
	}

	@Test
	public void passesOnTheVisitorsOwnException() throws Exception {
		// Empty sections are enough here, because the overriding visitor throws before reading
		// anything.
		order("op1", "NewProd", "");
		try {
			// The visitor's IllegalStateException must reach the caller as is, message intact, and
			// not wrapped by sendQuery.
			query("op1", new ReturningVisitor() {
				public Object visitNewProdRsp(NewProdRsp rsp) {
					throw new IllegalStateException("refused");
				}
			});
			fail();
		} catch (IllegalStateException e) {
			assertEquals("refused", e.getMessage());
		}
		ElementVisitor visitor = new ElementVisitorImpl();
		// Wraps the element visitor in a proxy driven by MethodInvocationHandler. The call below
		// checks that the proxy lets the target's NullPointerException out unwrapped.
		visitor = (ElementVisitor) ProxyFactory.newProxyInstance(visitor, new MethodInvocationHandler(visitor));
		try {
			visitor.visitNewProd(null);
			fail();
		} catch (NullPointerException e) {
			// the element visitor's own exception
		}
	}

	@Test
	public void closesTheConnectionOfEachSend() throws Exception {
		// Port 0 lets the system pick a free port. A backlog of 1 on loopback is enough for the
		// single connection this test makes.
		final ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		final Socket[] accepted = new Socket[1];
		Thread answer = new Thread() {
			public void run() {
				try {
					Socket socket = listener.accept();
					BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
					// Reads header lines until the empty line that ends an HTTP request head.
					while (in.readLine().length() > 0) {
						// the request's head
					}
					// A complete minimal response with Content-Length, so the client can read the
					// two-byte body without waiting for the server to close.
					socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\nok".getBytes("ISO-8859-1"));
					// The socket is kept open so that the test, not this thread, sees what the
					// client does with its end.
					accepted[0] = socket;
				} catch (IOException e) {
					// the assertions below fail
				}
			}
		};
		answer.start();
		try {
			new HttpSender().send("http://localhost:" + listener.getLocalPort() + "/");
			answer.join();
			// read returns -1 only after the client has closed its side. If it never does, the
			// 5000 ms timeout makes read throw instead of blocking forever.
			accepted[0].setSoTimeout(5000);
			assertEquals(-1, accepted[0].getInputStream().read());
		} finally {
			// Closed in finally so the listening port is released even when an assertion fails.
			listener.close();
		}
	}
}
