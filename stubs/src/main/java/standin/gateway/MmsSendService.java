/*
 * Stand-in gateway service for MMS send (see Gateway).
 */
package standin.gateway;

import cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.send.v2_2.local.SendMessageE;
import cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.send.v2_2.local.SendMessageResponse;
import cn.com.chinatelecom.www.schema.ctcc.multimedia_messaging.send.v2_2.local.SendMessageResponseE;
import cn.com.ctcc.mms.SendMessageServiceSkeleton;

public class MmsSendService extends SendMessageServiceSkeleton {

	public SendMessageResponseE sendMessage(SendMessageE request) {
		SendMessageResponse response = new SendMessageResponse();
		response.setResult(Gateway.record(request.getSendMessage()));
		SendMessageResponseE responseE = new SendMessageResponseE();
		responseE.setSendMessageResponse(response);
		return responseE;
	}
}
