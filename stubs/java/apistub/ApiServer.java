/*
 * Stand-in for the agency's API, which cannot be reached from here: a small HTTP server for this
 * machine. GET /reportes, /aviso and /version answer with the files reportes.json, aviso.json and
 * version.json of the folder it is started with; POST /token stores the posted token, prints it,
 * and GET /token lists what was stored.
 * Run: java -cp target/classes:<gson jar> apistub.ApiServer PORT FOLDER
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ApiServer {
    private final HttpServer server;
    private final File folder;
    private final JsonArray tokens = new JsonArray();

    public ApiServer(int port, File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        for (String name : new String[]{"reportes", "aviso", "version"}) {
            server.createContext("/" + name, exchange -> serveFile(exchange, name + ".json"));
        }
        server.createContext("/token", this::token);
    }

    public ApiServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void serveFile(HttpExchange exchange, String fileName) throws IOException {
        File file = new File(folder, fileName);
        if (!file.isFile()) {
            send(exchange, 404, "{\"error\":\"" + fileName + " not found\"}");
        } else {
            send(exchange, 200, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
    }

    private void token(HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            String stored;
            synchronized (tokens) {
                tokens.add(JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)));
                stored = tokens.get(tokens.size() - 1).toString();
            }
            System.out.println("apistub: token stored " + stored);
            send(exchange, 200, stored);
        } else {
            synchronized (tokens) {
                send(exchange, 200, tokens.toString());
            }
        }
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
        ApiServer api = new ApiServer(Integer.parseInt(args[0]), new File(args[1])).start();
        System.out.println("apistub: serving " + args[1] + " on http://127.0.0.1:" + api.getPort() + "/");
    }
}
