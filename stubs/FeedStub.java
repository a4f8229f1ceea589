/*
 * Stub of the feed server, which can't be had here: a stand-in on the JDK's HTTP server that
 * builds the menu and playlist JSON from stubs/feed.tsv. Run by hand: java stubs/FeedStub.java
 */
package com.fenvonix.nithancartoon.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedStub {
	public static final int PORT = 18473;

	public static HttpServer start(int port) throws IOException {
		List<String> menu = new ArrayList<>();
		Map<String, List<String>> playlists = new HashMap<>();
		for (String line : Files.readAllLines(Paths.get("stubs/feed.tsv"), StandardCharsets.UTF_8)) {
			String[] f = line.split("\t");
			if (f[0].equals("menu")) {
				menu.add("{\"menu\":" + quote(f[1]) + ",\"playlist_id\":" + quote(f[2]) + "}");
			} else if (f[0].equals("video")) {
				List<String> items = playlists.computeIfAbsent(f[1], k -> new ArrayList<>());
				items.add("{\"position\":" + (items.size() + 1) + ",\"video\":{\"id\":" + quote(f[2])
						+ ",\"title\":" + quote(f[3]) + ",\"thumbnail\":{\"hqDefault\":" + quote(f[4]) + "}}}");
			}
		}
		String menuJson = "{\"data\":[" + String.join(",", menu) + "]}";
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/menu", exchange -> send(exchange, 200, menuJson));
		server.createContext("/playlist/", exchange -> {
			List<String> items = playlists.get(exchange.getRequestURI().getPath().substring("/playlist/".length()));
			if (items == null) send(exchange, 404, "Not Found");
			else send(exchange, 200, "{\"data\":{\"items\":[" + String.join(",", items) + "]}}");
		});
		server.start();
		return server;
	}

	private static String quote(String s) {
		return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}

	private static void send(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		start(PORT);
		System.out.println("Feed stub on http://localhost:" + PORT + "/menu");
	}
}
