/*
 * Declares the MMS send operation: an MmsSendReq goes in, and an MmsSendRsp carrying the service's
 * request identifier comes out.
 */
package com.ctc.uae.framework.isagm.core.send;

import com.ctc.uae.framework.isagm.core.MessageException;
import com.ctc.uae.framework.isagm.req.MmsSendReq;
import com.ctc.uae.framework.isagm.rsp.MmsSendRsp;

import java.rmi.RemoteException;

import org.apache.axis2.databinding.types.URI;

public interface MmsMessageSender {
	public MmsSendRsp sendMessage(MmsSendReq mmsSendReq) throws URI.MalformedURIException, MessageException, RemoteException, Exception;
}
