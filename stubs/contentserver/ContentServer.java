// Replacement for the app's content host (base_url), which can't be reached from here: a small
// file server on this machine that serves a folder (the pictures, GIFs and quote files under the
// paths the screens build), URL-decoding each path.
package contentserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ContentServer {
    private final HttpServer server;

    public ContentServer(File root, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
            File file = new File(root, path).getCanonicalFile();
            byte[] body;
            int status;
            if (file.isFile() && file.getPath().startsWith(root.getCanonicalPath())) {
                body = Files.readAllBytes(file.toPath());
                status = 200;
            } else {
                body = ("Not found: " + path).getBytes(StandardCharsets.UTF_8);
                status = 404;
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base URL that reaches this server, e.g. http://127.0.0.1:8080 */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ContentServer server = new ContentServer(new File(args.length > 1 ? args[1] : "stubs/content"),
                args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Serving at " + server.getBaseUrl());
    }
}
