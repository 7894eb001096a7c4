/*
 * Stand-in gateway service for terminal location (see Gateway): answers from the table of
 * terminals and faults with ServiceException for a terminal it does not know.
 */
package standin.gateway;

import cn.com.chinatelecom.www.schema.ctcc.common.v2_1.ServiceExceptionE;
import cn.com.chinatelecom.www.schema.ctcc.terminal_location.v2_1.LocationInfo;
import cn.com.chinatelecom.www.schema.ctcc.terminal_location.v2_1.local.GetLocationE;
import cn.com.chinatelecom.www.schema.ctcc.terminal_location.v2_1.local.GetLocationResponse;
import cn.com.chinatelecom.www.schema.ctcc.terminal_location.v2_1.local.GetLocationResponseE;
import cn.com.ctcc.location.ServiceException;
import cn.com.ctcc.location.TerminalLocationServiceSkeleton;

/**
 * Answers getLocation from Gateway's terminal table, not by locating the terminal through the
 * network as a live service does; only the request's address is read.
 */
public class LocationService extends TerminalLocationServiceSkeleton {

	public GetLocationResponseE getLocation(GetLocationE request) throws ServiceException {
		Gateway.record(request.getGetLocation());
		String address = String.valueOf(request.getGetLocation().getAddress());
		LocationInfo info = Gateway.terminal(address);
		if (info == null) {
			cn.com.chinatelecom.www.schema.ctcc.common.v2_1.ServiceException fault =
					new cn.com.chinatelecom.www.schema.ctcc.common.v2_1.ServiceException();
			fault.setMessageId("SVC0002");
			fault.setText("Invalid input value for message part %1");
			fault.setVariables(new String[] { address });
			ServiceExceptionE faultE = new ServiceExceptionE();
			faultE.setServiceException(fault);
			ServiceException exception = new ServiceException("unknown terminal " + address);
			exception.setFaultMessage(faultE);
			throw exception;
		}
		GetLocationResponse response = new GetLocationResponse();
		response.setResult(info);
		GetLocationResponseE responseE = new GetLocationResponseE();
		responseE.setGetLocationResponse(response);
		return responseE;
	}
}
