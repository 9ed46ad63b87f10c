/*
 * Stand-in for the game's servers, which can't be had here (not rebuilt): one small HTTP server on
 * loopback answering the paths the code posts to, its answers computed from what is posted. It
 * serves the contest server (contest-api.example and rewards.example, over https), the Play N Win
 * service (www.contest-service.example, AES text with the code's own key) and the reward server
 * (reward-api.example). A hosts file points those hosts at 127.0.0.1 (see README).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ServerStandIn {
	/** The key the game's Play N Win code encrypts with. */
	private static final String AES_KEY = "YOUR_AES_KEY";

	/** What each path was sent, as form or query fields and "https" (whether it came over TLS), in order. */
	public static final List<String> paths = new ArrayList<String>();
	public static final List<Map<String, String>> posts = new ArrayList<Map<String, String>>();

	private static volatile boolean contestRunning;
	private static volatile boolean answering = true;
	private static boolean started;

	public static synchronized void start(String keyStorePath) throws Exception {
		if (started) {
			return;
		}
		InetAddress loopback = InetAddress.getByName("127.0.0.1");
		HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
		http.createContext("/", HANDLER);
		http.start();
		HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStorePath)));
		https.createContext("/", HANDLER);
		https.start();
		started = true;
	}

	public static void setContestRunning(boolean running) {
		contestRunning = running;
	}

	/** When not answering, each request is closed without a response. */
	public static void setAnswering(boolean answer) {
		answering = answer;
	}

	public static synchronized int count(String path) {
		int count = 0;
		for (String each : paths) {
			if (each.equals(path)) {
				count++;
			}
		}
		return count;
	}

	/** The fields of the last request to the path, or null. */
	public static synchronized Map<String, String> last(String path) {
		for (int i = paths.size() - 1; i >= 0; i--) {
			if (paths.get(i).equals(path)) {
				return posts.get(i);
			}
		}
		return null;
	}

	private static final HttpHandler HANDLER = new HttpHandler() {
		@Override
		public void handle(HttpExchange exchange) throws IOException {
			String path = exchange.getRequestURI().getPath();
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			Map<String, String> fields = form(body);
			fields.putAll(form(exchange.getRequestURI().getRawQuery()));
			fields.put("https", String.valueOf(exchange instanceof HttpsExchange));
			if (!answering) {
				exchange.close();
				return;
			}
			String answer;
			if (path.endsWith("/user_check_ws.php") || path.endsWith("/add_global_scores_ws.php")) {
				fields = decryptFields(fields.get("string"));
				answer = encrypt(path.endsWith("/user_check_ws.php") ? contestStatus(fields) : addScore(fields));
			} else if (path.endsWith("-score-submit")) {
				answer = submission(path, fields);
			} else if (path.equals("/referrer/install")) {
				answer = has(fields, "referrar", "device_id") ? "OK" : "MISSING";
			} else {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			synchronized (ServerStandIn.class) {
				paths.add(path);
				posts.add(fields);
			}
			byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		}
	};

	/** keyCode 101 when the submission carries what the endpoint needs, 102 when not. */
	private static String submission(String path, Map<String, String> fields) {
		boolean complete = has(fields, "task_id", "userid", "result_data", "device_id");
		if (complete && path.endsWith("/level-score-submit")) {
			complete = fields.get("result_data").contains("\"level\"");
		} else if (complete) {
			complete = fields.get("result_data").trim().matches("\\d+");
		}
		return "{\"keyCode\":\"" + (complete ? "101" : "102") + "\"}";
	}

	private static String contestStatus(Map<String, String> fields) {
		if (!has(fields, "p_name", "device_id")) {
			return "{\"result\":\"Invalid request\",\"username\":\"\"}";
		}
		return "{\"result\":\"" + (contestRunning ? "Contest is Running" : "No Contest Running")
				+ "\",\"username\":\"player-" + fields.get("device_id").substring(0, 6) + "\"}";
	}

	private static String addScore(Map<String, String> fields) {
		boolean valid = contestRunning && has(fields, "p_name", "device_id", "level", "score")
				&& fields.get("score").matches("\\d+");
		return "{\"result\":\"" + (valid ? "Your Score Added Succesfully" : "Score Not Added") + "\"}";
	}

	private static boolean has(Map<String, String> fields, String... names) {
		for (String name : names) {
			if (fields.get(name) == null || fields.get(name).trim().isEmpty()) {
				return false;
			}
		}
		return true;
	}

	private static Map<String, String> form(String text) {
		Map<String, String> fields = new HashMap<String, String>();
		if (text != null && !text.isEmpty()) {
			for (String pair : text.split("&")) {
				String[] parts = pair.split("=", 2);
				fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
						parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
			}
		}
		return fields;
	}

	/** The Play N Win query: AES text of "name=value;name=value". */
	private static Map<String, String> decryptFields(String text) {
		Map<String, String> fields = new HashMap<String, String>();
		try {
			String plain = new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(text)),
					StandardCharsets.UTF_8);
			for (String pair : plain.split(";")) {
				String[] parts = pair.split("=", 2);
				fields.put(parts[0], parts.length > 1 ? parts[1] : "");
			}
		} catch (Exception e) {
			// an unreadable query leaves no fields
		}
		return fields;
	}

	private static String encrypt(String text) {
		try {
			return Base64.getEncoder().encodeToString(
					cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static Cipher cipher(int mode) throws Exception {
		byte[] key = new byte[16];
		byte[] given = AES_KEY.getBytes(StandardCharsets.UTF_8);
		System.arraycopy(given, 0, key, 0, Math.min(given.length, 16));
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(key, "AES"));
		return cipher;
	}

	private static SSLContext sslContext(String keyStorePath) throws Exception {
		KeyStore keyStore = KeyStore.getInstance("JKS");
		keyStore.load(new FileInputStream(keyStorePath), "changeit".toCharArray());
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, "changeit".toCharArray());
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keys.getKeyManagers(), null, null);
		return context;
	}

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? args[0] : "target/server.jks");
		System.out.println("Server stand-in on 127.0.0.1:80 and :443");
	}
}
