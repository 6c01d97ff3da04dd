/*
 * Stand-in for the app's account server, which is not part of these files: a small HTTP server on
 * this machine (port from the system property account.server.port, default 8321, the port of the
 * app's api_base_url). It keeps users, their tokens and the store's products as its own data and
 * answers the app's requests from that state: {"code": 0, "data": ...} on success, or an error code
 * with "msg", such as 401 for a token it does not know.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountServer {

    public static final String PORT_PROPERTY = "account.server.port";

    static final class User {
        final String name;
        final boolean subscribed;

        User(String name, boolean subscribed) {
            this.name = name;
            this.subscribed = subscribed;
        }
    }

    private final Map<String, User> sessions = new LinkedHashMap<>();
    private final List<String[]> products = new ArrayList<>();
    private final HttpServer server;

    public AccountServer() throws IOException {
        sessions.put("demo-token", new User("demo", false));
        sessions.put("subscriber-token", new User("subscriber", true));
        products.add(new String[]{"transmit_month", "Transmit, 1 month", "$4.99"});
        products.add(new String[]{"transmit_year", "Transmit, 1 year", "$39.99"});
        products.add(new String[]{"transmit_forever", "Transmit, lifetime", "$79.99"});

        int port = Integer.getInteger(PORT_PROPERTY, 8321);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/user/logout", exchange -> answer(exchange, () -> logout(exchange)));
        server.createContext("/user/delete", exchange -> answer(exchange, () -> delete(exchange)));
        server.createContext("/store/products", exchange -> answer(exchange, this::products));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized JSONObject logout(HttpExchange exchange) throws JSONException {
        User user = sessions.remove(token(exchange));
        return user == null ? error(401, "unauthorized") : ok(null);
    }

    private synchronized JSONObject delete(HttpExchange exchange) throws JSONException {
        String token = token(exchange);
        User user = sessions.get(token);
        if (user == null) {
            return error(401, "unauthorized");
        }
        if (user.subscribed) {
            return error(409, "cancel the subscription of " + user.name + " first");
        }
        sessions.values().removeIf(u -> u == user);
        return ok(null);
    }

    private synchronized JSONObject products() throws JSONException {
        JSONArray items = new JSONArray();
        for (String[] product : products) {
            items.put(new JSONObject().put("id", product[0]).put("name", product[1]).put("price", product[2]));
        }
        return ok(new JSONObject().put("items", items));
    }

    private static String token(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        return token == null ? "" : token;
    }

    private static JSONObject ok(Object data) throws JSONException {
        JSONObject answer = new JSONObject().put("code", 0).put("msg", "ok");
        return data == null ? answer : answer.put("data", data);
    }

    private static JSONObject error(int code, String message) throws JSONException {
        return new JSONObject().put("code", code).put("msg", message);
    }

    private interface Handler {
        JSONObject handle() throws JSONException;
    }

    private static void answer(HttpExchange exchange, Handler handler) throws IOException {
        byte[] body;
        try {
            body = handler.handle().toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
