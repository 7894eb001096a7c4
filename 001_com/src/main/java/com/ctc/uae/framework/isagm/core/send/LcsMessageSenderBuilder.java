/*
 * Builds the terminal-location sender. build() returns a private inner implementation wrapped by
 * ProxyFactory with a RequestMethodInvocationHandler, so callers see only the LcsMessageSender
 * interface. getLocation maps the request onto a GetLocation body and gets a configured
 * TerminalLocationServiceStub from the MessageSender base class. It then calls the service and
 * copies the returned LocationInfo into the response bean.
 */
package com.ctc.uae.framework.isagm.core.send;

import cn.com.chinatelecom.www.schema.ctcc.terminal_location.v2_1.LocationInfo;
import cn.com.chinatelecom.www.schema.ctcc.terminal_location.v2_1.local.GetLocation;
import cn.com.chinatelecom.www.schema.ctcc.terminal_location.v2_1.local.GetLocationE;
import cn.com.chinatelecom.www.schema.ctcc.terminal_location.v2_1.local.GetLocationResponseE;
import cn.com.ctcc.location.TerminalLocationServiceStub;

import com.ctc.uae.framework.isagm.aop.ProxyFactory;
import com.ctc.uae.framework.isagm.aop.RequestMethodInvocationHandler;
import com.ctc.uae.framework.isagm.core.MessageException;
import com.ctc.uae.framework.isagm.req.LcsGetLocationReq;
import com.ctc.uae.framework.isagm.rsp.LcsGetLocationRsp;

import java.rmi.RemoteException;

import org.apache.axis2.databinding.types.URI;
import org.apache.commons.beanutils.BeanUtils;

public final class LcsMessageSenderBuilder {

	private LcsMessageSenderBuilder() {
	}
	
	/**
	 * An outer instance is created first because LcsMessageSenderImpl is a non-static inner class
	 * and needs an enclosing instance. Each call yields a new implementation and a new proxy.
	 */
	public static LcsMessageSender build() {
		LcsMessageSenderBuilder builder = new LcsMessageSenderBuilder();
		LcsMessageSender sender = builder.new LcsMessageSenderImpl();
		return (LcsMessageSender) ProxyFactory.newProxyInstance(sender, new RequestMethodInvocationHandler(sender));
	}
	
	private class LcsMessageSenderImpl extends MessageSender implements LcsMessageSender{
		
		public LcsGetLocationRsp getLocation(LcsGetLocationReq lcsGetLocationReq) throws URI.MalformedURIException, MessageException,
				RemoteException, Exception {
			LcsGetLocationRsp rsp = new LcsGetLocationRsp();
			GetLocation getLocation = new GetLocation();
			getLocation.setAcceptableAccuracy(lcsGetLocationReq.getAcceptableAccuracy());
			// The address becomes a URI only when present; a malformed string throws
			// URI.MalformedURIException before any stub is created.
			if(lcsGetLocationReq.getAddress() != null)
			  getLocation.setAddress(new URI(lcsGetLocationReq.getAddress()));
			getLocation.setRequestedAccuracy(lcsGetLocationReq.getRequestedAccuracy());
			TerminalLocationServiceStub stub = (TerminalLocationServiceStub) handleMessageReq(MESSAGE_SENDER_TYPE_LCS, lcsGetLocationReq);
			GetLocationE getLocationE = new GetLocationE();
			getLocationE.setGetLocation(getLocation);
			GetLocationResponseE lcsGetLocationResponseE = stub.getLocation(getLocationE);
			// If the service returns no response or no inner response, the caller gets an empty
			// LcsGetLocationRsp rather than null. Otherwise BeanUtils copies the LocationInfo
			// properties whose names match the response bean's.
			if(lcsGetLocationResponseE != null && lcsGetLocationResponseE.getGetLocationResponse() != null){
				LocationInfo locationInfo = lcsGetLocationResponseE.getGetLocationResponse().getResult();
				BeanUtils.copyProperties(rsp, locationInfo);
			}
			return rsp;
		}
	}
}
