/*
 * Declares the WAP push send operation: a WapSendReq goes in, and a WapSendRsp carrying the
 * service's request identifier comes out.
 */
package com.ctc.uae.framework.isagm.core.send;

import com.ctc.uae.framework.isagm.core.MessageException;
import com.ctc.uae.framework.isagm.req.WapSendReq;
import com.ctc.uae.framework.isagm.rsp.WapSendRsp;

import java.rmi.RemoteException;

import org.apache.axis2.databinding.types.URI;

public interface WapMessageSender {
	public WapSendRsp sendMessage(WapSendReq wapSendReq) throws URI.MalformedURIException, MessageException, RemoteException, Exception;
}
