// Stand-in for the game's login server and the ShareInstall server, which are not part of this project: one
// small HTTP program on 127.0.0.1. Run: java -cp target/classes server.StandInServers PORT WEB_SERVER_MD5_KEY
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.happyPlay.sdk.tools.Rsa;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServers {

	private final String md5Key;
	private final Map<String, String[]> players = new HashMap<>();
	private final Map<String, String> sharedParams = new HashMap<>();
	/** Each upload as {appKey, info, scene}. */
	public final List<String[]> uploads = Collections.synchronizedList(new ArrayList<>());
	private HttpServer http;

	public StandInServers(String md5Key) {
		this.md5Key = md5Key;
	}

	public static void main(String[] args) throws IOException {
		int port = new StandInServers(args[1]).start(Integer.parseInt(args[0]));
		System.out.println("login: http://127.0.0.1:" + port + "/login, ShareInstall: http://127.0.0.1:" + port
				+ "/shareinstall");
	}

	/** Listens on 127.0.0.1 (port 0: a free one) and gives the port. */
	public int start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String answer;
		switch (ex.getRequestURI().getPath()) {
		case "/login":
			answer = login(field(body, "Timestamp"), field(body, "AccessToken"), field(body, "ClientSign"));
			break;
		case "/shareinstall/share": // the share page records the params for the visitor's fingerprint
			sharedParams.put(field(body, "vendor") + "|" + field(body, "renderer"), field(body, "params"));
			answer = "{\"code\":1}";
			break;
		case "/shareinstall/fingerprint":
			String params = sharedParams.get(field(body, "vendor") + "|" + field(body, "renderer"));
			answer = params == null ? "{}" : "{\"params\":\"" + quote(params) + "\"}";
			break;
		case "/shareinstall/upload":
			uploads.add(new String[] {field(body, "appKey"), field(body, "info"), field(body, "scene")});
			answer = "{\"code\":1}";
			break;
		default:
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** Code 1 with the player's account when ClientSign is MD5("Timestamp=" + Timestamp + key), else code 0. */
	private String login(String timestamp, String token, String sign) {
		if (timestamp == null || token == null || !Rsa.getMD5("Timestamp=" + timestamp + md5Key).equals(sign)) {
			return "{\"code\":0}";
		}
		boolean isReg = !players.containsKey(token);
		if (isReg) {
			players.put(token, new String[] {"bd" + (players.size() + 1), UUID.randomUUID().toString()});
		}
		String[] player = players.get(token);
		return "{\"code\":1,\"account\":\"" + player[0] + "\",\"pwd\":\"" + player[1] + "\",\"isReg\":" + isReg + "}";
	}

	/** A string field of a flat JSON object, or null. */
	private static String field(String json, String name) {
		Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
		if (!m.find()) {
			return null;
		}
		StringBuilder out = new StringBuilder();
		String s = m.group(1);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\') {
				c = s.charAt(++i);
				if (c == 'u') {
					c = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
					i += 4;
				} else if (c == 'n') {
					c = '\n';
				}
			}
			out.append(c);
		}
		return out.toString();
	}

	private static String quote(String s) {
		return s.replace("\\", "\\\\").replace("\"", "\\\"");
	}
}
