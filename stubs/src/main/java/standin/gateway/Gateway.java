/*
 * Stand-in for the telecom messaging gateway: its services answer each send with a new request
 * identifier and keep what they received; location answers from a table of terminals.
 */
package standin.gateway;

import cn.com.chinatelecom.www.schema.ctcc.terminal_location.v2_1.LocationInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.activation.DataHandler;

import org.apache.axiom.attachments.Attachments;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.soap.SOAPHeader;
import org.apache.axis2.context.MessageContext;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import standin.AxisHost;

public final class Gateway {

	private static final Log logger = LogFactory.getLog(Gateway.class);

	/** Where the gateway's services.xml lies on the classpath. */
	public static final String SERVICES_XML = "standin/gateway-services.xml";

	/** One request as the gateway received it. */
	public static final class Received {
		/** the request bean: SendSms, an MMS or WAP Push SendMessage, or GetLocation */
		public final Object request;
		/** the RequestSOAPHeader's fields by element name */
		public final Map<String, String> header = new LinkedHashMap<String, String>();
		/** the SOAP attachments by content ID */
		public final Map<String, DataHandler> attachments = new LinkedHashMap<String, DataHandler>();

		Received(Object request) {
			this.request = request;
		}
	}

	private static final List<Received> RECEIVED = new ArrayList<Received>();

	private static final Map<String, LocationInfo> TERMINALS = new ConcurrentHashMap<String, LocationInfo>();

	private static final AtomicInteger IDS = new AtomicInteger();

	private Gateway() {
	}

	/** Starts an Axis2 server on this localhost port hosting the gateway's services. */
	public static AxisHost start(int port) throws Exception {
		return new AxisHost(port).deploy(SERVICES_XML).start();
	}

	public static synchronized List<Received> received() {
		return new ArrayList<Received>(RECEIVED);
	}

	public static void addTerminal(String address, float latitude, float longitude, int accuracy) {
		LocationInfo info = new LocationInfo();
		info.setLatitude(latitude);
		info.setLongitude(longitude);
		info.setAccuracy(accuracy);
		TERMINALS.put(address, info);
	}

	static LocationInfo terminal(String address) {
		return TERMINALS.get(address);
	}

	/** Keeps the request with the current message's header and attachments; gives a new identifier. */
	static String record(Object request) {
		Received received = new Received(request);
		MessageContext context = MessageContext.getCurrentMessageContext();
		SOAPHeader header = context.getEnvelope().getHeader();
		if (header != null && header.getFirstElement() != null) {
			for (Iterator it = header.getFirstElement().getChildElements(); it.hasNext();) {
				OMElement field = (OMElement) it.next();
				received.header.put(field.getLocalName(), field.getText());
			}
		}
		Attachments attachments = context.getAttachmentMap();
		if (attachments != null) {
			for (Object id : attachments.getAllContentIDs()) {
				if (!id.equals(attachments.getRootPartContentID())) {
					received.attachments.put((String) id, attachments.getDataHandler((String) id));
				}
			}
		}
		String requestIdentifier = "req" + IDS.incrementAndGet();
		logger.info(requestIdentifier + ": " + request.getClass().getName() + ", header " + received.header
				+ ", attachments " + received.attachments.keySet());
		synchronized (Gateway.class) {
			RECEIVED.add(received);
		}
		return requestIdentifier;
	}
}
