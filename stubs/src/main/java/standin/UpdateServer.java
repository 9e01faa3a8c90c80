// Stand-in for the update server that the plug-in asks for its newest version: a small HTTP server
// on this machine that answers the version it was given for one resource id, and 404 for any other.
package standin;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

public class UpdateServer {
    private final HttpServer http;

    /**
     * Listens on 127.0.0.1 at the port, or at a free one for port 0.
     */
    public UpdateServer(int port, int resourceId, String version) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> {
            byte[] body = version.getBytes(StandardCharsets.UTF_8);
            if (("resource=" + resourceId).equals(exchange.getRequestURI().getQuery())) {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }
}
