/*
 * Stand-in gateway service for WAP Push send (see Gateway).
 */
package standin.gateway;

import cn.com.chinatelecom.www.schema.ctcc.wap_push.send.v1_0.local.SendMessageE;
import cn.com.chinatelecom.www.schema.ctcc.wap_push.send.v1_0.local.SendMessageResponse;
import cn.com.chinatelecom.www.schema.ctcc.wap_push.send.v1_0.local.SendMessageResponseE;
import cn.com.ctcc.wap.SendMessageServiceSkeleton;

public class WapSendService extends SendMessageServiceSkeleton {

	public SendMessageResponseE sendMessage(SendMessageE request) {
		SendMessageResponse response = new SendMessageResponse();
		response.setRequestIdentifier(Gateway.record(request.getSendMessage()));
		SendMessageResponseE responseE = new SendMessageResponseE();
		responseE.setSendMessageResponse(response);
		return responseE;
	}
}
