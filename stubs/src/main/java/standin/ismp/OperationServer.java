/*
 * Stand-in for the operations-support server: an HTTP server on localhost. servName=gdbnet.queryOper
 * answers the order document <operId>.xml of the folder it was given (HTTP 404 for an unknown
 * operId); servName=gdbnet.replyOper answers an operPublicInfo document of the request's operId
 * and result.
 */
package standin.ismp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class OperationServer implements HttpHandler {

	private final File orders;

	private final HttpServer server;

	/** Starts the server on this localhost port (0: any free one), answering orders from the folder. */
	public OperationServer(int port, File orders) throws IOException {
		this.orders = orders;
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this);
		server.start();
	}

	/** The address to send requests to. */
	public String url() {
		return "http://localhost:" + server.getAddress().getPort() + "/ismp";
	}

	public void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
		String operId = String.valueOf(query.get("operId"));
		byte[] answer = null;
		if ("gdbnet.queryOper".equals(query.get("servName"))) {
			File order = new File(orders, operId + ".xml");
			if (operId.matches("[\\w.-]+") && order.isFile()) {
				answer = Files.readAllBytes(order.toPath());
			}
		} else if ("gdbnet.replyOper".equals(query.get("servName"))) {
			answer = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><operPublicInfo><operId>" + escape(operId)
					+ "</operId><result>" + escape(String.valueOf(query.get("result")))
					+ "</result></operPublicInfo></response>").getBytes("UTF-8");
		}
		if (answer == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
			exchange.sendResponseHeaders(200, answer.length);
			OutputStream out = exchange.getResponseBody();
			out.write(answer);
			out.close();
		}
		exchange.close();
	}

	private static Map<String, String> parse(String rawQuery) throws UnsupportedEncodingException {
		Map<String, String> query = new HashMap<String, String>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return query;
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
