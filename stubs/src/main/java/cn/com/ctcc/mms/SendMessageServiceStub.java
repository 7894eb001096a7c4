/*
 * Stand-in for the gateway's MMS send client stub, written by hand because a generated stub has no
 * get_messageContext(): it keeps one MessageContext, which the caller may fill with attachments,
 * and sends the request in it (SOAP with Attachments when it holds any).
 */
package cn.com.ctcc.mms;

import cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.send.v2_2.local.SendMessageE;
import cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.send.v2_2.local.SendMessageResponseE;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.SOAPFactory;
import org.apache.axis2.AxisFault;
import org.apache.axis2.Constants;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.OperationClient;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.client.Stub;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.description.AxisService;
import org.apache.axis2.description.OutInAxisOperation;
import org.apache.axis2.wsdl.WSDLConstants;

public class SendMessageServiceStub extends Stub {

	private static final QName OPERATION = new QName(
			"http://www.chinatelecom.com.cn/wsdl/ctcc/multimedia_messaging/send/v2_2/local/service", "sendMessage");

	private static int counter;

	/**
	 * One context is held for the stub's lifetime and used by every sendMessage call, whereas an
	 * Axis2-generated stub creates a new MessageContext inside each operation call.
	 */
	private final MessageContext messageContext = new MessageContext();

	public SendMessageServiceStub() throws AxisFault {
		this("http://localhost:8080/axis2/services/SendMessageService");
	}

	public SendMessageServiceStub(String targetEndpoint) throws AxisFault {
		synchronized (SendMessageServiceStub.class) {
			_service = new AxisService("SendMessageService" + (++counter));
		}
		OutInAxisOperation operation = new OutInAxisOperation();
		operation.setName(OPERATION);
		_service.addOperation(operation);
		_serviceClient = new ServiceClient(null, _service);
		_serviceClient.getOptions().setTo(new EndpointReference(targetEndpoint));
	}

	/** The context the request is sent in; attachments set on it go with the request. */
	public MessageContext get_messageContext() {
		return messageContext;
	}

	public SendMessageResponseE sendMessage(SendMessageE sendMessage) throws RemoteException {
		try {
			OperationClient client = _serviceClient.createClient(OPERATION);
			client.getOptions().setAction("urn:sendMessage");
			client.getOptions().setExceptionToBeThrownOnSOAPFault(true);
			if (messageContext.getAttachmentMap().getContentIDSet().size() > 0) {
				client.getOptions().setProperty(Constants.Configuration.ENABLE_SWA, Constants.VALUE_TRUE);
			}
			SOAPFactory factory = OMAbstractFactory.getSOAP11Factory();
			SOAPEnvelope envelope = factory.getDefaultEnvelope();
			envelope.getBody().addChild(sendMessage.getOMElement(SendMessageE.MY_QNAME, factory));
			_serviceClient.addHeadersToEnvelope(envelope);
			messageContext.setEnvelope(envelope);
			client.addMessageContext(messageContext);
			client.execute(true);
			MessageContext response = client.getMessageContext(WSDLConstants.MESSAGE_LABEL_IN_VALUE);
			return SendMessageResponseE.Factory.parse(response.getEnvelope().getBody().getFirstElement()
					.getXMLStreamReaderWithoutCaching());
		} catch (AxisFault e) {
			throw e;
		} catch (Exception e) {
			throw AxisFault.makeFault(e);
		} finally {
			_serviceClient.cleanupTransport();
		}
	}
}
