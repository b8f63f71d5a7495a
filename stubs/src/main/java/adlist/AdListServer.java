package adlist;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the ad service's ad-list server, which can't be had here. It listens on this
 * machine, answers POST /photo_editor/api/adList with the body it was started with, and keeps the
 * app_id of the last request. The apps' host names reach it through a hosts file (stubs/hosts).
 */
public class AdListServer {

	private final HttpServer server;
	private volatile String appId;

	public AdListServer(int port, final String body) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/photo_editor/api/adList", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				InputStream in = exchange.getRequestBody();
				String form = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				for (String pair : form.split("&")) {
					if (pair.startsWith("app_id=")) {
						appId = URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8);
					}
				}
				byte[] answer = body.getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json");
				exchange.sendResponseHeaders(200, answer.length);
				OutputStream out = exchange.getResponseBody();
				out.write(answer);
				out.close();
			}
		});
		server.start();
	}

	/** The app_id of the last request, or null before the first. */
	public String getAppId() {
		return appId;
	}

	public void stop() {
		server.stop(0);
	}
}
