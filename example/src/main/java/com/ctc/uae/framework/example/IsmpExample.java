package com.ctc.uae.framework.example;

import com.ctc.uae.framework.ismp.MessageSender;
import com.ctc.uae.framework.ismp.req.QueryOperReq;
import com.ctc.uae.framework.ismp.req.ReplyOperReq;
import com.ctc.uae.framework.ismp.rsp.AddMemberRsp;
import com.ctc.uae.framework.ismp.rsp.AuthorizeRsp;
import com.ctc.uae.framework.ismp.rsp.CancelProdRsp;
import com.ctc.uae.framework.ismp.rsp.ModifyProdAttributeRsp;
import com.ctc.uae.framework.ismp.rsp.ModifyProdStateRsp;
import com.ctc.uae.framework.ismp.rsp.MoveProdRsp;
import com.ctc.uae.framework.ismp.rsp.NewProdRsp;
import com.ctc.uae.framework.ismp.rsp.RemoveMemberRsp;
import com.ctc.uae.framework.ismp.rsp.RevokeAuthorizeRsp;
import com.ctc.uae.framework.ismp.visit.Visitor;

import java.io.File;

import standin.ismp.OperationServer;

/**
 * Starts the stand-in operations-support server on the example's order documents, queries order
 * op1001 with a visitor that prints what it gets, then replies to it and prints the answer.
 */
public class IsmpExample {

	public static class PrintingVisitor implements Visitor {
		/**
		 * Prints the response and returns the operation label as the visitor's result, for example
		 * 'new product' when the query yields a NewProdRsp.
		 */
		private Object print(String operation, Object rsp) {
			System.out.println(operation + ": " + rsp);
			return operation;
		}

		public Object visitNewProdRsp(NewProdRsp rsp) { return print("new product", rsp); }
		public Object visitAddMemberRsp(AddMemberRsp rsp) { return print("add member", rsp); }
		public Object visitAuthorizeRsp(AuthorizeRsp rsp) { return print("authorize", rsp); }
		public Object visitCancelProdRsp(CancelProdRsp rsp) { return print("cancel product", rsp); }
		public Object visitModifyProdAttributeRsp(ModifyProdAttributeRsp rsp) { return print("modify product attribute", rsp); }
		public Object visitModifyProdStateRsp(ModifyProdStateRsp rsp) { return print("modify product state", rsp); }
		public Object visitMoveProdRsp(MoveProdRsp rsp) { return print("move product", rsp); }
		public Object visitRemoveMemberRsp(RemoveMemberRsp rsp) { return print("remove member", rsp); }
		public Object visitRevokeAuthorizeRsp(RevokeAuthorizeRsp rsp) { return print("revoke authorize", rsp); }
	}

	public static void main(String[] args) throws Exception {
		// The /orders resource has to be a directory on the file system. Inside a jar, new
		// File(URI) throws IllegalArgumentException, and a missing resource gives a
		// NullPointerException at toURI.
		OperationServer server = new OperationServer(0, new File(IsmpExample.class.getResource("/orders").toURI()));
		try {
			QueryOperReq query = new QueryOperReq();
			query.setTargetURL(server.url());
			query.setOperId("op1001");
			query.setAppSystemId("app001");
			// The reply's timestamp is one second after the query's, in the same 14-digit form.
			query.setTimeStamp("20261217102030");
			System.out.println("visitor returned: " + new MessageSender().sendQuery(query, new PrintingVisitor()));

			ReplyOperReq reply = new ReplyOperReq();
			reply.setTargetURL(server.url());
			reply.setOperId("op1001");
			reply.setAppSystemId("app001");
			// The same operId and appSystemId tie this reply to the queried order op1001.
			reply.setResult("0");
			reply.setResultMessage("done");
			reply.setTimeStamp("20261217102031");
			System.out.println("reply answer: " + new MessageSender().sendReply(reply).getOperPublicInfo());
		} finally {
			// Stopping in finally keeps the server from staying up when the query or the reply
			// throws.
			server.stop();
		}
	}
}
