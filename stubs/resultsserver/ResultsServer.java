// Stand-in for the results server: serves the CSV files under stubs/data by path on this
// machine, at the port of the app's server_url, and answers 404 for a file it lacks.
package resultsserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class ResultsServer {
	private static HttpServer sServer;

	public static synchronized void start(String serverUrl, final File dataDir) throws IOException {
		if (sServer != null)
			return;
		sServer = HttpServer.create(new InetSocketAddress("localhost", URI.create(serverUrl).getPort()), 0);
		sServer.createContext("/", exchange -> {
			File file = new File(dataDir, exchange.getRequestURI().getPath());
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (body != null)
					out.write(body);
			}
		});
		sServer.start();
	}
}
