/*
 * Stand-in gateway service for SMS send (see Gateway).
 */
package standin.gateway;

import cn.com.chinatelecom.www.schema.ctcc.sms.send.v2_1.local.SendSmsE;
import cn.com.chinatelecom.www.schema.ctcc.sms.send.v2_1.local.SendSmsResponse;
import cn.com.chinatelecom.www.schema.ctcc.sms.send.v2_1.local.SendSmsResponseE;
import cn.com.ctcc.sms.SendSmsServiceSkeleton;

public class SmsSendService extends SendSmsServiceSkeleton {

	public SendSmsResponseE sendSms(SendSmsE request) {
		SendSmsResponse response = new SendSmsResponse();
		response.setResult(Gateway.record(request.getSendSms()));
		SendSmsResponseE responseE = new SendSmsResponseE();
		responseE.setSendSmsResponse(response);
		return responseE;
	}
}
