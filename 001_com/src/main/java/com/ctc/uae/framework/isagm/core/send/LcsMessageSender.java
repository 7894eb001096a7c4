/*
 * Declares the terminal-location lookup: an LcsGetLocationReq goes in, and an LcsGetLocationRsp
 * holding the returned location properties comes out.
 */
package com.ctc.uae.framework.isagm.core.send;

import com.ctc.uae.framework.isagm.core.MessageException;
import com.ctc.uae.framework.isagm.req.LcsGetLocationReq;
import com.ctc.uae.framework.isagm.rsp.LcsGetLocationRsp;

import java.rmi.RemoteException;

import org.apache.axis2.databinding.types.URI;

public interface LcsMessageSender {
	public LcsGetLocationRsp getLocation(LcsGetLocationReq lcsGetLocationReq) throws URI.MalformedURIException, MessageException, RemoteException, Exception;
}
