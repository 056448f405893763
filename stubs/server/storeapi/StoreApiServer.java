/*
 * Stub of the store API server, which can't be had here; not part of the app. It serves the
 * categories, stores and cities of data.txt beside it, and the images in stores/, at the paths
 * that the app's Urls names, for GET and POST alike, on 127.0.0.1. Tests and the start command
 * point the app at it through the system property storeapi.host.
 *
 * Alone: mvn -q test-compile && java -cp target/test-classes storeapi.StoreApiServer [port]
 */
package storeapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StoreApiServer {
    static final String API = "/storeapi/newApp/index.php/api/";
    static final String IMAGES = "/storeapi/newApp/public/stores/";
    static final Path DATA = Paths.get("stubs/server/storeapi");

    /** Each request as "METHOD uri", in the order they came. */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private static HttpServer server;
    private static List<String[]> rows;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18765);
        System.out.println("store API on http://127.0.0.1:" + server.getAddress().getPort() + API);
    }

    /** Starts the server at this port, once per process. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        rows = new ArrayList<>();
        for (String line : Files.readAllLines(DATA.resolve("data.txt"), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                rows.add(line.split("\\|"));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(API, StoreApiServer::api);
        server.createContext(IMAGES, StoreApiServer::image);
        server.start();
    }

    private static void api(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath().substring(API.length());
        String body;
        switch (path) {
            case "banners-stores-categories":
                String images = "http://" + exchange.getRequestHeaders().getFirst("Host") + IMAGES;
                body = ok("categories", list("category", null, ""), "stores", list("store", null, images));
                break;
            case "city":
                body = ok("city", list("city", null, ""));
                break;
            case "store":
                // The query is decoded, so "Home%20Decor" reads as "Home Decor".
                String query = exchange.getRequestURI().getQuery();
                String type = query != null && query.startsWith("stor_type=") ? query.substring(10) : "";
                String stores = list("store", type, "");
                body = stores.equals("[]")
                        ? "{\"status\":\"error\",\"msg\":" + quote("No stores found for " + type) + "}"
                        : ok("stores", stores);
                break;
            default:
                send(exchange, 404, "text/plain", "no such API".getBytes(StandardCharsets.UTF_8));
                return;
        }
        send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void image(HttpExchange exchange) throws IOException {
        Path file = DATA.resolve("stores").resolve(
                Paths.get(exchange.getRequestURI().getPath().substring(IMAGES.length())).getFileName());
        if (Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A status "ok" object with its msg and, after it, each name and list given in turn. */
    private static String ok(String... namesAndLists) {
        StringBuilder out = new StringBuilder("{\"status\":\"ok\",\"msg\":\"Success\"");
        for (int i = 0; i < namesAndLists.length; i += 2) {
            out.append(",").append(quote(namesAndLists[i])).append(":").append(namesAndLists[i + 1]);
        }
        return out.append("}").toString();
    }

    /**
     * The rows of one kind as a JSON array; stores only of the category given, where one is. Each
     * image file name is prefixed with imagePrefix.
     */
    private static String list(String kind, String category, String imagePrefix) {
        StringBuilder out = new StringBuilder("[");
        for (String[] row : rows) {
            if (!row[0].equals(kind) || category != null && !row[5].equals(category)) {
                continue;
            }
            out.append(out.length() > 1 ? "," : "").append("{\"id\":").append(quote(row[1]))
                    .append(",\"name\":").append(quote(row[2]));
            if (row.length > 3) {
                out.append(",\"img\":").append(quote(imagePrefix + row[3]));
            }
            if (row.length > 4) {
                out.append(",\"itemlink\":").append(quote(row[4]));
            }
            out.append("}");
        }
        return out.append("]").toString();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
