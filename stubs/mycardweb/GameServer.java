// 替身: 遊戲伺服器的 mycardweb, 在本機迴路的空閒埠上回應 MyCard 的兩個請求
//   getauthcode.aspx?<訂單>   每次發一個新的 authcode 並記下訂單; 沒有訂單回 0
//   addpoint.aspx?authcode=X  發過的 authcode 回一行它與訂單; 沒發過回 0
package mycardweb;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GameServer {
	private final Map<String, String> orders = new ConcurrentHashMap<>();
	private final HttpServer server;

	// 開始在空閒埠上服務
	public GameServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/mycardweb/getauthcode.aspx", exchange -> {
			String order = exchange.getRequestURI().getRawQuery();
			if (order == null || order.isEmpty()) {
				reply(exchange, "0");
				return;
			}
			String authCode = UUID.randomUUID().toString().replace("-", "");
			orders.put(authCode, order);
			reply(exchange, authCode);
		});
		server.createContext("/mycardweb/addpoint.aspx", exchange -> {
			String authCode = "";
			String query = exchange.getRequestURI().getRawQuery();
			for (String pair : query == null ? new String[0] : query.split("&")) {
				if (pair.startsWith("authcode="))
					authCode = pair.substring("authcode=".length());
			}
			String order = orders.get(authCode);
			reply(exchange, order == null ? "0" : "authcode " + authCode + " for " + order);
		});
		server.start();
	}

	public String getAuthCodeUrl() {
		return url("getauthcode.aspx");
	}

	public String getTradeResultUrl() {
		return url("addpoint.aspx");
	}

	public void stop() {
		server.stop(0);
	}

	private String url(String page) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/mycardweb/" + page;
	}

	private static void reply(HttpExchange exchange, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
