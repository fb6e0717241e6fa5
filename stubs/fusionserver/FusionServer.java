// Stand-in for the fusion server (the game's server is not rebuilt here): a JDK HttpServer on the
// host and port of fs_server_url. It answers init, pay, submit and bi from the posted form fields
// with {"state":0|1,"msg":..,...} and keeps each request it got in received.
package fusionserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class FusionServer implements HttpHandler {
	public final List<String> received = new CopyOnWriteArrayList<String>();
	private final String url;
	private final int latestVersionCode;
	private final HttpServer server;
	private int orders;

	/** url: fs_server_url; an init from a lower version code is told to update to latestVersionCode. */
	public FusionServer(String url, int latestVersionCode) throws IOException {
		URI uri = URI.create(url);
		this.url = url;
		this.latestVersionCode = latestVersionCode;
		server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.createContext(uri.getPath(), this);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		Map<String, String> fields = readForm(exchange.getRequestBody());
		received.add(name + " " + fields);
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("state", 0);
		answer.put("msg", "ok");
		if (name.equals("init")) {
			if (Integer.parseInt(fields.get("versionCode")) < latestVersionCode) {
				answer.put("versionStatus", 1);
				answer.put("version_name", String.valueOf(latestVersionCode));
				answer.put("downloadUrl", url + "download/" + fields.get("packageName") + "_" + latestVersionCode + ".apk");
			} else {
				answer.put("versionStatus", 0);
				answer.put("channelName", fields.get("sdkName"));
				answer.put("creative", fields.get("packageName"));
				answer.put("isReview", 0);
			}
		} else if (name.equals("pay")) {
			String goodsId = fields.get("goodsId");
			String money = fields.get("payMoney");
			if (goodsId == null || goodsId.isEmpty()) {
				refuse(answer, "no goods id");
			} else if (money == null || Double.parseDouble(money) <= 0) {
				refuse(answer, "pay money must be above 0");
			} else {
				answer.put("orderId", "FS" + System.currentTimeMillis() + "_" + (++orders));
				answer.put("notifyUrl", url + "notify");
				answer.put("ext", goodsId);
			}
		} else if (name.equals("submit")) {
			String roleId = fields.get("roleId");
			if (roleId == null || roleId.isEmpty()) {
				refuse(answer, "no role id");
			}
		} else if (!name.equals("bi")) {
			refuse(answer, "unknown request " + name);
		}
		byte[] body = new JSONObject(answer).toString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static void refuse(Map<String, Object> answer, String msg) {
		answer.put("state", 1);
		answer.put("msg", msg);
	}

	private static Map<String, String> readForm(InputStream in) throws IOException {
		Scanner body = new Scanner(in, "UTF-8").useDelimiter("\\A");
		Map<String, String> fields = new LinkedHashMap<String, String>();
		for (String pair : (body.hasNext() ? body.next() : "").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return fields;
	}
}
