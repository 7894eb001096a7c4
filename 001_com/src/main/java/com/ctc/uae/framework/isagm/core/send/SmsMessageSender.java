/*
 * Declares the SMS send operation: an SmsSendReq goes in, and an SmsSendRsp carrying the service's
 * request identifier comes out.
 */
package com.ctc.uae.framework.isagm.core.send;

import com.ctc.uae.framework.isagm.core.MessageException;
import com.ctc.uae.framework.isagm.req.SmsSendReq;
import com.ctc.uae.framework.isagm.rsp.SmsSendRsp;

import java.rmi.RemoteException;

import org.apache.axis2.databinding.types.URI;

public interface SmsMessageSender {
	public SmsSendRsp sendSms(SmsSendReq smsSendReq) throws URI.MalformedURIException, MessageException, RemoteException, Exception;
}
