// Stands in for the catalogue's content server (json/6.json rooturl*): serves the files of one folder
// over HTTP on 127.0.0.1 at a free port. Runs point the catalogue at url() through APP_DIR/.json/6.json.
package com.peldeto.hairsalonstyles.server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class ContentServer {
    private final HttpServer server;

    private ContentServer(HttpServer server) {
        this.server = server;
    }

    /** Serves folder's files by name (GET /name); others answer 404. */
    public static ContentServer start(File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath().substring(1));
            boolean found = file.isFile() && file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator);
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            String type = file.getName().endsWith(".png") ? "image/png" : file.getName().endsWith(".json") ? "application/json" : "image/jpeg";
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new ContentServer(server);
    }

    /** The root URL, ending in '/', to which file names are appended. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
