/*
 * Stand-in for the app's backend (a server that can't be had here): answers GET or POST on
 * /api/cmr/json/NAME/ with the stored content file DIR/NAME.json, and 404 for anything else.
 * Run: java stubs/backend/Backend.java PORT DIR   (listens on 127.0.0.1 only)
 */

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    private static final Pattern PATH = Pattern.compile("/api/cmr/json/([a-z]+)/");

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        Path dir = Paths.get(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Matcher m = PATH.matcher(exchange.getRequestURI().getPath());
            String method = exchange.getRequestMethod();
            Path file = m.matches() ? dir.resolve(m.group(1) + ".json") : null;
            byte[] body = new byte[0];
            int status = 404;
            if (file != null && Files.isRegularFile(file) && (method.equals("GET") || method.equals("POST"))) {
                body = Files.readAllBytes(file);
                status = 200;
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("backend listening on http://127.0.0.1:" + port + "/");
    }
}
