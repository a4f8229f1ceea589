/*
 * Each test gets its own loopback server on a free port, chosen by binding port 0, and base points
 * at it. fetch runs JSONHttpAsyncTask and blocks on get until the background part ends. It then
 * idles the main looper so the posted callback reaches the listener, and returns what the listener
 * wrote into calls.
 */
package com.fenvonix.nithancartoon.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CallServer and JSONHttpAsyncTask against a small server: /ok answers 200 JSON, /status/N answers N with a plain body. */
@RunWith(RobolectricTestRunner.class)
public class JsonFetchTest {
	private HttpServer server;
	private String base;
	private final StringBuilder calls = new StringBuilder();

	/**
	 * Records which callback ran and its arguments; fetch clears calls first, so each result holds
	 * one call.
	 */
	private final OnRequestCompleteListener listener = new OnRequestCompleteListener() {
		public void onRequest() {}
		public void resultCompletedCallback(JSONObject result) { calls.append("done ").append(result); }
		public void resultErrorCallback(String resCode, String errDesc) { calls.append("error ").append(resCode).append(' ').append(errDesc); }
	};

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// Any path other than /ok must end in a number after /status/, or parseInt throws
			// inside the handler.
			int status = path.equals("/ok") ? 200 : Integer.parseInt(path.substring("/status/".length()));
			// Both bodies contain a newline, so the tests can see how the reader joins lines.
			byte[] body = (path.equals("/ok") ? "{\"name\":\n\"ok\"}" : "body of\n" + status).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private String fetch(String url) throws Exception {
		calls.setLength(0);
		new JSONHttpAsyncTask(listener).execute(url).get(10, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
		return calls.toString();
	}

	@Test
	public void requestJsonGivesStatusAndJoinedBody() throws Exception {
		RequestObj response = CallServer.requestJSON(base + "/status/418");
		assertEquals("418", response.getResCode());
		// The two body lines come back joined with nothing between them.
		assertEquals("body of418", response.getContent());
		// An empty or null url gives null instead of throwing.
		assertNull(CallServer.requestJSON(""));
		assertNull(CallServer.requestJSON(null));
	}

	@Test
	public void taskParsesOkAnswer() throws Exception {
		assertEquals("done {\"name\":\"ok\"}", fetch(base + "/ok"));
	}

	@Test
	public void taskReportsErrors() throws Exception {
		// 404, 500 and 503 get fixed messages; any other non-200 status passes the body as the
		// description.
		assertEquals("error 404 Service Temporarily Unavailable\nPlease try again later.", fetch(base + "/status/404"));
		assertEquals("error 500 Internal server error.\nPlease try again later.", fetch(base + "/status/500"));
		assertEquals("error 503 Service Temporarily Unavailable.\nPlease try again later.", fetch(base + "/status/503"));
		assertEquals("error 418 body of418", fetch(base + "/status/418"));
		// A 200 whose body is not JSON fails to parse and gives an empty code with Fatal
		// Exception.
		assertEquals("error  Fatal Exception", fetch(base + "/status/200"));
		int closedPort;
		// The port comes from a socket that is closed at once, so nothing listens there and the
		// connection fails the same way.
		try (ServerSocket socket = new ServerSocket(0)) { closedPort = socket.getLocalPort(); }
		assertEquals("error  Fatal Exception", fetch("http://127.0.0.1:" + closedPort + "/ok"));
	}
}
