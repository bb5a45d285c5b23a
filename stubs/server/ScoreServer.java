// Stand-in for the game's score server, which can't be had here. It keeps the posted scores and
// answers each POST of fname and score with the name and its rank among them (1 for the best).
// Start: java -cp target/classes server.ScoreServer <port>   (listens on loopback only)
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer
{
	public static void main(String args[]) throws IOException
	{
		start(Integer.parseInt(args[0]));
	}

	public static HttpServer start(int port) throws IOException
	{
		List<Integer> scores = new ArrayList<>();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			String answer;
			int status = 200;
			try
			{
				Map<String, String> form = new HashMap<>();
				for (String pair : read(exchange.getRequestBody()).split("&"))
				{
					String kv[] = pair.split("=", 2);
					form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
				}
				if (!"POST".equals(exchange.getRequestMethod()) || form.get("fname") == null)
					throw new IllegalArgumentException("POST fname and score");
				int score = Integer.parseInt(form.get("score"));
				int rank = 1;
				synchronized (scores)
				{
					for (int other : scores)
						if (other > score)
							rank++;
					scores.add(score);
				}
				answer = form.get("fname") + " rank " + rank;
			}
			catch (RuntimeException e)
			{
				status = 400;
				answer = String.valueOf(e.getMessage());
			}
			byte body[] = answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody())
			{
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	private static String read(InputStream in) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte buffer[] = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0; )
			bytes.write(buffer, 0, n);
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}
}
