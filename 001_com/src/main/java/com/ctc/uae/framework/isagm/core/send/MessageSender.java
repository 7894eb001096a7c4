/*
 * Shared plumbing that the SMS, MMS, WAP push and terminal-location senders subclass.
 * handleMessageReq creates the Axis2 stub for a type constant and points it at the request's
 * target URL with the request's timeout. When a header request is present, it also attaches a
 * RequestSOAPHeader. The other helpers use reflection to copy receipt requests, charging
 * information and addresses from any request object onto any generated send body. Subclasses fill
 * the body first, then fetch the stub.
 */
package com.ctc.uae.framework.isagm.core.send;

import cn.com.chinatelecom.www.schema.ctcc.common.v2_1.ChargingInformation;
import cn.com.chinatelecom.www.schema.ctcc.common.v2_1.RequestSOAPHeader;
import cn.com.chinatelecom.www.schema.ctcc.common.v2_1.RequestSOAPHeaderE;
import cn.com.chinatelecom.www.schema.ctcc.common.v2_1.SimpleReference;
import cn.com.ctcc.location.TerminalLocationServiceStub;
import cn.com.ctcc.mms.SendMessageServiceStub;
import cn.com.ctcc.sms.SendSmsServiceStub;

import com.ctc.uae.framework.isagm.bean.ChargingInfo;
import com.ctc.uae.framework.isagm.bean.SimpleRef;
import com.ctc.uae.framework.isagm.core.MessageException;
import com.ctc.uae.framework.isagm.req.MessageReq;
import com.ctc.uae.framework.isagm.visit.MessageHeadVisitor;
import com.ctc.uae.framework.isagm.visit.Visitor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.xml.namespace.QName;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.Stub;
import org.apache.axis2.databinding.ADBException;
import org.apache.axis2.databinding.types.URI;
import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MessageSender {

	private static final Log logger = LogFactory.getLog(MessageSender.class);

	public static final int MESSAGE_SENDER_TYPE_SMS = 1;

	public static final int MESSAGE_SENDER_TYPE_MMS = 2;

	public static final int MESSAGE_SENDER_TYPE_WAP = 3;
	
	public static final int MESSAGE_SENDER_TYPE_LCS = 4;

	/**
	 * Creates a new stub on every call, so headers added for one request are not carried into the
	 * next. A type outside the four constants yields null.
	 */
	private Stub createStub(int type) throws AxisFault {
		Stub stub = null;
		switch (type) {
		case MESSAGE_SENDER_TYPE_SMS:
			stub = new SendSmsServiceStub();
			break;
		case MESSAGE_SENDER_TYPE_MMS:
			stub = new SendMessageServiceStub();
			break;
		case MESSAGE_SENDER_TYPE_WAP:
			stub = new cn.com.ctcc.wap.SendMessageServiceStub();
			break;
		case MESSAGE_SENDER_TYPE_LCS:
			stub = new TerminalLocationServiceStub();
			break;
		default:
			break;
		}
		return stub;
	}
	
	/**
	 * Returns the stub unconfigured when messageReq is null. Reflection failures while building
	 * the header are wrapped in MessageException. AxisFault from stub creation and ADBException
	 * from serialization propagate unchanged.
	 */
	public Stub handleMessageReq(int type, MessageReq messageReq) throws AxisFault, MessageException, ADBException {
		Stub stub = createStub(type);
		try {
			if (messageReq != null) {
				/* 请求地址 */
				EndpointReference targetEPR = new EndpointReference(messageReq
						.getTargetURL());
				/* 设定超时时间 */
				stub._getServiceClient().setTargetEPR(targetEPR);
				stub._getServiceClient().getOptions().setTimeOutInMilliSeconds(
						messageReq.getTimeout());
				/* SOAP HEADER */
				if (messageReq.getMessageHeadReq() != null) {
					RequestSOAPHeaderE requestSOAPHeaderE = new RequestSOAPHeaderE();
					RequestSOAPHeader requestSOAPHeader = new RequestSOAPHeader();
					// BeanUtils copies header-request properties onto the generated header by
					// matching property names.
					BeanUtils.copyProperties(requestSOAPHeader, messageReq
							.getMessageHeadReq());
					Visitor vistor = new MessageHeadVisitor();
					/* 调用head Visitor 实现特殊处理 */
					Method[] method = vistor.getClass()
							.getDeclaredMethods();
					// Every method declared on the visitor is invoked with the generated header
					// and the header request, in the order getDeclaredMethods returns them, which
					// Java does not fix. A declared method with another signature fails with
					// IllegalArgumentException, which is reported as MessageException.
					for (int i = 0; i < method.length; i++) {
						method[i].invoke(vistor, requestSOAPHeader,
								messageReq.getMessageHeadReq());
					}
					requestSOAPHeaderE
							.setRequestSOAPHeader(requestSOAPHeader);
					OMElement omheader = null;
					// The header element is named RequestSOAPHeader, has no namespace, and is
					// built with the SOAP 1.1 factory.
					omheader = requestSOAPHeaderE
							.getRequestSOAPHeader()
							.getOMElement(new QName("RequestSOAPHeader"),
									OMAbstractFactory.getSOAP11Factory());
					stub._getServiceClient().addHeader(omheader);
				}
			}
		} catch (IllegalArgumentException e) {
			throw new MessageException("copy soap header error,", e);
		} catch (IllegalAccessException e) {
			throw new MessageException("copy soap header error,", e);
		} catch (InvocationTargetException e) {
			throw new MessageException("copy soap header error,", e);
		}
		return stub;
	}
	
	/**
	 * Reads getReceiptRequest from the request; if that returns a SimpleRef, an equivalent
	 * SimpleReference is passed to the body's setReceiptRequest. A missing getter or setter makes
	 * getMethod throw, and that is logged and skipped. Only a malformed endpoint URI is rethrown,
	 * which aborts the send. A blank endpoint leaves the endpoint unset, while the correlator and
	 * interface name are still copied.
	 */
	public void handleSimpleReference(Object send, Object messageReq) throws URI.MalformedURIException {
		Method method;
		try {
			method = messageReq.getClass().getMethod("getReceiptRequest", null);
			if(method != null) {
				SimpleRef sref = (SimpleRef) method.invoke(messageReq);
				if(sref != null) {
					SimpleReference spref = new SimpleReference();
					spref.setCorrelator(sref.getCorrelator());
					if(StringUtils.isNotBlank(sref.getEndPoint())) {
						spref.setEndpoint(new URI(sref.getEndPoint()));
					}
					spref.setInterfaceName(sref.getInterfaceName());
					method = send.getClass().getMethod("setReceiptRequest", new Class[] {SimpleReference.class});
					if(method != null) {
						method.invoke(send, new Object[]{spref});
					}
				}
			}
		} catch (URI.MalformedURIException e) {
			throw e;
		} catch(Exception e) {
			logger.error("",e);
		}
	}
	
	/**
	 * Copies the ChargingInfo from getCharginInfo by property name into a ChargingInformation and
	 * sets it via setCharging. A non-null amountNumber overrides any amount BeanUtils copied.
	 * Every exception is logged and swallowed, so the message still goes out, just without
	 * charging.
	 */
	public void handleChargeingfomation(Object send, Object messageReq) {
		Method method;
		try {
			method = messageReq.getClass().getMethod("getCharginInfo", null);
			if(method != null) {
				ChargingInfo chargin = (ChargingInfo) method.invoke(messageReq);
				if(chargin != null) {
					ChargingInformation charginInfo = new ChargingInformation();
					BeanUtils.copyProperties(charginInfo, chargin);
					if(chargin.getAmountNumber() != null) {
						charginInfo.setAmount(chargin.getAmountNumber());
					}
					method = send.getClass().getMethod("setCharging", new Class[] {ChargingInformation.class});
					if(method != null) {
						method.invoke(send, new Object[]{charginInfo});
					}
				}
			}
		} catch(Exception e) {
			logger.error("",e);
		}
	}
	
	/**
	 * A null or empty array sets nothing. Each non-blank entry becomes a URI at the same index and
	 * blank entries stay null: {"tel:1", "", "tel:2"} gives three slots with slot 1 null. A
	 * malformed entry throws before the setter is looked up; reflection errors are only logged.
	 */
	public void handleAddresses(String[] addresses, Object send) throws URI.MalformedURIException {
		if(addresses != null && addresses.length > 0) {
			URI[] addr = new URI[addresses.length];
			for(int i=0; i<addresses.length; i++) {
				if(StringUtils.isNotBlank(addresses[i])) {
					addr[i] = new URI(addresses[i]);
				}
			}
			Method method;
			try {
				method = send.getClass().getMethod("setAddresses", new Class[]{URI[].class});
				method.invoke(send, new Object[] {addr});
			} catch (Exception e) {
				logger.error("",e);
			}
		}
	}
}
