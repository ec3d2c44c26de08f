/*
 * Stand-in for the Countly server, which cannot be had here: answers Countly's /i requests on
 * loopback as a server does and prints what each carries. Start: java stubs/countly/CountlyServer.java [port]
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class CountlyServer {
	private static final List<String> SHOWN = List.of("app_key", "device_id", "begin_session", "end_session", "events");

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8016;
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/i", exchange -> {
			String query = exchange.getRequestURI().getRawQuery();
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			StringBuilder line = new StringBuilder("request:");
			for (String pair : (query + "&" + body).split("&")) {
				String[] keyValue = pair.split("=", 2);
				if (keyValue.length == 2 && SHOWN.contains(keyValue[0])) {
					line.append(' ').append(keyValue[0]).append('=')
							.append(URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
				}
			}
			System.out.println(line);
			byte[] answer = "{\"result\":\"Success\"}".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			// Every request gets status 200 and Success whatever its app_key or content, and
			// nothing is kept, whereas a Countly server records the sessions and events it
			// receives.
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		System.out.println("Countly server stand-in on http://127.0.0.1:" + port + "/i");
	}
}
